package com.yc.dwf720.view.wdigets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * A compound view: inflates getLayoutId() into itself and binds its views while it is made.
 */
public abstract class BaseView extends FrameLayout {

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attached to this FrameLayout. getLayoutId runs inside the super chain before subclass
        // fields are set, so it must not read them.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);
    }

    public abstract int getLayoutId();
}
