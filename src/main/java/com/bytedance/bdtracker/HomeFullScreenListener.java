/*
 * Listener for the home tab's full-screen video that works on HomeFragment's shared fields. A paid
 * video replaces the row waiting in pendingIndex and shows the reward dialog; a bar click sets
 * adBarClicked; a close shows the dialog with a reward of zero.
 */
package com.bytedance.bdtracker;

import com.mirorel.bbbql.bean.PartTimeJob;
import com.mirorel.bbbql.ui.fragments.HomeFragment;

import org.apache.commons.lang3.RandomUtils;

/**
 * The home tab's full-screen video: pays as HomeFragment.showRewardAd's listener does, and a
 * skipped video shows the dialog with nothing won.
 */
public class HomeFullScreenListener implements AdManager.AdEventListener {
    public final HomeFragment fragment;
    public final int videoCount;

    public HomeFullScreenListener(HomeFragment fragment, int videoCount) {
        this.fragment = fragment;
        this.videoCount = videoCount;
    }

    /**
     * The fragment keeps one dialog and reuses it. The hint is set only after show(), and it is
     * skipped while the dialog's hint view is null.
     */
    public RewardCompleteDialog showDialog(String hint) {
        if (fragment.rewardDialog == null) fragment.rewardDialog = new RewardCompleteDialog(fragment.mContext);
        fragment.rewardDialog.show();
        if (fragment.rewardDialog.hintText != null) fragment.rewardDialog.hintText.setText(hint);
        return fragment.rewardDialog;
    }

    @Override
    public void onReward(float amount) {
        // A pendingIndex of -1 means no row is waiting. The watched row is dropped, and while
        // fewer than 20 rows remain a new one is added: nextInt(5, 30) gives 5 to 29, so the new
        // reward is 0.5 to 2.9.
        if (fragment.pendingIndex != -1) {
            fragment.partJobs.remove(fragment.pendingIndex);
            if (fragment.partJobs.size() < 20)
                fragment.partJobs.add(new PartTimeJob(RandomUtils.nextInt(5, 30) / 10.0F));
            fragment.partAdapter.notifyDataSetChanged();
            fragment.pendingIndex = -1;
        }
        showDialog("完成视频广告奖励任务").showReward(amount);
        // True when videoCount is even: a count of 0 gives 1 and shows the balance dialog, and a
        // count of 1 gives 2 and does not.
        if ((videoCount + 1) % 2 == 1) {
            new CoinDialog(fragment.mContext).show();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        fragment.adBarClicked = true;
    }

    @Override
    public void onAdClose() {
        showDialog("需要观看完整视频才能获得奖励").showReward(0);
    }
}
