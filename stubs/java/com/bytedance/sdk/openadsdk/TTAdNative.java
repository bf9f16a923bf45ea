// Stand-in for the ad SDK (not served by any registry): loads ads, answering later on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class TTAdNative {
    private final Context c;

    TTAdNative(Context c) { this.c = c; }

    static TextView view(Context c, View.OnClickListener k) {
        TextView t = new TextView(c);
        t.setText("广告");
        t.setBackgroundColor(0xFFF0F0F0);
        t.setOnClickListener(k);
        return t;
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    private static boolean ok(AdSlot s, BiConsumer<Integer, String> err) {
        if (!TTAdSdk.failingCodeIds.contains(s.codeId)) return true;
        err.accept(40006, "invalid slot: " + s.codeId);
        return false;
    }

    public void loadRewardVideoAd(AdSlot s, RewardVideoAdListener l) {
        post(() -> { if (ok(s, l::onError)) { l.onRewardVideoAdLoad(new TTRewardVideoAd(s)); l.onRewardVideoCached(); } });
    }

    public void loadFullScreenVideoAd(AdSlot s, FullScreenVideoAdListener l) {
        post(() -> { if (ok(s, l::onError)) { l.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()); l.onFullScreenVideoCached(); } });
    }

    public void loadBannerExpressAd(AdSlot s, NativeExpressAdListener l) {
        post(() -> {
            if (!ok(s, l::onError)) return;
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < s.adCount; i++) ads.add(new TTNativeExpressAd(c, TTAdSdk.interactionType));
            l.onNativeExpressAdLoad(ads);
        });
    }

    public void loadInteractionExpressAd(AdSlot s, NativeExpressAdListener l) { loadBannerExpressAd(s, l); }

    /**
     * This stub ignores timeoutMillis and never calls onTimeout. The ad SDK reports a timeout when
     * no splash ad loads in time.
     */
    public void loadSplashAd(AdSlot s, SplashAdListener l, int timeoutMillis) {
        post(() -> { if (ok(s, l::onError)) l.onSplashAdLoad(new TTSplashAd(c)); });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);
        void onTimeout();
        void onSplashAdLoad(TTSplashAd ad);
    }
}
