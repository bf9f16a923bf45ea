// Stand-in for the downloader library's PermissionCheckerWrapper (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.RemoteException;
public class PermissionCheckerWrapper implements PermissionChecker {
  final PermissionCheckerAidl remote;
  public PermissionCheckerWrapper(PermissionCheckerAidl remote) { this.remote = remote; }
  public boolean check(StringListCallback c) {
    try { return remote.check(AidlConverter.wrapStringListCallback(c)); } catch (RemoteException e) { e.printStackTrace(); return false; }
  }
}
