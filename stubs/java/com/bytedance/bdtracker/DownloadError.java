// Stand-in for the downloader library's DownloadError (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
public class DownloadError {
}
