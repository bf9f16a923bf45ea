// Stand-in for the downloader library's DownloadDelegateWrapper (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
public class DownloadDelegateWrapper implements DownloadDelegate {
  final DownloadDelegateAidl a;
  public DownloadDelegateWrapper(DownloadDelegateAidl a) { this.a = a; }
}
