// Stand-in for the ad SDK (not served by any registry): a reward video; showing plays its listener through.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    private final AdSlot s;
    private RewardAdInteractionListener l;

    TTRewardVideoAd(AdSlot s) { this.s = s; }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) { this.l = l; }

    public void showRewardVideoAd(Activity a, TTAdConstant.RitScenes scene, String name) {
        RewardAdInteractionListener x = l;
        if (x == null) return;
        // All four callbacks fire at once inside this call, with the reward always verified; the
        // SDK instead reports them later, as the video plays, is skipped or is closed.
        x.onAdShow();
        x.onVideoComplete();
        x.onRewardVerify(true, s.rewardAmount, s.rewardName);
        x.onAdClose();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
        void onSkippedVideo();
    }
}
