// Stand-in for the downloader library's DownloadFilterAidl (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.*;
public interface DownloadFilterAidl extends IInterface {
  boolean accept(DownloadInfo i) throws RemoteException;
  boolean acceptResume(DownloadInfo i) throws RemoteException;
  abstract class Stub extends Binder implements DownloadFilterAidl { public IBinder asBinder() { return this; } }
}
