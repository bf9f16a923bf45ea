/*
 * Robolectric tests for AidlConverter and the AIDL interceptor classes. The first test wraps and
 * unwraps a DownloadTask and checks what the copy keeps: the same DownloadInfo, a working byte
 * counter and its listeners. It also checks that the sub listener runs inline, while the main
 * listener's call is queued on the main looper. The second test drives an interceptor through a
 * stub, its binder and a proxy.
 */
package com.bytedance.bdtracker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AidlConverterTest {
    @Test
    public void roundTripKeepsCounterAndListenerThreads() {
        final List<String> calls = new ArrayList<>();
        DownloadTask task = new DownloadTask(new DownloadInfo());
        // a*100+b makes argument order visible: count(3, 4) gives 304, while swapped arguments
        // would give 403.
        task.byteCounter = (a, b) -> a * 100L + b;
        task.addMainListener(1, new DownloadListener() {
            @Override public void onSuccess(DownloadInfo i) {
                // Records whether the callback runs on the main looper.
                calls.add("main " + (Looper.myLooper() == Looper.getMainLooper()));
            }
        });
        task.addSubListener(2, new DownloadListener() {
            @Override public void onSuccess(DownloadInfo i) { calls.add("sub"); }
        });

        DownloadTask copy = AidlConverter.unwrapDownloadTask(AidlConverter.wrapDownloadTask(task));
        assertSame(task.downloadInfo, copy.downloadInfo);
        assertEquals(304L, copy.byteCounter.count(3, 4));
        assertEquals(1, copy.getListenerCount(ListenerType.MAIN));

        // Sub first, called directly on the copy's listener map.
        copy.singleListeners.get(ListenerType.SUB).onSuccess(copy.downloadInfo);
        copy.singleListeners.get(ListenerType.MAIN).onSuccess(copy.downloadInfo);
        // Only "sub" so far: the main listener's call was deferred, not run inline.
        assertEquals(Arrays.asList("sub"), calls);
        // Idling the main looper runs the queued call, and it reports that it ran on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("sub", "main true"), calls);
    }

    @Test
    public void interceptorAnswersOverBinderTransaction() throws Exception {
        DownloadAidlInterceptor stub = new DownloadAidlInterceptor.DownloadAidlInterceptorStub() {
            @Override public boolean shouldIntercept() { return true; }
        };
        // The proxy talks to the stub only through its binder, so the boolean answer crosses a
        // Binder transaction.
        DownloadAidlInterceptor proxy = new DownloadAidlInterceptor.DownloadAidlInterceptorStub.DownloadAidlInterceptorProxy(stub.asBinder());
        assertTrue(proxy.shouldIntercept());
        // The wrapper around the proxy gives the same answer.
        assertTrue(new DownloadInterceptorWrapper(proxy).shouldIntercept());
    }
}
