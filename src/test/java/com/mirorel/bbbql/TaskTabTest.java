/*
 * Robolectric tests of the task tab. Each test launches the app against the test server through
 * AppRun and opens the second tab. It waits until the tab shows its two task rows and seven day
 * cells, then drives sign-in and video rewards. The test passes when the fragment, the reward
 * dialog text and the server's user record all agree.
 */
package com.mirorel.bbbql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.lbvolunteer.youzy.R;
import com.mirorel.bbbql.ui.activitys.MainActivity;
import com.mirorel.bbbql.ui.fragments.MTaskFragment;
import com.mirorel.bbbql.ui.fragments.TaskRewardListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.recyclerview.widget.RecyclerView;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class TaskTabTest {
    /**
     * Assigned by openTaskTab and stopped in tearDown after each test, so every test must open the
     * tab first.
     */
    AppRun app;

    @After
    public void tearDown() {
        app.stop();
    }

    MTaskFragment openTaskTab() throws Exception {
        app = new AppRun();
        MainActivity main = app.launch();
        main.getTabLayout().setCurrentTab(1);
        AppRun.await(() -> true);
        MTaskFragment tasks = (MTaskFragment) main.getSupportFragmentManager().findFragmentByTag("task");
        RecyclerView days = tasks.mRootView.findViewById(R.id.rv_days);
        RecyclerView list = tasks.mRootView.findViewById(R.id.rv_tasks);
        // Row 0 of rv_tasks is the sign-in task and row 1 is the video task; waiting for both
        // counts means the rows and day cells are bound before any lookup by position.
        AppRun.await(() -> list.getChildCount() == 2 && days.getChildCount() == 7);
        return tasks;
    }

    @Test
    public void signInOnceADayAndWatchVideos() throws Exception {
        final MTaskFragment tasks = openTaskTab();
        MainActivity main = (MainActivity) tasks.mActivity;
        RecyclerView days = tasks.mRootView.findViewById(R.id.rv_days);
        RecyclerView list = tasks.mRootView.findViewById(R.id.rv_tasks);
        assertEquals("1天", ((TextView) AppRun.row(days, 0, R.id.tv_date)).getText().toString());
        AppServer.User user = app.server.users.values().iterator().next();

        TextView button = (TextView) AppRun.row(list, 0, R.id.tv_task_btn);
        button.performClick();
        // The test waits on the fragment's own count before checking the server. The day-cell
        // label is awaited separately rather than asserted, because it may update after the count.
        AppRun.await(() -> tasks.signDays == 1);
        assertEquals(1, user.signDays);
        assertEquals("签到成功", tasks.rewardDialog.hintText.getText().toString());
        AppRun.await(() -> "已领".equals(((TextView) AppRun.row(days, 0, R.id.tv_date)).getText().toString()));
        assertEquals(main.getString(R.string.task_completed), button.getText().toString());
        // The finished sign-in button no longer takes clicks, so a second sign-in can only be
        // tried from a day cell.
        assertFalse(button.isClickable());

        // The next-day cell starts the sign-in again: the server refuses it, nothing changes.
        AppRun.row(days, 1, R.id.tv_num).performClick();
        // The server's video count reaching 2 marks that tap as handled. The sleep then gives a
        // late sign-in reply time to land before the counts are checked.
        AppRun.await(() -> user.videocou == 2);
        Thread.sleep(300);
        AppRun.await(() -> true);
        assertEquals(1, user.signDays);
        assertEquals(1, tasks.signDays);

        // The video task raises the shown count by one.
        TextView watched = (TextView) AppRun.row(list, 1, R.id.tv_task_info);
        // The expected label is built before the click. With a count of 2 it is 已观看3次, which
        // matches the server count of 3 asserted below.
        String raised = "已观看" + (tasks.userBean.getVideocou() + 1) + "次";
        AppRun.row(list, 1, R.id.tv_task_btn).performClick();
        AppRun.await(() -> raised.equals(watched.getText().toString()));
        assertEquals(3, user.videocou);
        assertEquals("完成视频广告奖励任务", tasks.rewardDialog.hintText.getText().toString());
    }

    @Test
    public void signInTaskIsKnownByItsText() throws Exception {
        MTaskFragment tasks = openTaskTab();
        TextView button = (TextView) AppRun.row(tasks.mRootView.findViewById(R.id.rv_tasks), 0, R.id.tv_task_btn);
        AppServer.User user = app.server.users.values().iterator().next();
        // new String gives text equal to the resource but a different object, so the listener must
        // match the sign-in task by equals, not by reference.
        new TaskRewardListener(tasks, new String(tasks.getString(R.string.mor_sign)), button).onReward(0.3f);
        AppRun.await(() -> user.signDays == 1);
        assertEquals("签到成功", tasks.rewardDialog.hintText.getText().toString());
        assertFalse(button.isClickable());
    }
}
