// Stand-in for the ad SDK (not served by any registry): entry point, plus the controls tests set.
package com.bytedance.sdk.openadsdk;

import java.util.HashSet;
import java.util.Set;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    public static Set<String> failingCodeIds = new HashSet<>();
    public static int interactionType = TTAdConstant.INTERACTION_TYPE_BROWSER;

    public static TTAdManager getAdManager() { return MANAGER; }

    public static void reset() {
        failingCodeIds = new HashSet<>();
        interactionType = TTAdConstant.INTERACTION_TYPE_BROWSER;
    }
}
