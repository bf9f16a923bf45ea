package com.mirorel.bbbql;

import android.widget.TextView;

import com.lbvolunteer.youzy.R;
import com.mirorel.bbbql.ui.activitys.MainActivity;
import com.mirorel.bbbql.ui.fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the server from stubs/, then a cold start from the launcher to the
 * main screen, printing what it shows. Not part of the test run (no Test in its name).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppRun app = new AppRun();
        MainActivity main = app.launch();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        System.out.println("== " + main.getClass().getSimpleName() + ", tab " + main.getTabLayout().getCurrentTabTag());
        for (int i = 0; i < home.mRvPart.getChildCount(); i++) {
            int position = home.mRvPart.getChildAdapterPosition(home.mRvPart.getChildAt(i));
            System.out.println(((TextView) AppRun.row(home.mRvPart, position, R.id.id_tv_reward_name)).getText() + "  "
                    + ((TextView) AppRun.row(home.mRvPart, position, R.id.id_tv_ad_time)).getText() + "  "
                    + ((TextView) AppRun.row(home.mRvPart, position, R.id.id_tv_rewardnum)).getText() + "  [去完成]");
        }
        System.out.println("rows: " + home.partAdapter.getItemCount() + ", user: " + app.server.users.values().iterator().next().amount
                + "元; server counts " + app.server.counts + ", app name " + app.server.names);
        app.stop();
    }
}
