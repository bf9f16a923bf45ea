/*
 * Task tab with two lists: the week strip of sign-in day rewards and the task list. It starts from
 * the saved user, or an empty one, and redraws both lists. It then fetches the server's user and
 * redraws again. Any task button that is not greyed out, and the strip's next-day cell, play a
 * reward video through showRewardAd. The reward goes to a TaskRewardListener for that task's name
 * and button.
 */
package com.mirorel.bbbql.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bdtracker.AdManager;
import com.bytedance.bdtracker.ApiClient;
import com.bytedance.bdtracker.RequestCallback;
import com.bytedance.bdtracker.RewardCompleteDialog;
import com.bytedance.bdtracker.RewardVideoListener;
import com.bytedance.bdtracker.UserManager;
import com.lbvolunteer.youzy.R;
import com.mirorel.bbbql.bean.UserBean;
import com.mirorel.bbbql.ui.base.BaseFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * 任务: the week strip of sign-in days and the task list (daily sign-in, watch a video).
 */
public class MTaskFragment extends BaseFragment {
    /**
     * Copied from the user in refreshTasks and shown in the sign-in row's text.
     */
    public int signDays;
    /**
     * Recomputed in refreshTasks from the user's balance through AdManager.randomAmount. This
     * class sets it but never reads it.
     */
    public float signMoney;
    /**
     * Replaced by the server's user when the fetch succeeds. Until then it is the saved user, or a
     * new UserBean with zero counts and signToday false.
     */
    public UserBean userBean;
    public RewardCompleteDialog rewardDialog;
    public DayRewardAdapter dayAdapter;
    public CommonAdapter<String> taskAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.frag_task;
    }

    @Override
    public void initRecycler() {
        userBean = UserManager.getInstance().getUser();
        if (userBean == null) userBean = new UserBean();
        // Seven day rewards, one for each day of the week strip.
        List<String> days = Arrays.asList("0.1", "0.2", "0.3", "0.4", "0.5", "0.6", "0.8");
        // The adapter gets this fragment so its cells can call showRewardAd, as
        // NextDayClickListener does.
        dayAdapter = new DayRewardAdapter(this, mActivity, R.layout.item_day, days);
        ((RecyclerView) mRootView.findViewById(R.id.rv_days)).setAdapter(dayAdapter);
        // List order matters: position 0 is the sign-in task and position 1 is the video task.
        List<String> tasks = Arrays.asList(getString(R.string.mor_sign), "观看视频");
        taskAdapter = new CommonAdapter<String>(mActivity, R.layout.item_task, tasks) {
            @Override
            public void convert(ViewHolder holder, final String name, int position) {
                final TextView button = holder.getView(R.id.tv_task_btn);
                holder.setText(R.id.tv_task_name, name);
                boolean sign = position == 0;
                if (sign) {
                    // With signDays 3 this reads 已签到3天.
                    holder.setText(R.id.tv_task_info, "已签到" + signDays + "天");
                } else {
                    holder.setText(R.id.tv_task_info, "已观看" + userBean.getVideocou() + "次");
                }
                // Once today's sign-in is done its button is greyed and not clickable. Every other
                // button, including the video task's, plays a reward video.
                if (sign && userBean.isSignToday()) {
                    button.setBackgroundResource(R.drawable.shape_taskbtn_gray);
                    button.setText(R.string.task_completed);
                    button.setClickable(false);
                } else {
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showRewardAd(name, button);
                        }
                    });
                }
            }
        };
        ((RecyclerView) mRootView.findViewById(R.id.rv_tasks)).setAdapter(taskAdapter);
        // Draws the lists from the saved user at once, before the server answers.
        refreshTasks();
        // The user as the server has it now, for the sign-in days.
        ApiClient.getInstance().fetchUser(new RequestCallback() {
            @Override
            public void onSuccess(Object object) {
                // On error the local user stays, so the lists keep showing the saved counts.
                userBean = (UserBean) object;
                refreshTasks();
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void loadAd() {
        // Called once when the view is first made, so a reward video can be loaded before a task
        // is tapped.
        AdManager.getInstance(mActivity).loadRewardVideo(false);
    }

    public void refreshTasks() {
        signDays = userBean.getSignDays();
        signMoney = AdManager.getInstance(mActivity).randomAmount(userBean.getAmount());
        dayAdapter.notifyDataSetChanged();
        taskAdapter.notifyDataSetChanged();
    }

    /**
     * Plays a reward video; its reward goes to the task through TaskRewardListener.
     */
    public void showRewardAd(String taskName, TextView button) {
        AdManager adManager = AdManager.getInstance(mActivity);
        // The listener is attached only when a reward video is loaded. showRewardVideo is called
        // either way.
        if (adManager.rewardVideoAd != null) {
            adManager.rewardVideoAd.setRewardAdInteractionListener(
                    new RewardVideoListener(adManager, new TaskRewardListener(this, taskName, button)));
        }
        adManager.showRewardVideo();
    }
}
