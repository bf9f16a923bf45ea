/*
 * Tests the RewardCompleteDialog that appears after the first home row is paid. setUp launches the
 * app, taps row 0 and waits for the dialog. go taps the dialog's go button, which hides it and
 * plays the next video; it then waits for both a balance change and the dialog's return. The tests
 * follow which video each tap plays as the count rises, and check that a failed reward video load
 * is retried on go.
 */
package com.mirorel.bbbql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.bdtracker.AdManager;
import com.bytedance.bdtracker.CoinDialog;
import com.bytedance.bdtracker.RewardCompleteDialog;
import com.bytedance.bdtracker.UserManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.lbvolunteer.youzy.R;
import com.mirorel.bbbql.ui.activitys.MainActivity;
import com.mirorel.bbbql.ui.fragments.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardDialogTest {
    AppRun app;
    MainActivity main;
    RewardCompleteDialog dialog;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        main = app.launch();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        AppRun.row(home.mRvPart, 0, R.id.id_rl_gocomplete).performClick();
        AppRun.await(() -> home.rewardDialog != null && home.rewardDialog.isShowing());
        dialog = home.rewardDialog;
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Taps "go" and waits for the next payment; answers the server's new balance. */
    float go() {
        // The app-side balance before the tap, used to work out what this tap paid.
        final float before = UserManager.getInstance().getUser().getAmount();
        dialog.goLayout.performClick();
        // The dialog is hidden at once on click, before any video result.
        assertFalse(dialog.isShowing());
        // Both conditions are needed: the balance can change before the dialog is shown again.
        AppRun.await(() -> UserManager.getInstance().getUser().getAmount() != before && dialog.isShowing());
        float paid = UserManager.getInstance().getUser().getAmount() - before;
        // For example, 0.35 before and 0.62 after gives a float of about 0.27, which formats as
        // "+0.27元".
        assertEquals(String.format("+%.2f元", paid), dialog.moneyText.getText().toString());
        // Returns the server's stored balance, not the app's.
        return app.server.users.values().iterator().next().amount;
    }

    @Test
    public void goPlaysTheNextVideosAsTheCountSays() {
        // The dialog carries its own banner.
        assertEquals(1, dialog.bannerContainer.getChildCount());
        // Count 1, no full-screen video cached: a reward video, and a full-screen one is loaded.
        float afterFirst = go();
        assertEquals(1, AppRun.shown(CoinDialog.class));
        assertNotNull(AdManager.getInstance(main).fullScreenAd);
        // Count 2: a reward video again, and CoinDialog after this 2nd go (the 3rd video).
        assertTrue(go() > afterFirst);
        assertEquals(2, AppRun.shown(CoinDialog.class));
        // Count 3: the cached full-screen video, shown once; its close loads the next one.
        TTFullScreenVideoAd cached = AdManager.getInstance(main).fullScreenAd;
        go();
        // Closing the cached full-screen video replaced it with a newly loaded one.
        assertNotSame(cached, AdManager.getInstance(main).fullScreenAd);
        // The full-screen path shows no CoinDialog.
        assertEquals(2, AppRun.shown(CoinDialog.class));
        assertEquals("完成视频广告奖励任务", dialog.hintText.getText().toString());

        dialog.closeButton.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedRewardLoadIsLoadedAgainOnGo() {
        AdManager ads = AdManager.getInstance(main);
        // With no cached reward video, showRewardVideo only shows the loading toast.
        ads.rewardVideoAd = null;
        ads.showRewardVideo();
        assertEquals("广告加载中，请稍后再试", ShadowToast.getTextOfLatestToast());

        // While its code id is listed, the load fails: the ad stays null and lastLoadError is set.
        TTAdSdk.failingCodeIds.add("REWARD_VIDEO_CODE_ID");
        ads.loadRewardVideo(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ads.rewardVideoAd);
        assertNotEquals("", ads.lastLoadError);

        TTAdSdk.failingCodeIds.clear();
        // With failures cleared, go clears lastLoadError at once and loads again; the ad arrives
        // after idling.
        dialog.goLayout.performClick();
        assertEquals("", ads.lastLoadError);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ads.rewardVideoAd);
    }
}
