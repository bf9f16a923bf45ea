// Stand-in for the downloader library's LongToIntMapper (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
public interface LongToIntMapper {
  int map(long l);
}
