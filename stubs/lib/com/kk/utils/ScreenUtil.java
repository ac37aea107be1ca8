package com.kk.utils;

import android.content.Context;

/**
 * Stand-in for the maker's utils library (not available): screen unit conversion.
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
