/*
 * Butter Knife binding for ConfigFragment. The constructor looks up seven views by id in the given
 * root and assigns them to the fragment's fields, and unbind sets those fields to null so the
 * fragment stops holding the views. Each lookup uses Utils.findRequiredViewAsType, which fails
 * with a message naming the field when the id is missing or the view has another type. unbind
 * clears its target reference first, so a second call throws IllegalStateException.
 */
package com.yc.dwf720.controller;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovel.hlzp2048.R;

public class ConfigFragment_ViewBinding implements Unbinder {
  private ConfigFragment target;

  /**
   * source must be the inflated fragment layout that contains all seven ids.
   */
  public ConfigFragment_ViewBinding(ConfigFragment target, View source) {
    this.target = target;

    target.tvDetectionState = Utils.findRequiredViewAsType(source, R.id.tv_detection_state, "field 'tvDetectionState'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    target.tvBtnStart = Utils.findRequiredViewAsType(source, R.id.tv_btn_start, "field 'tvBtnStart'", TextView.class);
    target.tvBtnSystem = Utils.findRequiredViewAsType(source, R.id.tv_btn_system, "field 'tvBtnSystem'", TextView.class);
    target.tvBtnExplain = Utils.findRequiredViewAsType(source, R.id.tv_btn_explain, "field 'tvBtnExplain'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_config, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConfigFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetectionState = null;
    target.tvMobile = null;
    target.tvSystem = null;
    target.tvBtnStart = null;
    target.tvBtnSystem = null;
    target.tvBtnExplain = null;
    target.recyclerView = null;
  }
}
