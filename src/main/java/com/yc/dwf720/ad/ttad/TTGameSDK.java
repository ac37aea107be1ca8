/*
 * Adapts the TT ad SDK to ISGameSDK. initAd stores the config and starts the SDK through
 * TTAdManagerHolder, and only a successful init sets the initialized flag; until then every showAd
 * answers onNoAd at once, so initAd has to come first. showAd makes a fresh TTAdNative for the
 * context, picks the slot code by AdType and loads the ad. Once loaded, the SDK's listener is
 * hooked to the one AdCallback: load errors become onNoAd, shows onPresent, clicks onClick, video
 * ends onComplete, and closes or time-outs onDismissed. Splash and feed views go into the given
 * container; reward, full-screen and insert ads are shown over the activity found from the
 * context.
 */
package com.yc.dwf720.ad.ttad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.yc.dwf720.ad.core.AdCallback;
import com.yc.dwf720.ad.core.AdConfigInfo;
import com.yc.dwf720.ad.core.AdError;
import com.yc.dwf720.ad.core.AdType;
import com.yc.dwf720.ad.core.ISGameSDK;
import com.yc.dwf720.ad.core.InitAdCallback;
import com.yc.dwf720.utils.CommonUtils;

import java.util.List;

/**
 * The app's ad SDK over the TT ad SDK: each AdType is loaded from its slot of the AdConfigInfo
 * and every stage of the ad is reported to the AdCallback.
 */
public class TTGameSDK implements ISGameSDK {

    /**
     * Milliseconds the splash load may take, passed as the timeout argument of loadSplashAd.
     */
    private static final int SPLASH_TIMEOUT = 3000;
    /**
     * Code for failures raised here rather than by the SDK: not yet initialized, or an AdType with
     * no slot.
     */
    private static final int ERROR_NO_AD = -1;

    private AdConfigInfo adConfigInfo;
    /**
     * False until the SDK reports a successful init; a failed init leaves it false, so showAd
     * keeps declining unless initAd is called again.
     */
    private boolean initialized;

    @Override
    public void initAd(Context context, AdConfigInfo adConfigInfo, InitAdCallback initAdCallback) {
        this.adConfigInfo = adConfigInfo;
        // The inner callback wraps the caller's so the flag is set before the caller hears of
        // success; a caller that shows an ad from onSuccess therefore gets through.
        TTAdManagerHolder.init(context, adConfigInfo.getAppId(), adConfigInfo.getAppName(), adConfigInfo.isDebug(), new InitAdCallback() {
            @Override
            public void onSuccess() {
                initialized = true;
                initAdCallback.onSuccess();
            }

            @Override
            public void onFailure(AdError error) {
                initAdCallback.onFailure(error);
            }
        });
    }

    @Override
    public void initUser(Context context, InitAdCallback initAdCallback) {
        // This SDK needs no user set-up, so success is reported at once and synchronously.
        initAdCallback.onSuccess();
    }

    @Override
    public void showAd(Context context, AdType type, AdCallback adCallback) {
        // Same as the four-argument form with a null container; the video and insert types don't
        // use one.
        showAd(context, type, adCallback, null);
    }

    @Override
    public void showAd(Context context, AdType type, AdCallback adCallback, ViewGroup bannerContainer) {
        // Checked before anything touches the SDK or adConfigInfo, both of which initAd sets up.
        if (!initialized) {
            adCallback.onNoAd(new AdError(ERROR_NO_AD, "ad sdk is not init"));
            return;
        }
        // A new loader per call, bound to this context; every showAd loads afresh and nothing is
        // preloaded or cached.
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(context);
        // Resolved once up front, because the reward, full-screen and insert ads need an Activity
        // to be shown over.
        Activity activity = CommonUtils.findActivity(context);
        switch (type) {
            case SPLASH:
                adNative.loadSplashAd(slot(adConfigInfo.getSplash()), new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        adCallback.onNoAd(new AdError(code, message));
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        // The SDK's own time-over is reported as onDismissed, the same event the
                        // other types send on close.
                        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int adType) {
                                adCallback.onClick();
                            }

                            @Override
                            public void onAdShow(View view, int adType) {
                                adCallback.onPresent();
                            }

                            @Override
                            public void onAdTimeOver() {
                                adCallback.onDismissed();
                            }
                        });
                        // The splash view replaces whatever the container held.
                        bannerContainer.removeAllViews();
                        bannerContainer.addView(ad.getSplashView());
                    }
                }, SPLASH_TIMEOUT);
                break;
            // onComplete is reported apart from onDismissed, so the caller can tell a finished
            // video from one closed early.
            case VIDEO_REWARD:
                adNative.loadRewardVideoAd(slot(adConfigInfo.getVideoReward()), new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        adCallback.onNoAd(new AdError(code, message));
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                adCallback.onPresent();
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                adCallback.onClick();
                            }

                            @Override
                            public void onVideoComplete() {
                                adCallback.onComplete();
                            }

                            @Override
                            public void onAdClose() {
                                adCallback.onDismissed();
                            }
                        });
                        // Shown as soon as it loads; the ad object isn't kept anywhere else.
                        ad.showRewardVideoAd(activity);
                    }
                });
                break;
            // VIDEO loads the videoVertical slot as a full-screen video, and its events map the
            // same way as the reward video's.
            case VIDEO:
                adNative.loadFullScreenVideoAd(slot(adConfigInfo.getVideoVertical()), new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        adCallback.onNoAd(new AdError(code, message));
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                adCallback.onPresent();
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                adCallback.onClick();
                            }

                            @Override
                            public void onVideoComplete() {
                                adCallback.onComplete();
                            }

                            @Override
                            public void onAdClose() {
                                adCallback.onDismissed();
                            }
                        });
                        ad.showFullScreenVideoAd(activity);
                    }
                });
                break;
            case INSERT:
                // A null container makes the shared listener show this ad as an interaction pop-up
                // over the activity.
                adNative.loadInteractionExpressAd(slot(adConfigInfo.getInster()), expressListener(adCallback, null, activity));
                break;
            case FEED:
                adNative.loadNativeExpressAd(slot(adConfigInfo.getFeed()), expressListener(adCallback, bannerContainer, activity));
                break;
            default:
                // Reached by any AdType without a case above; the message names the type.
                adCallback.onNoAd(new AdError(ERROR_NO_AD, "no slot for " + type));
        }
    }

    /**
     * A feed ad goes into its container once rendered; an insert ad is shown over the activity.
     */
    private TTAdNative.NativeExpressAdListener expressListener(AdCallback adCallback, ViewGroup container, Activity activity) {
        return new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                adCallback.onNoAd(new AdError(code, message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad of the loaded list is used.
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int adType) {
                        adCallback.onClick();
                    }

                    @Override
                    public void onAdShow(View view, int adType) {
                        adCallback.onPresent();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The container decides the form. Null means an insert ad shown over the
                        // activity; otherwise it is a feed ad that replaces the container's views
                        // at full width and its own height.
                        if (container == null) {
                            ad.showInteractionExpressAd(activity);
                            return;
                        }
                        container.removeAllViews();
                        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }

                    @Override
                    public void onAdDismiss() {
                        adCallback.onDismissed();
                    }
                });
                // Placement waits for onRenderSuccess; nothing is added to a view before that.
                ad.render();
            }
        };
    }

    private static AdSlot slot(String codeId) {
        // Only the code id is set, and a null code id from the config goes to the builder as is.
        return new AdSlot.Builder().setCodeId(codeId).build();
    }
}
