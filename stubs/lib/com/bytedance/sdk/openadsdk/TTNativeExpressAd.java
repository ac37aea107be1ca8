package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the TT ad SDK's express ad (an ad service, not rebuilt): a placeholder view,
 * placed by the app (feed) or shown full-screen until it closes by itself (insert).
 */
public class TTNativeExpressAd {

    private final View view;
    private AdInteractionListener listener;

    TTNativeExpressAd(Context context, String label, int color) {
        view = Placeholder.view(context, label, color, () -> listener.onAdShow(getExpressAdView(), 2));
        view.setOnClickListener(v -> listener.onAdClicked(v, 2));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub always reports success; the real SDK can also report a render failure.
     */
    public void render() {
        Placeholder.post(() -> listener.onRenderSuccess(view, view.getWidth(), view.getHeight()));
    }

    public View getExpressAdView() {
        return view;
    }

    public void showInteractionExpressAd(Activity activity) {
        Placeholder.showFullScreen(activity, view, () -> listener.onAdDismiss());
    }
}
