// Stand-in for the downloader library's DownloadFilter (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
public interface DownloadFilter {
  boolean accept(DownloadInfo i);
  boolean acceptResume(DownloadInfo i);
}
