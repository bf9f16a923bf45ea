// Stand-in for the downloader library's RangeFilterWrapper (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.RemoteException;
public class RangeFilterWrapper implements RangeFilter {
  final RangeFilterAidl remote;
  public RangeFilterWrapper(RangeFilterAidl remote) { this.remote = remote; }
  public boolean filter(long o, long l, VoidCallback c) {
    try { return remote.filter(o, l, AidlConverter.wrapVoidCallback(c)); } catch (RemoteException e) { e.printStackTrace(); return false; }
  }
}
