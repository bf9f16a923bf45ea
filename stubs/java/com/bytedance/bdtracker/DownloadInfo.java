// Stand-in for the downloader library's DownloadInfo (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
public class DownloadInfo {
}
