package com.kk.securityhttp.utils;

import android.util.Log;

/**
 * Stand-in for the maker's securityhttp library (not available): the app's debug log.
 */
public class LogUtil {

    private static final String TAG = "securityhttp";

    public static void msg(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
