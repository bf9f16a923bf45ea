/*
 * Robolectric tests of AdManager against the TTAdSdk test double, steered by its static
 * failingCodeIds and interactionType. setUp builds an AppRun, which starts the local server and
 * resets the singletons. It then opens a ScratchActivity and takes the shared AdManager from it.
 * The tests cover banner loading, failure and download clicks, which activity hosts the
 * interaction ad, and the ranges of randomAmount.
 */
package com.mirorel.bbbql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.bdtracker.AdManager;
import com.bytedance.bdtracker.StartupState;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.mirorel.bbbql.ui.activitys.ScratchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    AppRun app;
    ScratchActivity activity;
    AdManager ads;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // Set before the activity is built; AppRun resets it to false, and AppRun.launch shows a
        // ScratchActivity built with it false moving on to SplashActivity.
        StartupState.launched = true;
        activity = Robolectric.buildActivity(ScratchActivity.class).setup().get();
        ads = AdManager.getInstance(activity);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Runs the tasks posted to the main looper, where the ad test double delivers its load
     * results.
     */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerLandsAndBadSlotEmptiesTheContainer() {
        // The banner requested during the activity's own setup arrives only after idling.
        idle();
        ViewGroup banner = activity.mBannerContainer;
        assertEquals(1, banner.getChildCount());
        assertFalse(ads.downloadStarted);

        // A code id in failingCodeIds fails to load, and that failure leaves the container with no
        // children.
        TTAdSdk.failingCodeIds.add("BAD_SLOT");
        ads.loadBannerAd(activity.mBannerContainer, "BAD_SLOT");
        idle();
        assertEquals(0, banner.getChildCount());

        // With the download interaction type, clicking the loaded banner sets downloadStarted.
        TTAdSdk.interactionType = TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
        ads.loadBannerAd(activity.mBannerContainer, "YOUR_BANNER_CODE_ID");
        idle();
        banner.getChildAt(0).performClick();
        assertTrue(ads.downloadStarted);
    }

    @Test
    public void interactionAdIsShownOnceRenderedOnTheOpenActivity() {
        // The first caller's activity closes; the ad goes to the one open now.
        activity.finish();
        // The AdManager is fetched with the newly opened activity, and the dialog must be hosted
        // by that one.
        ScratchActivity open = Robolectric.buildActivity(ScratchActivity.class).setup().get();
        AdManager.getInstance(open).loadInteractionAd();
        idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // The dialog's context is a wrapper whose base is the open activity, not the finished one.
        assertSame(open, ((ContextWrapper) shown.getContext()).getBaseContext());
        // The dialog's content holds exactly one view, the rendered ad.
        assertEquals(1, ((ViewGroup) shown.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void randomAmountFollowsTheRound() {
        // 200 random draws per argument: 47.5 must stay within 0.10..0.19 and 3 within 0.10..0.49.
        for (int i = 0; i < 200; i++) {
            float a = ads.randomAmount(47.5f);
            assertTrue(a + "", a >= 0.10f && a <= 0.19f);
            float b = ads.randomAmount(3f);
            assertTrue(b + "", b >= 0.10f && b <= 0.49f);
        }
        // A delta of 0 makes these exact: 19 and 39 each give 0.01, and NaN gives 0.
        assertEquals(0.01f, ads.randomAmount(19f), 0f);
        assertEquals(0.01f, ads.randomAmount(39f), 0f);
        assertEquals(0.0f, ads.randomAmount(Float.NaN), 0f);
    }
}
