/*
 * Adapts the reward video's interaction callbacks to a RewardEventListener. A FullScreenAdCallback
 * named payer computes and hands on the reward. Reward verification triggers payment through
 * payer, a bar click is passed on, and closing preloads the next reward video. The other events do
 * nothing.
 */
package com.bytedance.bdtracker;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 激励视频播放回调: the reward video's twin of FullScreenAdCallback. The reward is worked out,
 * uploaded and handed on by the same code, through payer.
 */
public class RewardVideoListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final FullScreenAdCallback payer;

    public RewardVideoListener(AdManager adManager, final AdManager.RewardEventListener listener) {
        // The inner listener ignores close, because this class handles the video's close itself in
        // onAdClose.
        payer = new FullScreenAdCallback(adManager, new AdManager.AdEventListener() {
            @Override
            public void onAdClose() {
            }

            @Override
            public void onReward(float amount) {
                listener.onReward(amount);
            }

            @Override
            public void onAdVideoBarClick() {
                listener.onAdVideoBarClick();
            }
        });
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdVideoBarClick() {
        payer.onAdVideoBarClick();
    }

    @Override
    public void onAdClose() {
        // After each close the next reward video is preloaded, with the context held by payer's
        // owner.
        AdManager.getInstance(payer.owner.context).preloadRewardVideo();
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        // Verification pays whatever its flag, amount and name: payer.onVideoComplete does the
        // payout.
        payer.onVideoComplete();
    }

    @Override
    public void onSkippedVideo() {
    }
}
