/*
 * Binds LoadingDialog's message TextView and process LinearLayout by id, from the window's decor
 * view by default or from a given root. unbind sets both fields to null and may run once; the
 * target is cleared first, so a second call throws IllegalStateException.
 */
package com.yc.dwf720.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chad.library.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  public LoadingDialog_ViewBinding(LoadingDialog target) {
    // Searches the whole dialog window, so both ids must exist in the view tree the dialog has
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageTv'", TextView.class);
    target.mProcessView = Utils.findRequiredViewAsType(source, com.minovel.hlzp2048.R.id.ll_process, "field 'mProcessView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageTv = null;
    target.mProcessView = null;
  }
}
