// Stand-in for the downloader library's PermissionCheckerAidl (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.*;
public interface PermissionCheckerAidl extends IInterface {
  boolean check(StringListCallbackAidl c) throws RemoteException;
  abstract class Stub extends Binder implements PermissionCheckerAidl { public IBinder asBinder() { return this; } }
}
