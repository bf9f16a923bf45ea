// Stand-in for the downloader library's UriResolver (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.net.Uri;
public interface UriResolver {
  Uri resolve(String a, String b);
}
