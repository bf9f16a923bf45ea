// Stand-in for the downloader library's ByteCounterWrapper (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.RemoteException;
public class ByteCounterWrapper implements ByteCounter {
  final ByteCounterAidl remote;
  public ByteCounterWrapper(ByteCounterAidl remote) { this.remote = remote; }
  public long count(int x, int y) {
    try { return remote.count(x, y); } catch (RemoteException e) { e.printStackTrace(); return 0; }
  }
}
