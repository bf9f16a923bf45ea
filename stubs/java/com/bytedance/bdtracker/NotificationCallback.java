// Stand-in for the downloader library's NotificationCallback (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
public interface NotificationCallback {
  void onNotificationEvent(int s, DownloadInfo i, String n, String p);
  boolean intercept(boolean b);
  String getName();
}
