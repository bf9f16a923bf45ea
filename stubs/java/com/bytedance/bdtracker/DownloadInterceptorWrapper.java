// Stand-in for the downloader library's DownloadInterceptorWrapper (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.RemoteException;
public class DownloadInterceptorWrapper implements DownloadInterceptor {
  final DownloadAidlInterceptor remote;
  public DownloadInterceptorWrapper(DownloadAidlInterceptor remote) { this.remote = remote; }
  public boolean shouldIntercept() {
    try { return remote.shouldIntercept(); } catch (RemoteException e) { e.printStackTrace(); return false; }
  }
}
