// Stand-in for the ad SDK (not served by any registry): an express (banner/interaction) ad with a plain view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private final Context c;
    private final int type;
    private ExpressAdInteractionListener l;
    private TTAppDownloadListener d;
    private View v;

    TTNativeExpressAd(Context c, int type) { this.c = c; this.type = type; }

    public int getInteractionType() { return type; }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) { this.l = l; }

    public void setDownloadListener(TTAppDownloadListener d) { this.d = d; }

    private View view() {
        if (v == null) v = TTAdNative.view(c, x -> {
            if (l != null) l.onAdClicked(x, type);
            if (type == TTAdConstant.INTERACTION_TYPE_DOWNLOAD && d != null)
                d.onDownloadActive(10485760L, 1048576L, "ad.apk", "广告应用");
        });
        return v;
    }

    public void render() {
        View x = view();
        // Render here always succeeds at once with a fixed 350 by 200 size. The ad SDK renders the
        // ad's own layout and can call onRenderFail.
        if (l != null) l.onRenderSuccess(x, 350, 200);
    }

    public void showInteractionExpressAd(Activity a) {
        View x = view();
        if (x.getParent() instanceof ViewGroup) ((ViewGroup) x.getParent()).removeView(x);
        Dialog g = new Dialog(a);
        g.setContentView(x);
        g.setOnDismissListener(i -> { if (l instanceof AdInteractionListener) ((AdInteractionListener) l).onAdDismiss(); });
        g.show();
        if (l != null) l.onAdShow(x, type);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
