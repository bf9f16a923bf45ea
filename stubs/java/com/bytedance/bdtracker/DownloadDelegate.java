// Stand-in for the downloader library's DownloadDelegate (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
public interface DownloadDelegate {
}
