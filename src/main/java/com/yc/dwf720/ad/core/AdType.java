/*
 * Ad formats a caller chooses when asking ISGameSDK.showAd for an ad.
 */
package com.yc.dwf720.ad.core;

public enum AdType {
    SPLASH, VIDEO,VIDEO_HORIZON,VIDEO_REWARD_HORIZON,VIDEO_REWARD,INSERT,EXPRESS,FEED;
}
