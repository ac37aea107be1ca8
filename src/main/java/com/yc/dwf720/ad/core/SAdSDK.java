package com.yc.dwf720.ad.core;

import com.yc.dwf720.ad.ttad.TTGameSDK;

/**
 * Hands out the app's one ad SDK.
 */
public class SAdSDK {

    private static ISGameSDK sImpl;

    /**
     * synchronized, so two threads asking at once share one instance.
     */
    public static synchronized ISGameSDK getImpl() {
        if (sImpl == null) {
            sImpl = new TTGameSDK();
        }
        return sImpl;
    }
}
