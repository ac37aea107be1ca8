package com.yc.dwf720.utils;

import android.util.DisplayMetrics;
import android.view.View;

/**
 * Where a popup goes next to its anchor.
 */
public class PopupWindowUtil {

    /**
     * The popup's top-left corner on screen: right-aligned with the screen, below the anchor, or
     * above it when there is not room enough below.
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        DisplayMetrics metrics = anchorView.getResources().getDisplayMetrics();
        // Measured with no limits, so it reports its wanted size before it is laid out.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        // Room below the anchor, e.g. 1920 - 1700 - 100 = 120 px, is less than a 300 px popup, so
        // it opens upward at 1700 - 300 = 1400.
        boolean showUp = metrics.heightPixels - anchorLoc[1] - anchorView.getHeight() < windowHeight;
        int[] windowPos = new int[2];
        // Right edge on the screen's edge, e.g. 1080 - 400 = 680.
        windowPos[0] = metrics.widthPixels - windowWidth;
        windowPos[1] = showUp ? anchorLoc[1] - windowHeight : anchorLoc[1] + anchorView.getHeight();
        return windowPos;
    }
}
