// Stand-in for the downloader library's RangeFilter (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
public interface RangeFilter {
  boolean filter(long o, long l, VoidCallback c);
}
