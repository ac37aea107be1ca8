/*
 * Holds the init response parsed by fastjson, where each JSONField annotation maps a server key to
 * a field, and derives ad settings from it. getAdConfigInfo takes each ad type's position key from
 * AdTypeUtils and looks it up in the csj ad list through getAdNode, using fixed default codes when
 * a lookup fails or no csj app id is set. getIp and getUserId fill defaults for empty values and
 * store them back into their fields.
 */
package com.yc.dwf720.model.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.yc.dwf720.App;
import com.yc.dwf720.ad.core.AdConfigInfo;
import com.yc.dwf720.ad.core.AdType;
import com.yc.dwf720.utils.AdTypeUtils;

import java.util.List;

public class InitInfo {


    @JSONField(name = "user_id")
    private String userId;

    private String ip;

    @JSONField(name = "csj_media_id")
    private String csjAppid;

    @JSONField(name = "tx_media_id")
    private String txAppId;

    @JSONField(name = "csj_ad_list")
    private List<AdNode> csjAds;

    @JSONField(name = "tx_ad_list")
    private List<AdNode> txAds;


    @JSONField(name = "tui_info")
    private GameInfo tuiInfo;

    @JSONField(name = "down_app_info")
    private DownloadInfo downloadInfo;

    @JSONField(name = "ad_report")
    private UploadLogInfo uploadLogInfo;


    public GameInfo getTuiInfo() {
        return tuiInfo;
    }

    public void setTuiInfo(GameInfo tuiInfo) {
        this.tuiInfo = tuiInfo;
    }

    /**
     * Linear search that returns the first node whose position or code equals the argument, or
     * null when the list is null or nothing matches; with nodes A(code "spa_ad") then B(position
     * "spa_ad"), searching "spa_ad" returns A.
     */
    public AdNode getAdNode(String position) {
        if (csjAds == null) {
            return null;
        }
        for (int i = 0; i < csjAds.size(); i++) {
            if (csjAds.get(i).getPosition().equals(position)) {
                return csjAds.get(i);
            }
            if (csjAds.get(i).getCode().equals(position)) {
                return csjAds.get(i);
            }
        }
        return null;
    }


    /**
     * Cached result: rebuilt on every call while a csj app id is present, otherwise kept as
     * whatever was set or built before.
     */
    private AdConfigInfo adConfigInfo;

    public AdConfigInfo getAdConfigInfo() {
        // A non-empty csj app id always yields a freshly built config, discarding any value passed
        // to setAdConfigInfo.
        if (!TextUtils.isEmpty(csjAppid)) {
        adConfigInfo = new AdConfigInfo();
        adConfigInfo.setAppId(csjAppid);
        adConfigInfo.setAppName(App.getApp().getAppName());
            // Each type maps to a position key, e.g. SPLASH to "spa_ad"; a node found there
            // supplies its code, otherwise a fixed default string is used.
            AdNode splash = getAdNode(AdTypeUtils.getPosition().get(AdType.SPLASH));
            if (splash != null) {
                adConfigInfo.setSplash(splash.getCode());
            }else {
                adConfigInfo.setSplash("YOUR_SPLASH_CODE_ID");
            }
            AdNode reward = getAdNode(AdTypeUtils.getPosition().get(AdType.VIDEO_REWARD));
            if (reward != null) {
                adConfigInfo.setVideoReward(reward.getCode());
            }else {
                adConfigInfo.setVideoReward("YOUR_REWARD_VIDEO_CODE_ID");
            }
            AdNode inster = getAdNode(AdTypeUtils.getPosition().get(AdType.INSERT));
            if (inster != null) {
                adConfigInfo.setInster(inster.getCode());
            }else {
                adConfigInfo.setInster("YOUR_INSERT_CODE_ID");
            }
            // The VIDEO type fills the vertical video slot of the config.
            AdNode video = getAdNode(AdTypeUtils.getPosition().get(AdType.VIDEO));
            if (video != null) {
                adConfigInfo.setVideoVertical(video.getCode());
            }else {
                adConfigInfo.setVideoVertical("YOUR_FULL_VIDEO_CODE_ID");
            }
            AdNode feed = getAdNode(AdTypeUtils.getPosition().get(AdType.FEED));
            if (feed != null) {
                adConfigInfo.setFeed(feed.getCode());
            }else {
                adConfigInfo.setFeed("YOUR_FEED_CODE_ID");
            }

        adConfigInfo.setDebug(false);
        }

        // Reached with a null field only when the app id is empty and nothing was set or built
        // earlier, so the method never returns null.
        if (adConfigInfo == null) {
            adConfigInfo = new AdConfigInfo();
            adConfigInfo.setAppId("YOUR_CSJ_APP_ID");
            adConfigInfo.setAppName(App.getApp().getAppName());
            adConfigInfo.setSplash("YOUR_SPLASH_CODE_ID");
            adConfigInfo.setInster("YOUR_INSERT_CODE_ID");
            adConfigInfo.setFeed("YOUR_FEED_CODE_ID");
            adConfigInfo.setVideoReward("YOUR_REWARD_VIDEO_CODE_ID");
            adConfigInfo.setVideoVertical("YOUR_FULL_VIDEO_CODE_ID");
            adConfigInfo.setDebug(false);
        }
        return adConfigInfo;
    }

    public void setAdConfigInfo(AdConfigInfo adConfigInfo) {
        this.adConfigInfo = adConfigInfo;
    }


    public String getIp() {
        // The ad_report section's ip replaces the top-level ip whenever that section exists, even
        // if its ip is empty; an empty result then falls back to a fixed literal address, which is
        // also written into the field.
        if (uploadLogInfo != null) {
            ip = uploadLogInfo.getIp();
        }
        if (TextUtils.isEmpty(ip)) {
            ip="203.0.113.10";
        }
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUserId() {
        // Turns a null id into an empty string and stores it, so request parameters built from it
        // never get null.
        if (TextUtils.isEmpty(userId)) {
            userId = "";
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCsjAppid() {
        return csjAppid;
    }

    public void setCsjAppid(String csjAppid) {
        this.csjAppid = csjAppid;
    }

    public String getTxAppId() {
        return txAppId;
    }

    public void setTxAppId(String txAppId) {
        this.txAppId = txAppId;
    }

    public List<AdNode> getCsjAds() {
        return csjAds;
    }

    public void setCsjAds(List<AdNode> csjAds) {
        this.csjAds = csjAds;
    }

    public List<AdNode> getTxAds() {
        return txAds;
    }

    public void setTxAds(List<AdNode> txAds) {
        this.txAds = txAds;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public UploadLogInfo getUploadLogInfo() {
        return uploadLogInfo;
    }

    public void setUploadLogInfo(UploadLogInfo uploadLogInfo) {
        this.uploadLogInfo = uploadLogInfo;
    }
}
