/*
 * Unbinder that binds StatusBar's stub field to the view_stub child and clears it on unbind.
 */
package com.yc.dwf720.view.wdigets;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovel.hlzp2048.R;

public class StatusBar_ViewBinding implements Unbinder {
    private StatusBar target;

    @UiThread
    public StatusBar_ViewBinding(StatusBar target) {
        this(target, target);
    }

    @UiThread
    public StatusBar_ViewBinding(StatusBar target, View source) {
        this.target = target;

        // findRequiredView throws if view_stub is absent; StatusBar's constructor uses mStubView
        // without a null check.
        target.mStubView = Utils.findRequiredView(source, R.id.view_stub, "field 'mStubView'");
    }

    @Override
    public void unbind() {
        StatusBar target = this.target;
        // A second unbind throws IllegalStateException because target was nulled by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStubView = null;
    }
}
