package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the TT ad SDK's full-screen video (an ad service, not rebuilt): a full-screen
 * placeholder watched to the end, so it reports the video complete, then closes.
 */
public class TTFullScreenVideoAd {

    private final View view;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(Context context) {
        view = Placeholder.view(context, "全屏视频广告", 0xFFEF6C00, () -> listener.onAdShow());
        view.setOnClickListener(v -> listener.onAdVideoBarClick());
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onVideoComplete();

        void onAdClose();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        Placeholder.showFullScreen(activity, view, () -> {
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }
}
