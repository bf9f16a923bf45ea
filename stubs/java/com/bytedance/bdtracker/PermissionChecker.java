// Stand-in for the downloader library's PermissionChecker (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
public interface PermissionChecker {
  boolean check(StringListCallback c);
}
