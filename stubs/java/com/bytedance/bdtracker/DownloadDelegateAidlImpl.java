// Stand-in for the downloader library's DownloadDelegateAidlImpl (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
public class DownloadDelegateAidlImpl extends DownloadDelegateAidl.Stub {
  final DownloadDelegate delegate;
  public DownloadDelegateAidlImpl(DownloadDelegate delegate) { this.delegate = delegate; }
}
