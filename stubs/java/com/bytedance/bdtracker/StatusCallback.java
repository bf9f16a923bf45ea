// Stand-in for the downloader library's StatusCallback (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
public interface StatusCallback {
  void onStatus(DownloadInfo i, DownloadError e, int s);
}
