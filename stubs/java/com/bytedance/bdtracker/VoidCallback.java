// Stand-in for the downloader library's VoidCallback (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
public interface VoidCallback {
  void call();
}
