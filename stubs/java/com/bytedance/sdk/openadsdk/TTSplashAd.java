// Stand-in for the ad SDK (not served by any registry): a splash ad; shown once attached, ends 3 s later.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    private final int type = TTAdSdk.interactionType;
    private final Handler h = new Handler(Looper.getMainLooper());
    private AdInteractionListener l;
    private final Runnable end = () -> { if (l != null) l.onAdTimeOver(); };
    private final View v;

    TTSplashAd(Context c) {
        v = TTAdNative.view(c, x -> { if (l != null) l.onAdClicked(x, type); });
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View x) {
                if (l != null) l.onAdShow(x, type);
                // Only this fixed 3 s timer ends the stub's ad, so onAdSkip is never called,
                // unlike the SDK, whose splash view has a skip button.
                h.postDelayed(end, 3000);
            }

            @Override
            public void onViewDetachedFromWindow(View x) { h.removeCallbacks(end); }
        });
    }

    public View getSplashView() { return v; }

    public void setSplashInteractionListener(AdInteractionListener l) { this.l = l; }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }
}
