// Stand-in for the downloader library's StatusCallbackWrapper (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.RemoteException;
public class StatusCallbackWrapper implements StatusCallback {
  final StatusCallbackAidl remote;
  public StatusCallbackWrapper(StatusCallbackAidl remote) { this.remote = remote; }
  public void onStatus(DownloadInfo i, DownloadError r, int s) {
    try { remote.onStatus(i, r, s); } catch (RemoteException e) { e.printStackTrace(); }
  }
}
