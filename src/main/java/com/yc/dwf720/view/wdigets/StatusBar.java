/*
 * View from view_status_bar whose stub child is sized at construction to the system status bar
 * height, so content placed below it clears the status bar.
 */
package com.yc.dwf720.view.wdigets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.minovel.hlzp2048.R;
import com.kk.utils.ScreenUtil;

public class StatusBar extends BaseView {

    @BindView(R.id.view_stub)
    View mStubView;

    public StatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int statusBarSize = ScreenUtil.dip2px(context, 12);
        // getIdentifier returns 0 when the platform has no status_bar_height dimen; in that case
        // the size stays at 12 passed through ScreenUtil.dip2px.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) statusBarSize = getResources().getDimensionPixelSize(resourceId);
        mStubView.getLayoutParams().height = statusBarSize;
        // Setting the same params object again makes the view request a new layout with the new
        // height.
        mStubView.setLayoutParams(mStubView.getLayoutParams());
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_status_bar;
    }
}
