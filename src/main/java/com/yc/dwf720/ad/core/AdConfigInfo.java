/*
 * Plain holder built by InitInfo.getAdConfigInfo and read by TTGameSDK. appId, appName and debug
 * go to the SDK's init, and each slot string is the code id loaded for one AdType: splash for
 * SPLASH, videoReward for VIDEO_REWARD, videoVertical for VIDEO, inster for INSERT, feed for FEED.
 */
package com.yc.dwf720.ad.core;

/**
 * The ad SDK's app id and name and the code id of each ad slot.
 */
public class AdConfigInfo {

    private String appId;
    private String appName;
    /**
     * Each slot field is null until set; TTGameSDK hands it straight to AdSlot.Builder.setCodeId.
     */
    private String splash;
    private String videoReward;
    private String inster;
    private String videoVertical;
    private String feed;
    /**
     * Passed through to the TT SDK's init by TTGameSDK.initAd.
     */
    private boolean debug;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getSplash() {
        return splash;
    }

    public void setSplash(String splash) {
        this.splash = splash;
    }

    public String getVideoReward() {
        return videoReward;
    }

    public void setVideoReward(String videoReward) {
        this.videoReward = videoReward;
    }

    public String getInster() {
        return inster;
    }

    public void setInster(String inster) {
        this.inster = inster;
    }

    public String getVideoVertical() {
        return videoVertical;
    }

    public void setVideoVertical(String videoVertical) {
        this.videoVertical = videoVertical;
    }

    public String getFeed() {
        return feed;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
