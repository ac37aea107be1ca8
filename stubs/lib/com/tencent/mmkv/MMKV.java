/*
 * Backs MMKV's calls with one private SharedPreferences file written through apply();
 * defaultMMKV() gives null until initialize() runs.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Tencent's MMKV, whose real store is native-only: the same calls over
 * SharedPreferences.
 */
public class MMKV {

    private static MMKV sDefault;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static void initialize(Context context) {
        sDefault = new MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public static MMKV defaultMMKV() {
        return sDefault;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return true;
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
