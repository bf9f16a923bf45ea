// Stand-in for the downloader library's PermissionCheckerWrapper (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.RemoteException;
public class PermissionCheckerWrapper implements PermissionChecker {
  final PermissionCheckerAidl a;
  public PermissionCheckerWrapper(PermissionCheckerAidl a) { this.a = a; }
  public boolean check(StringListCallback c) {
    try { return a.check(AidlConverter.wrapStringListCallback(c)); } catch (RemoteException e) { e.printStackTrace(); return false; }
  }
}
