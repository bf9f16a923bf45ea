// Stand-in for the downloader library's DownloadTaskAidl (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.*;
public interface DownloadTaskAidl extends IInterface {
  DownloadInfo getDownloadInfo() throws RemoteException;
  LongToIntMapperAidl getLongToIntMapper() throws RemoteException;
  NotificationCallbackAidl getNotificationCallback() throws RemoteException;
  DownloadFilterAidl getFilter() throws RemoteException;
  DownloadAidlInterceptor getInterceptor() throws RemoteException;
  StatusCallbackAidl getStatusCallback() throws RemoteException;
  PermissionCheckerAidl getPermissionChecker() throws RemoteException;
  ByteCounterAidl getByteCounter() throws RemoteException;
  RangeFilterAidl getRangeFilter() throws RemoteException;
  DownloadDelegateAidl getDelegate() throws RemoteException;
  UriResolverAidl getUriResolver() throws RemoteException;
  int getListenerCount(int t) throws RemoteException;
  DownloadListenerAidl getListener(int t, int i) throws RemoteException;
  DownloadListenerAidl getSingleListener(int t) throws RemoteException;
  /**
   * Stub here lacks the asInterface and onTransact an AIDL-generated Stub has.
   */
  abstract class Stub extends Binder implements DownloadTaskAidl { public IBinder asBinder() { return this; } }
}
