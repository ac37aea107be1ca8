/*
 * Unbinder that assigns EditDialog's four view fields by id from a source view and nulls them on
 * unbind; the one-argument form searches the dialog window's decor view.
 */
package com.yc.dwf720.view.wdigets;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovel.hlzp2048.R;

public class EditDialog_ViewBinding implements Unbinder {
    private EditDialog target;

    @UiThread
    public EditDialog_ViewBinding(EditDialog target) {
        // getWindow().getDecorView() needs the dialog's window, and that window must already hold
        // the dialog_edit content for the lookups below to find their ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditDialog_ViewBinding(EditDialog target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so the layout must
        // contain all four views.
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_btn_cancel, "field 'tvCancel'", TextView.class);
        target.tvAffirm = Utils.findRequiredViewAsType(source, R.id.tv_btn_affirm, "field 'tvAffirm'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
        target.clFeed = Utils.findRequiredViewAsType(source, R.id.cl_feed, "field 'clFeed'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        EditDialog target = this.target;
        // A second unbind throws. The fields are nulled after target is cleared, so the dialog no
        // longer holds references to these views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvAffirm = null;
        target.editText = null;
        target.clFeed = null;
    }
}
