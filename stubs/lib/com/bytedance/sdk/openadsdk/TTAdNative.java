/*
 * Answers each load on the main looper with a local placeholder ad, or an error when the slot has
 * no code id, making no network request as the real Pangle SDK does; the timeout passed to
 * loadSplashAd is ignored here.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the TT ad SDK's ad loader (an ad service, not rebuilt): every request with a
 * code id gets a placeholder ad (see Placeholder), one without gets an error; both are
 * answered on the main thread, after the call returns.
 */
public class TTAdNative {

    static final int ERROR_NO_CODE_ID = 40006;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        Placeholder.post(() -> {
            if (TextUtils.isEmpty(slot.getCodeId())) listener.onError(ERROR_NO_CODE_ID, "no code id");
            else listener.onSplashAdLoad(new TTSplashAd(context));
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        Placeholder.post(() -> {
            if (TextUtils.isEmpty(slot.getCodeId())) listener.onError(ERROR_NO_CODE_ID, "no code id");
            else listener.onRewardVideoAdLoad(new TTRewardVideoAd(context));
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        Placeholder.post(() -> {
            if (TextUtils.isEmpty(slot.getCodeId())) listener.onError(ERROR_NO_CODE_ID, "no code id");
            else listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(context));
        });
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, "插屏广告", 0xFF00897B);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, "信息流广告", 0xFF546E7A);
    }

    private void loadExpressAd(AdSlot slot, NativeExpressAdListener listener, String label, int color) {
        Placeholder.post(() -> {
            if (TextUtils.isEmpty(slot.getCodeId())) listener.onError(ERROR_NO_CODE_ID, "no code id");
            else listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, label, color)));
        });
    }
}
