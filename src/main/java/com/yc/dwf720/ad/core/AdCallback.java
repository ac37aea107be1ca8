/*
 * Callback for a showAd request, from display through dismissal or no ad.
 */
package com.yc.dwf720.ad.core;

public interface AdCallback {
    void onPresent();
    void onClick();
    void onComplete();
    void onDismissed();
    void onNoAd(AdError adError);
    void onAdSkip();
}
