/*
 * Bridges download-engine callbacks across a Binder boundary in both directions. The wrap methods
 * turn a local object into an AIDL Stub that forwards each incoming call to it. The unwrap methods
 * turn a remote AIDL proxy back into the local interface, catching RemoteException and returning
 * false or null instead. wrapDownloadTask and unwrapDownloadTask apply these per field to a whole
 * DownloadTask, listeners included. Every method maps a null input to null, so absent callbacks
 * stay absent on both sides.
 */
package com.bytedance.bdtracker;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;

import java.util.List;

/**
 * Converts between local download callbacks and their AIDL counterparts.
 */
public class AidlConverter {
    /**
     * Shared by every wrapped UI listener and bound to the main looper when the class loads, so
     * posted callbacks run on the main thread after the Binder call has already returned.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The Stub's getters read the source task's fields at the moment the remote side calls them,
     * so later changes to the task are visible there; each getter call wraps its field anew and
     * returns a fresh Stub object.
     */
    public static DownloadTaskAidl wrapDownloadTask(final DownloadTask source) {
        if (source == null) {
            return null;
        }
        return new DownloadTaskAidl.Stub() {
            @Override
            public DownloadInfo getDownloadInfo() throws RemoteException {
                return source.downloadInfo;
            }

            @Override
            public LongToIntMapperAidl getLongToIntMapper() throws RemoteException {
                return wrapLongToIntMapper(source.longToIntMapper);
            }

            @Override
            public NotificationCallbackAidl getNotificationCallback() throws RemoteException {
                return wrapNotificationCallback(source.notificationCallback);
            }

            @Override
            public DownloadFilterAidl getFilter() throws RemoteException {
                return wrapFilter(source.filter);
            }

            @Override
            public DownloadAidlInterceptor getInterceptor() throws RemoteException {
                return wrapInterceptor(source.interceptor);
            }

            @Override
            public StatusCallbackAidl getStatusCallback() throws RemoteException {
                return wrapStatusCallback(source.statusCallback);
            }

            @Override
            public PermissionCheckerAidl getPermissionChecker() throws RemoteException {
                return wrapPermissionChecker(source.permissionChecker);
            }

            @Override
            public ByteCounterAidl getByteCounter() throws RemoteException {
                return wrapByteCounter(source.byteCounter);
            }

            @Override
            public RangeFilterAidl getRangeFilter() throws RemoteException {
                return wrapRangeFilter(source.rangeFilter);
            }

            @Override
            public DownloadDelegateAidl getDelegate() throws RemoteException {
                return wrapDelegate(source.delegate);
            }

            @Override
            public UriResolverAidl getUriResolver() throws RemoteException {
                return wrapUriResolver(source.uriResolver);
            }

            // The kind crosses the Binder as an int ordinal and is turned back into a ListenerType
            // before the lookup.
            @Override
            public int getListenerCount(int kindOrdinal) throws RemoteException {
                return source.getListenerCount(ListenerTypeUtils.fromOrdinal(kindOrdinal));
            }

            @Override
            public DownloadListenerAidl getListener(int kindOrdinal, int index) throws RemoteException {
                // Listeners of any kind other than SUB are wrapped with isUi true, so their
                // callbacks are posted to the main thread; SUB listeners run directly on the
                // thread delivering the transaction.
                return wrapDownloadListener(source.getListener(ListenerTypeUtils.fromOrdinal(kindOrdinal), index), kindOrdinal != ListenerType.SUB.ordinal());
            }

            @Override
            public DownloadListenerAidl getSingleListener(int kindOrdinal) throws RemoteException {
                // Same thread rule as getListener, applied to the one listener stored per kind in
                // singleListeners.
                return wrapDownloadListener(source.singleListeners.get(ListenerTypeUtils.fromOrdinal(kindOrdinal)), kindOrdinal != ListenerType.SUB.ordinal());
            }
        };
    }

    /**
     * Each callback either runs on the calling thread or, when isUi is true, is posted to
     * mainHandler; the task and error are final so the posted Runnable can still use them after
     * the Binder call returns.
     */
    public static DownloadListenerAidl wrapDownloadListener(final DownloadListener source, final boolean isUi) {
        if (source == null) {
            return null;
        }
        return new DownloadListenerAidl.Stub() {
            @Override
            public int getOriginHashCode() throws RemoteException {
                // Exposes the local listener's own hash code, because the Stub wrapping it is a
                // new object on every getListener call; fillListeners keys listeners by this
                // value.
                return source.hashCode();
            }

            @Override
            public void onStart(final DownloadInfo task) throws RemoteException {
                // With isUi the Binder call returns at once, and any exception the listener throws
                // surfaces on the main thread instead of reaching the remote caller.
                if (isUi) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            source.onStart(task);
                        }
                    });
                } else {
                    source.onStart(task);
                }
            }

            @Override
            public void onProgress(final DownloadInfo task) throws RemoteException {
                if (isUi) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            source.onProgress(task);
                        }
                    });
                } else {
                    source.onProgress(task);
                }
            }

            @Override
            public void onPause(final DownloadInfo task) throws RemoteException {
                if (isUi) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            source.onPause(task);
                        }
                    });
                } else {
                    source.onPause(task);
                }
            }

            @Override
            public void onSuccess(final DownloadInfo task) throws RemoteException {
                if (isUi) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            source.onSuccess(task);
                        }
                    });
                } else {
                    source.onSuccess(task);
                }
            }

            @Override
            public void onFirstStart(final DownloadInfo task) throws RemoteException {
                if (isUi) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            source.onFirstStart(task);
                        }
                    });
                } else {
                    source.onFirstStart(task);
                }
            }

            @Override
            public void onFirstSuccess(final DownloadInfo task) throws RemoteException {
                if (isUi) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            source.onFirstSuccess(task);
                        }
                    });
                } else {
                    source.onFirstSuccess(task);
                }
            }

            @Override
            public void onCanceled(final DownloadInfo task) throws RemoteException {
                if (isUi) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            source.onCanceled(task);
                        }
                    });
                } else {
                    source.onCanceled(task);
                }
            }

            @Override
            public void onPrepare(final DownloadInfo task) throws RemoteException {
                if (isUi) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            source.onPrepare(task);
                        }
                    });
                } else {
                    source.onPrepare(task);
                }
            }

            // Retry, retry-delay and failure callbacks carry the DownloadError alongside the task
            // and follow the same thread rule as the others.
            @Override
            public void onRetry(final DownloadInfo task, final DownloadError result) throws RemoteException {
                if (isUi) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            source.onRetry(task, result);
                        }
                    });
                } else {
                    source.onRetry(task, result);
                }
            }

            @Override
            public void onRetryDelay(final DownloadInfo task, final DownloadError result) throws RemoteException {
                if (isUi) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            source.onRetryDelay(task, result);
                        }
                    });
                } else {
                    source.onRetryDelay(task, result);
                }
            }

            @Override
            public void onFailed(final DownloadInfo task, final DownloadError result) throws RemoteException {
                if (isUi) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            source.onFailed(task, result);
                        }
                    });
                } else {
                    source.onFailed(task, result);
                }
            }
        };
    }

    /**
     * Forwards all three notification methods to the local callback unchanged, without catching
     * anything it throws.
     */
    public static NotificationCallbackAidl wrapNotificationCallback(final NotificationCallback callback) {
        if (callback == null) {
            return null;
        }
        return new NotificationCallbackAidl.Stub() {
            @Override
            public void onNotificationEvent(int status, DownloadInfo task, String name, String param) throws RemoteException {
                callback.onNotificationEvent(status, task, name, param);
            }

            @Override
            public boolean intercept(boolean param) throws RemoteException {
                return callback.intercept(param);
            }

            @Override
            public String getName() throws RemoteException {
                return callback.getName();
            }
        };
    }

    public static DownloadFilterAidl wrapFilter(final DownloadFilter filter) {
        if (filter == null) {
            return null;
        }
        return new DownloadFilterAidl.Stub() {

            @Override
            public boolean accept(DownloadInfo task) throws RemoteException {
                return filter.accept(task);
            }

            @Override
            public boolean acceptResume(DownloadInfo task) throws RemoteException {
                return filter.acceptResume(task);
            }
        };
    }

    /**
     * Passes both ints to the local counter and returns its long result as is.
     */
    public static ByteCounterAidl wrapByteCounter(final ByteCounter counter) {
        if (counter == null) {
            return null;
        }
        return new ByteCounterAidl.Stub() {
            @Override
            public long count(int first, int second) throws RemoteException {
                return counter.count(first, second);
            }
        };
    }

    /**
     * The checker receives a local StringListCallback wrapping the remote one, so the results it
     * reports travel back across the Binder.
     */
    public static PermissionCheckerAidl wrapPermissionChecker(final PermissionChecker checker) {
        if (checker == null) {
            return null;
        }
        return new PermissionCheckerAidl.Stub() {
            @Override
            public boolean check(StringListCallbackAidl callback) throws RemoteException {
                return checker.check(unwrapStringListCallback(callback));
            }
        };
    }

    /**
     * Returns whatever Uri the local resolver produces, null included.
     */
    public static UriResolverAidl wrapUriResolver(final UriResolver resolver) {
        if (resolver == null) {
            return null;
        }
        return new UriResolverAidl.Stub() {
            @Override
            public Uri resolve(String name, String param) throws RemoteException {
                return resolver.resolve(name, param);
            }
        };
    }

    /**
     * Results sent to a remote callback that fails are lost; the failure is only printed.
     */
    public static StringListCallback unwrapStringListCallback(final StringListCallbackAidl callback) {
        if (callback == null) {
            return null;
        }
        return new StringListCallback() {
            @Override
            public void onResult(List<String> list) {
                try {
                    callback.onResult(list);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean isFinished() {
                try {
                    return callback.isFinished();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Reached only after a RemoteException, so a dead remote reads as not finished.
                return false;
            }
        };
    }

    /**
     * The error callback arriving from the remote side is unwrapped so the local filter can call
     * it like any VoidCallback.
     */
    public static RangeFilterAidl wrapRangeFilter(final RangeFilter filter) {
        if (filter == null) {
            return null;
        }
        return new RangeFilterAidl.Stub() {
            @Override
            public boolean filter(long offset, long length, VoidCallbackAidl errorCallback) throws RemoteException {
                return filter.filter(offset, length, unwrapVoidCallback(errorCallback));
            }
        };
    }

    /**
     * A failing remote call is printed and ignored, so call() never throws RemoteException.
     */
    public static VoidCallback unwrapVoidCallback(final VoidCallbackAidl callback) {
        if (callback == null) {
            return null;
        }
        return new VoidCallback() {
            @Override
            public void call() {
                try {
                    callback.call();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Passes the task, error and int status through unchanged.
     */
    public static StatusCallbackAidl wrapStatusCallback(final StatusCallback callback) {
        if (callback == null) {
            return null;
        }
        return new StatusCallbackAidl.Stub() {
            @Override
            public void onStatus(DownloadInfo task, DownloadError result, int status) throws RemoteException {
                callback.onStatus(task, result, status);
            }
        };
    }

    public static DownloadDelegateAidl wrapDelegate(final DownloadDelegate delegate) {
        if (delegate == null) {
            return null;
        }
        // Unlike the other wrappers, this one uses the named class DownloadDelegateAidlImpl to
        // hold the delegate.
        return new DownloadDelegateAidlImpl(delegate);
    }

    /**
     * Forwards the long to the local mapper and returns its int result unchanged.
     */
    public static LongToIntMapperAidl wrapLongToIntMapper(final LongToIntMapper source) {
        if (source == null) {
            return null;
        }
        return new LongToIntMapperAidl.Stub() {
            @Override
            public int map(long length) throws RemoteException {
                return source.map(length);
            }
        };
    }

    /**
     * Uses the hand-written DownloadAidlInterceptorStub, whose single transaction calls
     * shouldIntercept on the local interceptor.
     */
    public static DownloadAidlInterceptor wrapInterceptor(final DownloadInterceptor source) {
        if (source == null) {
            return null;
        }
        return new DownloadAidlInterceptor.DownloadAidlInterceptorStub() {
            @Override
            public boolean shouldIntercept() throws RemoteException {
                return source.shouldIntercept();
            }
        };
    }


    /**
     * Rebuilds a local DownloadTask from a remote one: its DownloadInfo first, then each callback
     * field, then the single listener per kind, then the indexed listener lists. Every getter is a
     * Binder call. If any of them throws RemoteException, the partly built task is dropped, the
     * error printed and null returned.
     */
    public static DownloadTask unwrapDownloadTask(final DownloadTaskAidl source) {
        if (source != null) {
            try {
                // The task is created from the remote DownloadInfo; each later field becomes null
                // whenever its remote getter returns null.
                DownloadTask task = new DownloadTask(source.getDownloadInfo());
                LongToIntMapperAidl mapper = source.getLongToIntMapper();
                task.longToIntMapper = mapper == null ? null : new LongToIntMapperWrapper(mapper);
                // The notification callback, URI resolver and filter go through this class's
                // unwrap methods; the other fields use separate wrapper classes around the AIDL
                // proxy.
                task.notificationCallback = unwrapNotificationCallback(source.getNotificationCallback());
                DownloadAidlInterceptor interceptor = source.getInterceptor();
                task.interceptor = interceptor == null ? null : new DownloadInterceptorWrapper(interceptor);
                StatusCallbackAidl statusCallback = source.getStatusCallback();
                task.statusCallback = statusCallback == null ? null : new StatusCallbackWrapper(statusCallback);
                DownloadDelegateAidl delegate = source.getDelegate();
                task.delegate = delegate == null ? null : new DownloadDelegateWrapper(delegate);
                PermissionCheckerAidl permissionChecker = source.getPermissionChecker();
                task.permissionChecker = permissionChecker == null ? null : new PermissionCheckerWrapper(permissionChecker);
                RangeFilterAidl range = source.getRangeFilter();
                task.rangeFilter = range == null ? null : new RangeFilterWrapper(range);
                task.uriResolver = unwrapUriResolver(source.getUriResolver());
                task.filter = unwrapFilter(source.getFilter());
                ByteCounterAidl counter = source.getByteCounter();
                task.byteCounter = counter == null ? null : new ByteCounterWrapper(counter);
                // Single listeners are keyed by the proxy object's own hashCode, not by
                // getOriginHashCode as in fillListeners.
                DownloadListenerAidl main = source.getSingleListener(ListenerType.MAIN.ordinal());
                if (main != null) {
                    task.addMainListener(main.hashCode(), unwrapDownloadListener(main));
                }
                DownloadListenerAidl sub = source.getSingleListener(ListenerType.SUB.ordinal());
                if (sub != null) {
                    task.addSubListener(sub.hashCode(), unwrapDownloadListener(sub));
                }
                DownloadListenerAidl notification = source.getSingleListener(ListenerType.NOTIFICATION.ordinal());
                if (notification != null) {
                    task.addNotificationListener(notification.hashCode(), unwrapDownloadListener(notification));
                }
                // Runs after the single listeners are added, and each kind's whole list is handed
                // over in one setListeners call.
                fillListeners(task, source, ListenerType.MAIN);
                fillListeners(task, source, ListenerType.SUB);
                fillListeners(task, source, ListenerType.NOTIFICATION);
                return task;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Collects every listener of one kind into a SparseArray keyed by the original listener's hash
     * code and passes it to the task once at the end. Two remote listeners reporting the same
     * origin hash collapse into one entry, with the later index replacing the earlier.
     */
    public static void fillListeners(DownloadTask task, DownloadTaskAidl source, ListenerType kind) throws RemoteException {
        SparseArray<DownloadListener> listeners = new SparseArray<>();
        // The count is fetched over the Binder on every iteration, so a count that changes
        // mid-loop changes how many indices are read.
        for (int i = 0; i < source.getListenerCount(kind.ordinal()); i++) {
            DownloadListenerAidl proxy = source.getListener(kind.ordinal(), i);
            // Null slots are skipped rather than stored.
            if (proxy == null) {
                continue;
            }
            listeners.put(proxy.getOriginHashCode(), unwrapDownloadListener(proxy));
        }
        task.setListeners(listeners, kind);
    }

    /**
     * Each method forwards to the remote callback. On RemoteException it prints the trace and
     * returns a default: false for intercept and null for getName.
     */
    public static NotificationCallback unwrapNotificationCallback(final NotificationCallbackAidl bridgeProxy) {
        if (bridgeProxy == null) {
            return null;
        }
        return new NotificationCallback() {
            @Override
            public void onNotificationEvent(int status, DownloadInfo task, String name, String param) {
                try {
                    bridgeProxy.onNotificationEvent(status, task, name, param);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean intercept(boolean param) {
                try {
                    return bridgeProxy.intercept(param);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public String getName() {
                try {
                    return bridgeProxy.getName();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
    }

    /**
     * A failed remote call yields false for both accept and acceptResume, so a lost connection
     * reads as not accepted.
     */
    public static DownloadFilter unwrapFilter(final DownloadFilterAidl bridgeProxy) {
        if (bridgeProxy == null) {
            return null;
        }
        return new DownloadFilter() {
            public boolean accept(DownloadInfo task) {
                try {
                    return bridgeProxy.accept(task);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return false;
            }

            public boolean acceptResume(DownloadInfo task) {
                try {
                    return bridgeProxy.acceptResume(task);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return false;
            }
        };
    }

    /**
     * The reverse of unwrapStringListCallback: a local callback exposed as a Stub that forwards
     * result lists and the finished flag.
     */
    public static StringListCallbackAidl wrapStringListCallback(final StringListCallback callback) {
        if (callback == null) {
            return null;
        }
        return new StringListCallbackAidl.Stub() {
            @Override
            public void onResult(List<String> list) {
                callback.onResult(list);
            }

            @Override
            public boolean isFinished() {
                return callback.isFinished();
            }
        };
    }

    /**
     * Forwards both ints to the local callback in the same order.
     */
    public static IntPairCallbackAidl wrapIntPairCallback(final IntPairCallback source) {
        if (source == null) {
            return null;
        }
        return new IntPairCallbackAidl.Stub() {
            @Override
            public void onValues(int size, int completeSize) {
                source.onValues(size, completeSize);
            }
        };
    }

    /**
     * A failed remote call is printed and dropped, so onValues never throws RemoteException.
     */
    public static IntPairCallback unwrapIntPairCallback(final IntPairCallbackAidl bridgeProxy) {
        if (bridgeProxy == null) {
            return null;
        }
        return new IntPairCallback() {
            @Override
            public void onValues(int size, int completeSize) {
                try {
                    bridgeProxy.onValues(size, completeSize);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Exposes a local VoidCallback as a Stub whose call() runs the callback directly, without
     * posting to the main thread.
     */
    public static VoidCallbackAidl wrapVoidCallback(final VoidCallback source) {
        if (source == null) {
            return null;
        }
        return new VoidCallbackAidl.Stub() {

            @Override
            public void call() throws RemoteException {
                source.call();
            }
        };
    }

    /**
     * resolve returns null when the remote call fails, the same result as when the remote resolver
     * itself returns null.
     */
    public static UriResolver unwrapUriResolver(final UriResolverAidl bridgeProxy) {
        if (bridgeProxy == null) {
            return null;
        }
        return new UriResolver() {
            public Uri resolve(String format, String key) {
                try {
                    return bridgeProxy.resolve(format, key);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
    }

    /**
     * Each of the eleven callbacks forwards to the remote listener and catches RemoteException, so
     * a dead remote never passes that exception to the code notifying the listener.
     */
    public static DownloadListener unwrapDownloadListener(final DownloadListenerAidl bridgeProxy) {
        if (bridgeProxy == null) {
            return null;
        }
        return new DownloadListener() {
            @Override
            public void onPrepare(DownloadInfo task) {
                try {
                    bridgeProxy.onPrepare(task);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(DownloadInfo task) {
                try {
                    bridgeProxy.onStart(task);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(DownloadInfo task) {
                try {
                    bridgeProxy.onProgress(task);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPause(DownloadInfo task) {
                try {
                    bridgeProxy.onPause(task);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(DownloadInfo task) {
                try {
                    bridgeProxy.onSuccess(task);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFirstStart(DownloadInfo task) {
                try {
                    bridgeProxy.onFirstStart(task);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFirstSuccess(DownloadInfo task) {
                try {
                    bridgeProxy.onFirstSuccess(task);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCanceled(DownloadInfo task) {
                try {
                    bridgeProxy.onCanceled(task);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(DownloadInfo task, DownloadError result) {
                try {
                    bridgeProxy.onFailed(task, result);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRetry(DownloadInfo task, DownloadError result) {
                try {
                    bridgeProxy.onRetry(task, result);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRetryDelay(DownloadInfo task, DownloadError result) {
                try {
                    bridgeProxy.onRetryDelay(task, result);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
