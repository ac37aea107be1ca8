/*
 * Non-cancelable dialog from dialog_text that shows a title, an HTML description and one button,
 * with a countdown that starts from the number in tv_down_number. When the countdown reaches zero,
 * the close icon appears and the dialog becomes cancelable. The button and the close icon each
 * dismiss the dialog and then notify the listener. The title, description, button text and
 * alignment come from the constructor and are applied in initViews.
 */
package com.yc.dwf720.view.wdigets;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.minovel.hlzp2048.R;
import com.yc.dwf720.controller.BaseDialog;
import com.jakewharton.rxbinding4.view.RxView;
import com.kk.securityhttp.utils.VUiKit;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TextDialog extends BaseDialog {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_btn_next)
    TextView tvBtn;
    @BindView(R.id.tv_down_number)
    TextView tvDownNumber;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.cl_feed)
    ConstraintLayout clFeed;
    private OnViewClickListener onViewClickListener;
    private String title;
    private String des;
    /**
     * Any nonzero value centers the description horizontally; zero leaves the gravity set by the
     * layout.
     */
    private int centerHorizontal = 0;
    private String btn;

    public TextDialog(Context context, String title, String des, String btn, int centerHorizontal) {
        super(context);
        this.title = title;
        this.des = des;
        this.btn = btn;
        this.centerHorizontal = centerHorizontal;
    }


    @Override
    protected void initViews() {
        RxView.clicks(ivClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unit -> {
            dismiss();
            if (onViewClickListener != null) onViewClickListener.clickClose();
        });
        if (centerHorizontal != 0) tvDes.setGravity(Gravity.CENTER_HORIZONTAL);
        tvTitle.setText(title);
        // des is parsed as HTML, so tags such as <b> render as styling rather than as literal
        // text.
        tvDes.setText(Html.fromHtml(des));
        tvBtn.setText(btn);
        RxView.clicks(tvBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unit -> {
            dismiss();
            if (onViewClickListener != null)onViewClickListener.clickNext();
        });
        // Back presses and outside taps cannot close the dialog until down reaches zero and turns
        // cancelable back on.
        setCancelable(false);
        down();
    }

    /**
     * Each call reads the current number from tvDownNumber, and the AtomicInteger gives the
     * delayed lambda a value it can change. For "3", the text becomes 2, 1 and then 0, one second
     * apart, and the call that reads 0 shows ivClose. The text must parse as an int, or parseInt
     * throws NumberFormatException.
     */
    private void down() {
        AtomicInteger number = new AtomicInteger(Integer.parseInt(tvDownNumber.getText().toString()));
        if (number.get() == 0){
            ivClose.setVisibility(View.VISIBLE);
            setCancelable(true);
            return;
        }
        VUiKit.postDelayed(1000,() -> {
            tvDownNumber.setText("" + number.decrementAndGet());
            down();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_text;
    }

    public interface OnViewClickListener{
        void clickClose();
        void clickNext();
    }

    public void setOnViewClickListener(OnViewClickListener listener){
        onViewClickListener = listener;
    }

    public ConstraintLayout getClFeed() {
        return clFeed;
    }
}
