// Stand-in for the downloader library's DownloadListenerAidl (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.*;
public interface DownloadListenerAidl extends IInterface {
  int getOriginHashCode() throws RemoteException;
  void onPrepare(DownloadInfo i) throws RemoteException;
  void onStart(DownloadInfo i) throws RemoteException;
  void onProgress(DownloadInfo i) throws RemoteException;
  void onPause(DownloadInfo i) throws RemoteException;
  void onSuccess(DownloadInfo i) throws RemoteException;
  void onFirstStart(DownloadInfo i) throws RemoteException;
  void onFirstSuccess(DownloadInfo i) throws RemoteException;
  void onCanceled(DownloadInfo i) throws RemoteException;
  void onFailed(DownloadInfo i, DownloadError e) throws RemoteException;
  void onRetry(DownloadInfo i, DownloadError e) throws RemoteException;
  void onRetryDelay(DownloadInfo i, DownloadError e) throws RemoteException;
  /**
   * Here Stub only returns itself from asBinder; an AIDL-generated Stub also has asInterface and
   * an onTransact that dispatches calls.
   */
  abstract class Stub extends Binder implements DownloadListenerAidl { public IBinder asBinder() { return this; } }
}
