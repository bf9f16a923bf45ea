// Stand-in for the downloader library's RangeFilterWrapper (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.RemoteException;
public class RangeFilterWrapper implements RangeFilter {
  final RangeFilterAidl a;
  public RangeFilterWrapper(RangeFilterAidl a) { this.a = a; }
  public boolean filter(long o, long l, VoidCallback c) {
    try { return a.filter(o, l, AidlConverter.wrapVoidCallback(c)); } catch (RemoteException e) { e.printStackTrace(); return false; }
  }
}
