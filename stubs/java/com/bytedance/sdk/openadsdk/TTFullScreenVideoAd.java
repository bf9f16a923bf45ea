// Stand-in for the ad SDK (not served by any registry): a full-screen video; showing plays its listener through.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener l;

    TTFullScreenVideoAd() {}

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { this.l = l; }

    public void showFullScreenVideoAd(Activity a, TTAdConstant.RitScenes scene, String name) {
        FullScreenVideoAdInteractionListener x = l;
        if (x == null) return;
        x.onAdShow();
        x.onVideoComplete();
        x.onAdClose();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }
}
