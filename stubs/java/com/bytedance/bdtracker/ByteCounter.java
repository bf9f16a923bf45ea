// Stand-in for the downloader library's ByteCounter (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
public interface ByteCounter {
  long count(int a, int b);
}
