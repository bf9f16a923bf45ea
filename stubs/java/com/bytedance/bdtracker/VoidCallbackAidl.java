// Stand-in for the downloader library's VoidCallbackAidl (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.*;
public interface VoidCallbackAidl extends IInterface {
  void call() throws RemoteException;
  abstract class Stub extends Binder implements VoidCallbackAidl { public IBinder asBinder() { return this; } }
}
