// Stand-in for the downloader library's RangeFilterAidl (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.*;
public interface RangeFilterAidl extends IInterface {
  boolean filter(long o, long l, VoidCallbackAidl c) throws RemoteException;
  abstract class Stub extends Binder implements RangeFilterAidl { public IBinder asBinder() { return this; } }
}
