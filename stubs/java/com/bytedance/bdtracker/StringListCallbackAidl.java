// Stand-in for the downloader library's StringListCallbackAidl (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.*;
import java.util.List;
public interface StringListCallbackAidl extends IInterface {
  void onResult(List<String> l) throws RemoteException;
  boolean isFinished() throws RemoteException;
  abstract class Stub extends Binder implements StringListCallbackAidl { public IBinder asBinder() { return this; } }
}
