package com.mirorel.bbbql;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bdtracker.AdManager;
import com.bytedance.bdtracker.UserManager;
import com.bytedance.bdtracker.ServerApi;
import com.bytedance.bdtracker.StartupState;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.mirorel.bbbql.ui.activitys.MainActivity;
import com.mirorel.bbbql.ui.activitys.ScratchActivity;
import com.mirorel.bbbql.ui.activitys.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.AppServer;

/** Runs the app as a person would, against the server from stubs/ on a free port of this machine. */
public class AppRun {
    public final AppServer server;

    public AppRun() throws IOException {
        server = new AppServer(0);
        ServerApi.host = "localhost:" + server.port();
        AdManager.instance = null;
        StartupState.launched = false;
        TTAdSdk.reset();
    }

    /** Runs the main looper until done holds; server answers come from other threads. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that from started, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** How many dialogs of that class were shown. */
    public static int shown(Class<? extends Dialog> type) {
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) n += type.isInstance(dialog) ? 1 : 0;
        return n;
    }

    public static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** A cold start from the launcher: ScratchActivity, then the splash ad to its end, then main. */
    public MainActivity launch() {
        ScratchActivity launcher = Robolectric.buildActivity(ScratchActivity.class).setup().get();
        SplashActivity splash = next(launcher, SplashActivity.class);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        MainActivity main = next(splash, MainActivity.class);
        await(() -> UserManager.getInstance().getUser() != null);
        return main;
    }

    public void stop() {
        server.stop();
    }
}
