/*
 * Modal loading dialog on BaseDialog using layout dialog_loading. show(String) sets the message
 * text and opens the dialog if it isn't already showing, so repeated calls while it is open only
 * replace the text. The back key closes it only while canCancel is true.
 */
package com.yc.dwf720.controller;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.R;

public class LoadingDialog extends BaseDialog {


    @BindView(com.minovel.hlzp2048.R.id.ll_process)
    LinearLayout mProcessView;

    /**
     * The message id comes from com.chad.library.R, while ll_process comes from the app's own R.
     */
    @BindView(R.id.message)
    TextView mMessageTv;

    private boolean canCancel;

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public LoadingDialog(Context context) {
        super(context);
    }

    public void show(String message) {
        mMessageTv.setText(message);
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
        return com.minovel.hlzp2048.R.layout.dialog_loading;
    }
}
