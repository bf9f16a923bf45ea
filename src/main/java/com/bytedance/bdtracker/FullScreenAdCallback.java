/*
 * Handles full-screen video ad events for AdManager. Finishing the video draws a random reward
 * from the current user's amount, uploads the new total and an incremented video count, saves the
 * returned user and only then reports the reward to the listener. Skipping reports a close, a bar
 * click sets a flag on the owner, and closing loads the next video.
 */
package com.bytedance.bdtracker;

import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.mirorel.bbbql.bean.UserBean;

/**
 * 视频广告播放回过 用于给予奖励等
 */
public class FullScreenAdCallback implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final AdManager owner;
    public final AdManager.AdEventListener listener;

    public FullScreenAdCallback(AdManager adManager, AdManager.AdEventListener listener) {
        this.owner = adManager;
        this.listener = listener;
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdVideoBarClick() {

        owner.adBarClicked = true;
        if (this.listener != null) {
            this.listener.onAdVideoBarClick();
        }
    }

    @Override
    public void onAdClose() {
        // Starts loading a fresh full-screen video through the AdManager singleton obtained from
        // the owner's context.
        AdManager.getInstance(this.owner.context).loadFullScreenVideo();
    }

    @Override
    public void onVideoComplete() {
        final UserBean user = UserManager.getInstance().getUser();
        // Without a stored user, no reward is drawn, uploaded or reported.
        if (user == null) {
            return;
        }
        final float reward = AdManager.getInstance(this.owner.context).randomAmount(user.getAmount());
        ApiClient.getInstance().uploadReward(user.getAmount() + reward, user.getVideocou() + 1, new RequestCallback() {
            @Override
            public void onError(Exception e) {
                ToastUtils.show("服务器异常！", Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(Object o) {
                final UserBean user2 = (UserBean) o;
                if (user2 != null) {
                    UserManager.getInstance().saveUser(UserConverter.convert(user2));
                }
                // The listener hears about the reward only after the upload succeeds; on error
                // only a toast is shown, and the reward is logged either way.
                if (listener != null) {
                    listener.onReward(reward);
                }
            }
        });
        Log.e("money", reward + "");
    }

    @Override
    public void onSkippedVideo() {
        // A skipped video is reported as a close, so the listener shows no reward.
        if (this.listener != null) {
            this.listener.onAdClose();
        }
    }
}
