// Stand-in for the downloader library's UriResolverAidl (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.*;
import android.net.Uri;
public interface UriResolverAidl extends IInterface {
  Uri resolve(String a, String b) throws RemoteException;
  abstract class Stub extends Binder implements UriResolverAidl { public IBinder asBinder() { return this; } }
}
