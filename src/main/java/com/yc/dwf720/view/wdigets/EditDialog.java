/*
 * Dialog from dialog_edit with a text field, a cancel button and a confirm button. initViews
 * subscribes to both buttons. Each button dismisses the dialog and then reports to the listener,
 * and confirm also passes the trimmed input. Callers register through setOnViewClickListener and
 * can reach cl_feed through getClFeed.
 */
package com.yc.dwf720.view.wdigets;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.minovel.hlzp2048.R;
import com.yc.dwf720.controller.BaseDialog;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

public class EditDialog extends BaseDialog {

    @BindView(R.id.tv_btn_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_btn_affirm)
    TextView tvAffirm;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.cl_feed)
    ConstraintLayout clFeed;
    /**
     * Optional; while it is null, clicks only dismiss the dialog.
     */
    private OnViewClickListener onViewClickListener;

    public EditDialog(Context context) {
        super(context);
    }


    @Override
    protected void initViews() {
        // throttleFirst passes the first click and drops any further clicks within 500 ms, so a
        // quick double tap dismisses the dialog and calls back only once.
        RxView.clicks(tvCancel)
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unit -> {
            dismiss();
            if (onViewClickListener != null) onViewClickListener.clickClose();
        });
        RxView.clicks(tvAffirm)
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unit -> {
            dismiss();
            // The text is read at click time and trimmed, so "  abc " arrives as "abc" and input
            // made only of spaces arrives as an empty string.
            if (onViewClickListener != null) onViewClickListener.clickNext(editText.getText().toString().trim());
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit;
    }

    public interface OnViewClickListener{
        void clickClose();
        void clickNext(String name);
    }

    public void setOnViewClickListener(OnViewClickListener listener){
        onViewClickListener = listener;
    }

    public ConstraintLayout getClFeed() {
        return clFeed;
    }
}
