// Stand-in for the downloader library's ByteCounterAidl (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.*;
public interface ByteCounterAidl extends IInterface {
  long count(int a, int b) throws RemoteException;
  abstract class Stub extends Binder implements ByteCounterAidl { public IBinder asBinder() { return this; } }
}
