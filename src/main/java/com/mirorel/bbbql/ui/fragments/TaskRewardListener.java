/*
 * Reacts to a finished reward video for one task row. It opens the shared reward dialog, then
 * picks the follow-up by the task's name. The task named by the mor_sign string sends a sign-in
 * request handled by SignInCallback. Names containing 视频 show the reward at once and add one to
 * the user's video count before refreshing the tasks. Any other name leaves the dialog open with
 * nothing more done.
 */
package com.mirorel.bbbql.ui.fragments;

import android.widget.TextView;

import com.bytedance.bdtracker.AdManager;
import com.bytedance.bdtracker.ApiClient;
import com.bytedance.bdtracker.RewardCompleteDialog;
import com.lbvolunteer.youzy.R;

public class TaskRewardListener implements AdManager.RewardEventListener {
    public final TextView taskButton;
    public final MTaskFragment taskFragment;
    public final String taskName;

    public TaskRewardListener(MTaskFragment taskFragment, String taskName, TextView taskButton) {
        this.taskFragment = taskFragment;
        this.taskName = taskName;
        this.taskButton = taskButton;
    }

    @Override
    public void onReward(float reward) {
        // Created on first use and stored on the fragment, where SignInCallback later reads it.
        if (taskFragment.rewardDialog == null) taskFragment.rewardDialog = new RewardCompleteDialog(taskFragment.mContext);
        taskFragment.rewardDialog.show();
        if (taskName.equals(taskFragment.getString(R.string.mor_sign))) {
            ApiClient.getInstance().signIn(new SignInCallback(this, reward));
        } else if (taskName.indexOf("视频") > -1) {
            if (taskFragment.rewardDialog.hintText != null)
                taskFragment.rewardDialog.hintText.setText("完成视频广告奖励任务");
            taskFragment.rewardDialog.showReward(reward);
            // userBean must already be set on the fragment here.
            taskFragment.userBean.setVideocou(taskFragment.userBean.getVideocou() + 1);
            taskFragment.refreshTasks();
        }
    }

    @Override
    public void onAdVideoBarClick() {

    }
}
