// Stand-in for the downloader library's LongToIntMapperWrapper (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.os.RemoteException;
public class LongToIntMapperWrapper implements LongToIntMapper {
  final LongToIntMapperAidl remote;
  public LongToIntMapperWrapper(LongToIntMapperAidl remote) { this.remote = remote; }
  public int map(long l) {
    try { return remote.map(l); } catch (RemoteException e) { e.printStackTrace(); return 0; }
  }
}
