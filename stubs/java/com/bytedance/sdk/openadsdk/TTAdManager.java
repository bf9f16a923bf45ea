// Stand-in for the ad SDK (not served by any registry): makes ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {}

    public TTAdNative createAdNative(Context c) { return new TTAdNative(c); }

    public void requestPermissionIfNecessary(Context c) {}
}
