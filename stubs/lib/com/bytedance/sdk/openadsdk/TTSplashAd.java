package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the TT ad SDK's splash ad (an ad service, not rebuilt): a placeholder view that
 * reports itself shown once it is on screen, then times over.
 */
public class TTSplashAd {

    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = Placeholder.view(context, "开屏广告", 0xFF1E88E5, () -> {
            listener.onAdShow(getSplashView(), 1);
            Placeholder.later(() -> listener.onAdTimeOver());
        });
        view.setOnClickListener(v -> listener.onAdClicked(v, 1));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
