/*
 * End-to-end tests of the home list rewards against the local server. Each test launches the app
 * through AppRun and taps rows of the home fragment's job list through tapRow. They then check the
 * paid amounts against the server's user record, and check the CoinDialog count, the videoCount
 * preference and the reward dialog's texts.
 */
package com.mirorel.bbbql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.bdtracker.AdManager;
import com.bytedance.bdtracker.CoinDialog;
import com.bytedance.bdtracker.FullScreenAdCallback;
import com.bytedance.bdtracker.PrefsHolder;
import com.bytedance.bdtracker.UserManager;
import com.bytedance.bdtracker.HomeFullScreenListener;
import com.lbvolunteer.youzy.R;
import com.mirorel.bbbql.bean.PartTimeJob;
import com.mirorel.bbbql.ui.activitys.MainActivity;
import com.mirorel.bbbql.ui.fragments.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class HomeRewardTest {
    AppRun app;
    MainActivity main;
    HomeFragment home;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        main = app.launch();
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Taps a row and waits for the reward; answers the amount the dialog shows. */
    float tapRow(int position) {
        // Keeps the job object rather than its position, because the list changes once the reward
        // is paid.
        final PartTimeJob job = home.partJobs.get(position);
        AppRun.row(home.mRvPart, position, R.id.id_rl_gocomplete).performClick();
        // The wait ends when that job leaves the list, after the video is done and the reward is
        // paid.
        AppRun.await(() -> !home.partJobs.contains(job));
        String shown = home.rewardDialog.moneyText.getText().toString();
        assertTrue(shown, shown.startsWith("+") && shown.endsWith("元"));
        // Strips the leading "+" and the trailing unit: "+0.35元" parses to 0.35.
        return Float.parseFloat(shown.substring(1, shown.length() - 1));
    }

    @Test
    public void twoTapsPayTwice() {
        float first = tapRow(0);
        assertEquals(1, AppRun.shown(CoinDialog.class));
        float second = tapRow(3);
        // The second paid row does not show another CoinDialog.
        assertEquals(1, AppRun.shown(CoinDialog.class));
        AppServer.User user = app.server.users.values().iterator().next();
        // Each shown amount has two decimals, so a tolerance of 0.011 covers two roundings of up
        // to 0.005 each, plus float error.
        assertEquals(first + second, user.amount, 0.011);
        assertEquals(2, user.videocou);
        // Still 20 rows after two jobs were removed, so each finished job is replaced.
        assertEquals(20, home.partJobs.size());
        assertEquals("完成视频广告奖励任务", home.rewardDialog.hintText.getText().toString());
    }

    @Test
    public void oddTurnPlaysCachedFullScreenVideo() {
        // A stored videoCount of 1 sends the next row down the full-screen video path.
        PrefsHolder.get().prefs.edit().putInt("videoCount", 1).apply();
        AdManager.getInstance(main).loadFullScreenVideo();
        // Waits until the full-screen ad is cached, so the tap below plays it instead of loading
        // one.
        AppRun.await(() -> AdManager.getInstance(main).fullScreenAd != null);
        float amount = tapRow(1);
        // The balance equals this single payment.
        assertEquals(amount, UserManager.getInstance().getUser().getAmount(), 0.001);
        assertEquals(0, AppRun.shown(CoinDialog.class));
        // Playing the cached video raised the stored count from 1 to 2, with no CoinDialog on this
        // path.
        assertEquals(2, PrefsHolder.get().prefs.getInt("videoCount", 0));

        // A skipped full-screen video pays nothing and says why.
        new FullScreenAdCallback(AdManager.getInstance(main), new HomeFullScreenListener(home, 1)).onSkippedVideo();
        assertEquals("需要观看完整视频才能获得奖励", home.rewardDialog.hintText.getText().toString());
        // The skipped video pays nothing, shown as zero with two decimals.
        assertEquals("+0.00元", home.rewardDialog.moneyText.getText().toString());
    }
}
