/*
 * Handles the sign-in request started by TaskRewardListener and reaches the task fragment and task
 * button through that listener. On success it stores a non-null returned UserBean, refreshes the
 * tasks, shows the reward in the dialog the listener already opened, and greys out the button as
 * completed. On error it dismisses that dialog and shows a toast.
 */
package com.mirorel.bbbql.ui.fragments;

import android.widget.Toast;

import com.bytedance.bdtracker.RequestCallback;
import com.bytedance.bdtracker.ToastUtils;
import com.mirorel.bbbql.bean.UserBean;
import com.lbvolunteer.youzy.R;

public class SignInCallback extends RequestCallback {
    public final TaskRewardListener rewardListener;
    public final float reward;

    public SignInCallback(TaskRewardListener rewardListener, float reward) {
        this.rewardListener = rewardListener;
        this.reward = reward;
    }

    @Override
    public void onSuccess(Object object) {
        // A null result skips the user update and refresh, but the reward and completed button
        // below still apply.
        UserBean u = (UserBean) object;
        if (u != null) {
            rewardListener.taskFragment.userBean = u;
            rewardListener.taskFragment.refreshTasks();
        }
        // The dialog's hintText may be null, so its text is set only when present; the reward is shown
        // either way.
        if (rewardListener.taskFragment.rewardDialog.hintText != null) {
            rewardListener.taskFragment.rewardDialog.hintText.setText("签到成功");
        }
        rewardListener.taskFragment.rewardDialog.showReward(reward);
        // The button is greyed and made unclickable so the task cannot be claimed again from it.
        rewardListener.taskButton.setBackgroundResource(R.drawable.shape_taskbtn_gray);
        rewardListener.taskButton.setText(R.string.task_completed);
        rewardListener.taskButton.setClickable(false);
    }

    @Override
    public void onError(Exception ex) {
        rewardListener.taskFragment.rewardDialog.dismiss();
        ToastUtils.show("签到失败", Toast.LENGTH_SHORT);
    }
}
