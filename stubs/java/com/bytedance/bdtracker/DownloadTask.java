// Stand-in for the downloader library's DownloadTask (not served by any registry): only the members this app calls.
package com.bytedance.bdtracker;
import android.util.SparseArray;
import java.util.*;
public class DownloadTask {
  public DownloadInfo downloadInfo;
  public LongToIntMapper longToIntMapper;
  public NotificationCallback notificationCallback;
  public DownloadFilter filter;
  public DownloadInterceptor interceptor;
  public StatusCallback statusCallback;
  public PermissionChecker permissionChecker;
  public ByteCounter byteCounter;
  public RangeFilter rangeFilter;
  public DownloadDelegate delegate;
  public UriResolver uriResolver;
  public final Map<ListenerType, DownloadListener> singleListeners = new EnumMap<>(ListenerType.class);
  final Map<ListenerType, SparseArray<DownloadListener>> all = new EnumMap<>(ListenerType.class);
  public DownloadTask(DownloadInfo i) { downloadInfo = i; }
  public int getListenerCount(ListenerType t) {
    SparseArray<DownloadListener> a = all.get(t);
    return a == null ? 0 : a.size();
  }
  public DownloadListener getListener(ListenerType t, int i) {
    SparseArray<DownloadListener> a = all.get(t);
    return a == null ? null : a.valueAt(i);
  }
  public void addMainListener(int h, DownloadListener l) { add(ListenerType.MAIN, h, l); }
  public void addSubListener(int h, DownloadListener l) { add(ListenerType.SUB, h, l); }
  public void addNotificationListener(int h, DownloadListener l) { add(ListenerType.NOTIFICATION, h, l); }
  void add(ListenerType t, int h, DownloadListener l) {
    if (l == null) return;
    SparseArray<DownloadListener> a = all.get(t);
    if (a == null) all.put(t, a = new SparseArray<>());
    a.put(h, l);
    singleListeners.put(t, l);
  }
  public void setListeners(SparseArray<DownloadListener> a, ListenerType t) {
    all.put(t, a);
    if (a.size() > 0 && !singleListeners.containsKey(t)) singleListeners.put(t, a.valueAt(0));
  }
}
