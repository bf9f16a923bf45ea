// Stand-in for the downloader library's ListenerTypeUtils (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
public class ListenerTypeUtils {
  public static ListenerType fromOrdinal(int o) {
    ListenerType[] v = ListenerType.values();
    return o >= 0 && o < v.length ? v[o] : null;
  }
}
