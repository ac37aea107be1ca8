package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the TT ad SDK's entry point (an ad service, not rebuilt): init, then the manager.
 */
public class TTAdSdk {

    private static TTAdManager sManager;

    /**
     * This stub ignores the config; the real SDK reads its app settings from it.
     */
    public static void init(Context context, TTAdConfig config) {
        sManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return sManager;
    }
}
