/*
 * Loads and shows openadsdk ads (reward video, full-screen video, banner and interaction express
 * ads) through one shared instance. Each load method builds an AdSlot and passes a listener to
 * adNative. Loaded ads are kept in public fields (rewardVideoAd, fullScreenAd, expressAd), which
 * the show methods and callers such as RewardCompleteDialog read and clear. Express ads are bound
 * to a listener before render(), because they are placed in a container or shown over the Activity
 * only in onRenderSuccess. Reward-video flow runs through rewardVideoAd and lastLoadError: a load
 * clears the ad, a failure records the error, and showRewardVideo uses both fields to choose
 * between showing, waiting and reloading.
 */
package com.bytedance.bdtracker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.mirorel.bbbql.application.VoApplication;
import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang3.RandomUtils;

import java.util.List;

/**
 * 广告管理
 */

public class AdManager {
    /**
     * Created once in the constructor from the first context; later getInstance calls change
     * context but not this loader.
     */
    public TTAdNative adNative;

    public TTRewardVideoAd rewardVideoAd;
    public TTFullScreenVideoAd fullScreenAd;
    public Context context;

    /**
     * Latest express ad loaded by loadInteractionAd or loadBannerAd; each load overwrites it.
     */
    public TTNativeExpressAd expressAd;
    public boolean adBarClicked;
    /**
     * Set the first time a download-type express ad reports active download progress; nothing in
     * this class resets it.
     */
    public boolean downloadStarted = false;
    public static AdManager instance;

    /**
     * Singleton: each caller's context replaces the last one, so ads are shown on the screen open
     * now. It is cast to Activity when reward and interaction ads are shown, so callers must pass
     * an Activity.
     */
    public static synchronized AdManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new AdManager(ctx);
        }
        instance.context = ctx;
        return instance;
    }

    public AdManager(Context ctx) {
        TTAdManager adManager = AdSdkProvider.getAdManager();
        AdSdkProvider.getAdManager().requestPermissionIfNecessary(ctx);
        adNative = adManager.createAdNative(ctx);
        context = ctx;
    }

    /**
     * Loads the next reward video without showing it, so a later showRewardVideo can show it at
     * once.
     */
    public void preloadRewardVideo() {
        loadRewardVideo(false);
    }

    /**
     * Requests one interaction express ad; on load it is bound and rendered, and it is shown only
     * once rendering succeeds.
     */
    public void loadInteractionAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("INTERACTION_AD_CODE_ID") //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Empty results are dropped silently, like errors, so nothing is shown.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // expressAd is also written by loadBannerAd. The render callback in
                // bindInteractionAd shows the ad it was bound to.
                expressAd = ads.get(0);
                bindInteractionAd(expressAd);
                expressAd.render();
            }
        });
    }

    /**
     * Three outcomes: a loaded ad is shown over the current context, which must be an Activity;
     * with no ad and no recorded error, a load is assumed to be under way and the user is told to
     * wait; with no ad after a failed load, a new load starts and shows the ad as soon as it
     * arrives.
     */
    public void showRewardVideo() {
        if (null != rewardVideoAd) {
            //该方法直接展示广告
            rewardVideoAd.showRewardVideoAd((Activity) context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");

        } else {
            if (TextUtils.isEmpty(lastLoadError))
                ToastUtils.show("广告加载中，请稍后再试", Toast.LENGTH_SHORT);
            else {
                loadRewardVideo(true);
                // Clearing the error means a second tap before that load ends gets the wait
                // message instead of starting another load.
                lastLoadError = "";
            }

        }
    }

    /**
     * Text of the last failed reward load, built as "code:" + code + "message:" + message; null or
     * empty means no failure is pending.
     */
    public String lastLoadError;

    /**
     * showAfterLoad true is for a user who is already waiting, as in the retry path of
     * showRewardVideo; false only preloads.
     */
    public void loadRewardVideo(boolean showAfterLoad) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("REWARD_VIDEO_CODE_ID") //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build();
        // Cleared before the request so showRewardVideo cannot show an ad from a previous load
        // while this one is pending.
        rewardVideoAd = null;
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.show(message, Toast.LENGTH_LONG);
                lastLoadError = "code:" + code + "message:" + message;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
                // The show comes before the preload because preloadRewardVideo starts a new load
                // that sets rewardVideoAd back to null.
                if (showAfterLoad) {
                    showRewardVideo();
                    preloadRewardVideo();
                }
                // Reports a load event to Umeng analytics with the application context, on every
                // successful load including preloads.
                MobclickAgent.onEvent(VoApplication.appContext, "video_load", "视频广告加载");
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    /**
     * Clears the container first so an old banner does not stay visible while the new request
     * runs.
     */
    public void loadBannerAd(final FrameLayout container, String codeId) {
        container.removeAllViews();

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(350, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("AdBiz", code + "---" + message);
                if (container != null)
                    container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.i("AdBiz", "" + ads.size());
                if (ads.size() == 0)
                    return;
                // RandomUtils.nextInt excludes its upper bound, so with 3 ads the index is 0, 1 or
                // 2, each equally likely.
                int index = RandomUtils.nextInt(0, ads.size());
                expressAd = ads.get(index);
                bindExpressAd(expressAd, container);
                expressAd.render();
            }
        });
    }

    /**
     * Puts the rendered view into container, replacing what is already there, only when rendering
     * succeeds; the download listener is attached only to ads whose interaction type is download.
     */
    public final void bindExpressAd(TTNativeExpressAd ad, final FrameLayout container) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }
            @Override
            public void onAdShow(View view, int type) {
            }
            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if(container != null) {
                    container.removeAllViews();
                    container.addView(view);
                }
            }
        });
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!downloadStarted) {
                    downloadStarted = true;
                }
            }
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }
            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * Shows the ad as an interaction ad over context once it has rendered; context is read at
     * render time, so it is whichever Activity last passed through getInstance.
     */
    public final void bindInteractionAd(final TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }
            @Override
            public void onAdShow(View view, int type) {
            }
            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                ad.showInteractionExpressAd((Activity) context);
            }

            @Override
            public void onAdDismiss() {
            }
        });
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!downloadStarted) {
                    downloadStarted = true;
                }
            }
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }
            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * Keeps the loaded ad in fullScreenAd without showing it; RewardCompleteDialog shows it and
     * sets the field back to null. Errors are ignored, so the field keeps its previous value.
     */
    public void loadFullScreenVideo() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("FULL_SCREEN_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                //期望视频的播放方向
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

                fullScreenAd = ad;

            }

            @Override
            public void onFullScreenVideoCached() {

            }

        });
    }

    //按每20为一轮的进度，进度越靠后随机奖励越少
    public float randomAmount(float totalGetCoin) {
        // Position within the current round of 20. The int cast applies to totalGetCoin before the
        // division, so 47.5 gives base 40 and k 7.5, which falls in the 5 to 8 band and returns
        // 0.10 to 0.19.
        int base = (int) totalGetCoin / 20 * 20;
        float k = totalGetCoin - base;
        // Each band draws a whole number of cents with the upper bound excluded. For example, k 3
        // uses nextInt(10, 50), giving 0.10 to 0.49; above 18 the reward is a fixed 0.01. Negative
        // input also lands in this first band, and NaN fails every test and returns 0.
        if (k <= 5) {
            return RandomUtils.nextInt(10, 50) / 100.0f;
        } else if (k > 5 && k <= 8) {
            return RandomUtils.nextInt(10, 20) / 100.0f;
        } else if (k > 8 && k <= 10) {
            return RandomUtils.nextInt(8, 15) / 100.0f;
        } else if (k > 10 && k <= 13) {
            return RandomUtils.nextInt(5, 10) / 100.0f;
        } else if (k > 13 && k <= 15) {
            return RandomUtils.nextInt(4, 8) / 100.0f;
        } else if (k > 15 && k <= 18) {
            return RandomUtils.nextInt(1, 3) / 100.0f;
        } else if (k > 18 && k <= 20) {
            return 0.01f;
        } else {
            return 0.0f;
        }
    }

    public interface AdEventListener {
        public void onAdClose();

        public void onReward(float amount);

        public void onAdVideoBarClick();
    }

    /**
     * RewardCompleteDialog implements this to display the reward and record clicks on the video's
     * bar; it is passed into a RewardVideoListener together with this manager.
     */
    public interface RewardEventListener {
        void onReward(float amount);

        void onAdVideoBarClick();
    }
}
