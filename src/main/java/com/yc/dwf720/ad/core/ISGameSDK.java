/*
 * Contract for an ad SDK wrapper: initAd and initUser report their result through InitAdCallback,
 * and showAd reports ad events through AdCallback, with one overload also taking a ViewGroup to
 * hold a banner.
 */
package com.yc.dwf720.ad.core;

import android.content.Context;
import android.view.ViewGroup;

public interface ISGameSDK {

    public void initAd(Context context, AdConfigInfo adConfigInfo, InitAdCallback initAdCallback);

    public void initUser(Context context, InitAdCallback initAdCallback);

    public void showAd(Context context, AdType type, AdCallback adCallback);

    public void showAd(Context context, AdType type, AdCallback adCallback, ViewGroup bannerContainer);

}
