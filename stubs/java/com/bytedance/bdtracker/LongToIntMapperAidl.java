// Stand-in for the downloader library's LongToIntMapperAidl (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.*;
public interface LongToIntMapperAidl extends IInterface {
  int map(long l) throws RemoteException;
  abstract class Stub extends Binder implements LongToIntMapperAidl { public IBinder asBinder() { return this; } }
}
