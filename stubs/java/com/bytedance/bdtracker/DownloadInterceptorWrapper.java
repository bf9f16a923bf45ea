// Stand-in for the downloader library's DownloadInterceptorWrapper (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.RemoteException;
public class DownloadInterceptorWrapper implements DownloadInterceptor {
  final DownloadAidlInterceptor a;
  public DownloadInterceptorWrapper(DownloadAidlInterceptor a) { this.a = a; }
  public boolean shouldIntercept() {
    try { return a.shouldIntercept(); } catch (RemoteException e) { e.printStackTrace(); return false; }
  }
}
