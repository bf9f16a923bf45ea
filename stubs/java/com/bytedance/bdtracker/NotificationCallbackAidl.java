// Stand-in for the downloader library's NotificationCallbackAidl (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.*;
public interface NotificationCallbackAidl extends IInterface {
  void onNotificationEvent(int s, DownloadInfo i, String n, String p) throws RemoteException;
  boolean intercept(boolean b) throws RemoteException;
  String getName() throws RemoteException;
  abstract class Stub extends Binder implements NotificationCallbackAidl { public IBinder asBinder() { return this; } }
}
