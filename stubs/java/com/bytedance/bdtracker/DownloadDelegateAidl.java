// Stand-in for the downloader library's DownloadDelegateAidl (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.*;
public interface DownloadDelegateAidl extends IInterface {
  abstract class Stub extends Binder implements DownloadDelegateAidl { public IBinder asBinder() { return this; } }
}
