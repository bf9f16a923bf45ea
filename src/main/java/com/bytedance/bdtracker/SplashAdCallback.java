package com.bytedance.bdtracker;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.mirorel.bbbql.ui.activitys.SplashActivity;

/**
 * 开屏广告: shows the loaded ad in the splash container; an error, time-out, skip or the ad's end
 * goes to the main page.
 */
public class SplashAdCallback implements TTAdNative.SplashAdListener {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * The pending 5 s time-out is dropped first, so it cannot go to the main page a second time.
     */
    public void toMain() {
        activity.handler.removeCallbacksAndMessages(null);
        SplashActivity.skipToMain(activity);
    }

    @Override
    public void onError(int code, String message) {
        Log.e("splash", code + "---" + message);
        toMain();
    }

    @Override
    public void onTimeout() {
        toMain();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        activity.adLoaded = true;
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onAdSkip() {
                toMain();
            }

            @Override
            public void onAdTimeOver() {
                toMain();
            }
        });
        activity.mSplashContainer.removeAllViews();
        activity.mSplashContainer.addView(ad.getSplashView());
    }
}
