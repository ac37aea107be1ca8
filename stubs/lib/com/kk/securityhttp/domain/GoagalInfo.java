package com.kk.securityhttp.domain;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the maker's securityhttp library (not available): the app's own package info and
 * the channel it came from (none here).
 */
public class GoagalInfo {

    private static final GoagalInfo sInstance = new GoagalInfo();

    public ChannelInfo channelInfo;
    private PackageInfo packageInfo;

    public static GoagalInfo get() {
        return sInstance;
    }

    public void init(Context context) {
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }
}
