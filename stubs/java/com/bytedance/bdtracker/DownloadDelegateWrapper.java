// Stand-in for the downloader library's DownloadDelegateWrapper (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
public class DownloadDelegateWrapper implements DownloadDelegate {
  final DownloadDelegateAidl remote;
  public DownloadDelegateWrapper(DownloadDelegateAidl remote) { this.remote = remote; }
}
