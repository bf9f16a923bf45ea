// Stand-in for the downloader library's StatusCallbackAidl (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.*;
public interface StatusCallbackAidl extends IInterface {
  void onStatus(DownloadInfo i, DownloadError e, int s) throws RemoteException;
  abstract class Stub extends Binder implements StatusCallbackAidl { public IBinder asBinder() { return this; } }
}
