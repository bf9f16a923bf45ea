// Stand-in for the ad SDK (not served by any registry): constants.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1, INTERACTION_TYPE_BROWSER = 2, INTERACTION_TYPE_DOWNLOAD = 4;

    public enum RitScenes { CUSTOMIZE_SCENES, GAME_GIFT_BONUS }
}
