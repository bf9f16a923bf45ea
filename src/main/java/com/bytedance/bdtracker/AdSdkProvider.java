/*
 * Hands out the ad SDK's shared TTAdManager through one static call, so callers need not touch
 * TTAdSdk.
 */
package com.bytedance.bdtracker;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkProvider {
    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
