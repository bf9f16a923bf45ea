// Stand-in for the downloader library's DownloadListener (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
public interface DownloadListener {
  default void onPrepare(DownloadInfo i) {}
  default void onStart(DownloadInfo i) {}
  default void onProgress(DownloadInfo i) {}
  default void onPause(DownloadInfo i) {}
  default void onSuccess(DownloadInfo i) {}
  default void onFirstStart(DownloadInfo i) {}
  default void onFirstSuccess(DownloadInfo i) {}
  default void onCanceled(DownloadInfo i) {}
  default void onFailed(DownloadInfo i, DownloadError e) {}
  default void onRetry(DownloadInfo i, DownloadError e) {}
  default void onRetryDelay(DownloadInfo i, DownloadError e) {}
}
