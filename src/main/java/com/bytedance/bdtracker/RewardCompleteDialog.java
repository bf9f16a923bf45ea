/*
 * Dialog that shows the amount of a completed reward together with a banner ad, and whose go
 * button starts the next video ad. Clicks alternate between a reward video and a full-screen
 * video, using a counter kept in PrefsHolder preferences. When a reward video pays out, its
 * listener fills in the hint and amount and shows this dialog again. Views are looked up in
 * onCreate, so showReward has an effect only after the dialog has been created.
 */
package com.bytedance.bdtracker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lbvolunteer.youzy.R;

import java.text.DecimalFormat;

/**
 * 一定的奖励
 */

public class RewardCompleteDialog extends Dialog implements View.OnClickListener {

    public ImageView closeButton, closeButton2;
    public TextView moneyText; //奖励金额
    public TextView hintText;  //奖励提示
    public FrameLayout bannerContainer;
    public LinearLayout goLayout;
    public boolean barClicked;
    public Context context;

    /**
     * context is handed to AdManager and cast to Activity there and in onClick, so it must be an
     * Activity.
     */
    public RewardCompleteDialog(@NonNull Context context) {
        super(context, 0);
        this.context = context;
    }

    /**
     * Formats to two decimals with a plus sign, so 0.3 becomes "+0.30元".
     */
    public void showReward(float amount) {
        if (moneyText != null)
            moneyText.setText(new StringBuilder("+").append(new DecimalFormat("0.00").format(amount)).append("元").toString());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void onClick(View view) {
        // Every click closes the dialog; only the go layout goes on to start an ad.
        super.dismiss();
        if (view == goLayout) {
            boolean isRewardVideo = PrefsHolder.get().prefs.getBoolean("isRewardVideo", true);
            int videoCount = PrefsHolder.get().prefs.getInt("videoCount", 0);
            PrefsHolder.get().prefs.edit().putInt("videoCount", videoCount + 1).apply(); //计算
            // The count is read before the increment is saved. The first click uses 0 and asks for
            // a reward video, the second uses 1 and tries the full-screen ad, and so on.
            switch (videoCount % 2) {
                case 0:
                    PrefsHolder.get().prefs.edit().putBoolean("isRewardVideo", false).apply();
                    requestRewardVideo(videoCount);
                    break;
                case 1:
                    PrefsHolder.get().prefs.edit().putBoolean("isRewardVideo", true).apply();
                    // Without a preloaded full-screen ad, this falls back to a reward video and
                    // starts loading a full-screen ad for the next odd turn.
                    if (AdManager.getInstance(context).fullScreenAd != null) {
                        AdManager adManager = AdManager.getInstance(context);
                        AdRewardCallback adRewardCallback = new AdRewardCallback(this, videoCount);
                        TTFullScreenVideoAd fullScreenAd = adManager.fullScreenAd;
                        if (fullScreenAd != null) {
                            fullScreenAd.setFullScreenVideoAdInteractionListener(new FullScreenAdCallback(adManager, adRewardCallback));
                        }
                        AdManager.getInstance(context).fullScreenAd.showFullScreenVideoAd((Activity) context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                        // Cleared after showing so the same full-screen ad is not shown twice.
                        AdManager.getInstance(context).fullScreenAd = null;
                    } else {
                        requestRewardVideo(videoCount);
                        //预加载一下
                        AdManager.getInstance(context).loadFullScreenVideo();
                    }
                    break;
                default:
                    requestRewardVideo(videoCount);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comlete);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        hintText = findViewById(R.id.tv_hint);
        moneyText = findViewById(R.id.tv_money);
        closeButton = findViewById(R.id.img_close);
        closeButton.setOnClickListener(this);
        closeButton2 = findViewById(R.id.img_close2);
        closeButton2.setOnClickListener(this);
        goLayout = findViewById(R.id.linear_go);
        goLayout.setOnClickListener(this);
        bannerContainer = findViewById(R.id.banner_container);
        //获取广告
        AdManager.getInstance(context).loadBannerAd(bannerContainer, "BANNER_CODE_ID");
    }

    public final void requestRewardVideo(final int count) {
        AdManager adManager = AdManager.getInstance(context);
        AdManager.RewardEventListener rewardEventListener = new AdManager.RewardEventListener() {
            @Override
            public void onReward(float amount) {
                if (hintText != null) hintText.setText("完成视频广告奖励任务");
                showReward(amount);
                // show() reopens this dialog, which onClick dismissed, now showing the new amount.
                show();
                //从1开始
                int k = count + 1;
                // CoinDialog opens when k is odd, which happens when count is even: count 0 gives
                // k 1 and opens it, while count 1 gives k 2 and does not.
                if (k == 1 || k % 2 == 1) {
                    new CoinDialog(context).show();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                barClicked = true;
            }
        };
        TTRewardVideoAd rewardVideoAd = adManager.rewardVideoAd;
        // The listener is attached only to an ad that has already loaded; when none is loaded,
        // showRewardVideo shows a wait message or starts a reload instead.
        if (rewardVideoAd != null) {
            rewardVideoAd.setRewardAdInteractionListener(new RewardVideoListener(adManager, rewardEventListener));
        }
        AdManager.getInstance(context).showRewardVideo();
    }
}
