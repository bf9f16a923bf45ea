package com.bytedance.bdtracker;

public class StartupState {
    /**
     * True once the app went through start-up: ScratchActivity sets it on a cold start before
     * handing on to SplashActivity, which sends the start-up counts only while it is set.
     */
    public static boolean launched;
}
