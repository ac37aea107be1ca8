/*
 * Unbinder that assigns TextDialog's six view fields by id from a source view and nulls them on
 * unbind; the one-argument form searches the dialog window's decor view.
 */
package com.yc.dwf720.view.wdigets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovel.hlzp2048.R;

public class TextDialog_ViewBinding implements Unbinder {
    private TextDialog target;

    @UiThread
    public TextDialog_ViewBinding(TextDialog target) {
        // The decor view must already contain the dialog_text content, or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextDialog_ViewBinding(TextDialog target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the stated class; the
        // string names the field in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn_next, "field 'tvBtn'", TextView.class);
        target.tvDownNumber = Utils.findRequiredViewAsType(source, R.id.tv_down_number, "field 'tvDownNumber'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.clFeed = Utils.findRequiredViewAsType(source, R.id.cl_feed, "field 'clFeed'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        TextDialog target = this.target;
        // unbind works once; a second call throws IllegalStateException because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the dialog's references to its views, so TextDialog must not
        // use them after unbind.
        target.tvTitle = null;
        target.tvDes = null;
        target.tvBtn = null;
        target.tvDownNumber = null;
        target.ivClose = null;
        target.clFeed = null;
    }
}
