// Stand-in for the downloader library's DownloadInterceptor (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
public interface DownloadInterceptor {
  boolean shouldIntercept();
}
