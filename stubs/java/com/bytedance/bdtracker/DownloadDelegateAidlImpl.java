// Stand-in for the downloader library's DownloadDelegateAidlImpl (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
public class DownloadDelegateAidlImpl extends DownloadDelegateAidl.Stub {
  final DownloadDelegate d;
  public DownloadDelegateAidlImpl(DownloadDelegate d) { this.d = d; }
}
