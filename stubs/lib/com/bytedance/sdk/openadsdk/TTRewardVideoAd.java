package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the TT ad SDK's reward video (an ad service, not rebuilt): a full-screen
 * placeholder watched to the end, so it reports the video complete, then closes.
 */
public class TTRewardVideoAd {

    private final View view;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(Context context) {
        view = Placeholder.view(context, "激励视频广告", 0xFF8E24AA, () -> listener.onAdShow());
        view.setOnClickListener(v -> listener.onAdVideoBarClick());
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onVideoComplete();

        void onAdClose();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Placeholder.showFullScreen(activity, view, () -> {
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }
}
