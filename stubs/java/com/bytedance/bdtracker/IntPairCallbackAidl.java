// Stand-in for the downloader library's IntPairCallbackAidl (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.*;
public interface IntPairCallbackAidl extends IInterface {
  void onValues(int a, int b) throws RemoteException;
  abstract class Stub extends Binder implements IntPairCallbackAidl { public IBinder asBinder() { return this; } }
}
