/*
 * Loading dialog on BaseDialog using layout dialog_loading2. show(String) sets the message, loads
 * the loading mipmap into ivLoad through Glide, and opens the dialog if it isn't showing. The back
 * key closes it only while canCancel is true.
 */
package com.yc.dwf720.controller;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.minovel.hlzp2048.R;

public class LoadingDialog2 extends BaseDialog {


    @BindView(com.chad.library.R.id.message)
    TextView mMessageTv;

    @BindView(R.id.iv_load)
    ImageView ivLoad;

    private boolean canCancel;

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public LoadingDialog2(Context context) {
        super(context);
    }

    public void show(String message) {
        mMessageTv.setText(message);
        // The image is loaded again on every call, even when the dialog is already visible.
        Glide.with(getContext()).load(R.mipmap.loading).into(ivLoad);
        if (!isShowing()) {
            show();
        }
    }


    @Override
    public void onBackPressed() {
        if (canCancel)
            super.onBackPressed();
    }

    @Override
    protected void initViews() {
        // A setCanCancel(true) made before BaseDialog runs initViews is overwritten here.
        canCancel = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading2;
    }
}
