package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the TT ad SDK (an ad service, not rebuilt): what every shown ad is here, a plain
 * coloured block with its kind written on it. It reports itself shown once it is on screen, a tap
 * on it is a click, and a full-screen one closes by itself a few seconds later, like a viewer who
 * watches to the end.
 */
class Placeholder {

    static final long SHOW_MILLIS = 3000;

    static TextView view(Context context, String label, int color, Runnable onShow) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setTextSize(20);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setMinHeight((int) (100 * context.getResources().getDisplayMetrics().density));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    static void showFullScreen(Activity activity, View view, Runnable onEnd) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        later(() -> {
            dialog.dismiss();
            onEnd.run();
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, SHOW_MILLIS);
    }
}
