package com.kk.securityhttp.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the maker's securityhttp library (not available): runs work on the main thread.
 */
public class VUiKit {

    public static void postDelayed(long delayMillis, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
