package com.kk.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the maker's utils library (not available): a plain toast.
 */
public class ToastUtil {

    public static void toast2(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
