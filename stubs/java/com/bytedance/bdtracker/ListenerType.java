// Stand-in for the downloader library's ListenerType (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
public enum ListenerType { MAIN, SUB, NOTIFICATION }
