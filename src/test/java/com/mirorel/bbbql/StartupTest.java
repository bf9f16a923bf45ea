/*
 * Startup tests against the local server. A cold launch sends one app name and reaches home with
 * 20 rows, and a second splash counts again without sending another name. A failing splash ad
 * leads to main exactly once, even after 6 seconds. Stopping and restarting the splash goes
 * straight to main.
 */
package com.mirorel.bbbql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.bdtracker.StartupState;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lbvolunteer.youzy.R;
import com.mirorel.bbbql.ui.activitys.MainActivity;
import com.mirorel.bbbql.ui.activitys.SplashActivity;
import com.mirorel.bbbql.ui.fragments.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void coldStartCountsOnceAndShowsHome() {
        MainActivity main = app.launch();
        // Waits for one stored name and three count keys, since server answers come from other
        // threads.
        AppRun.await(() -> app.server.names.size() == 1 && app.server.counts.size() == 3);
        assertEquals(1, (int) app.server.counts.get("startup"));
        assertEquals(1, (int) app.server.counts.get("active"));
        // The name sent is the app_name string resource.
        assertEquals(Arrays.asList(main.getString(R.string.app_name)), app.server.names);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        assertEquals(20, home.mRvPart.getAdapter().getItemCount());

        // A second splash counts again but sends no second name.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The second splash raises "startup" to 2 and sends "collect" once.
        AppRun.await(() -> app.server.counts.get("startup") == 2 && app.server.counts.get("collect") == 1);
        assertEquals(1, app.server.names.size());
    }

    @Test
    public void failedSplashAdGoesToMainOnce() {
        // The splash code id is listed as failing, so the splash ad never loads.
        StartupState.launched = true;
        TTAdSdk.failingCodeIds.add("YOUR_SPLASH_CODE_ID");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling delivers the load failure, which starts MainActivity; AppRun.next consumes that
        // start.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.next(splash, MainActivity.class);
        // After 6 more seconds nothing else has been started, so no timer opens main a second
        // time.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void comingBackAfterStopGoesStraightToMain() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // A return from the background, with no looper idling, must already have started
        // MainActivity.
        splash.pause().stop().restart().start().resume();
        AppRun.next(splash.get(), MainActivity.class);
    }
}
