/*
 * Turns ad events into updates of a RewardCompleteDialog: a reward shows the amount with a
 * completion hint, a close shows zero with a full-video hint, and a bar click sets a dialog flag.
 */
package com.bytedance.bdtracker;

public class AdRewardCallback implements AdManager.AdEventListener {
    public final RewardCompleteDialog dialog;
    public final int videoIndex;

    public AdRewardCallback(RewardCompleteDialog dialog, int videoIndex) {
        this.dialog = dialog;
        this.videoIndex = videoIndex;
    }

    @Override
    public void onReward(float reward) {
        if (dialog.hintText != null) {
            dialog.hintText.setText("完成视频广告奖励任务");
        }
        dialog.showReward(reward);
        dialog.show();
        int v = videoIndex + 1;
        // A CoinDialog also appears for even indices: index 0 gives v=1 and index 2 gives v=3,
        // while index 1 gives v=2 and skips it.
        if (v == 1 || v % 2 == 1) {
            new CoinDialog(dialog.context).show();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        dialog.barClicked = true;
    }

    @Override
    public void onAdClose() {
        if (dialog.hintText != null) {
            dialog.hintText.setText("需要观看完整视频才能获得奖励");
        }
        dialog.showReward(0);
        dialog.show();
    }
}
