// Stand-in for the downloader library's StringListCallback (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import java.util.List;
public interface StringListCallback {
  void onResult(List<String> l);
  boolean isFinished();
}
