/*
 * Custom view built from view_config that holds a name label and an action label. The text can
 * come from the tab_item styleable attributes in XML when the view is inflated, or later from
 * setName and setAction, which ConfigAdapter calls for each row.
 */
package com.yc.dwf720.view.wdigets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.minovel.hlzp2048.R;

public class ConfigView extends BaseView {

    @BindView(R.id.tv_config_name)
    TextView tvName;
    @BindView(R.id.tv_config_action)
    TextView tvAction;

    public ConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray is read and recycled before any label is touched. A missing or empty
        // attribute leaves the label's layout text as it is, and the null checks skip the text if
        // the fields are still unbound after super returns.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.tab_item);
        CharSequence text = typedArray.getText(R.styleable.tab_item_tab_name);
        CharSequence action = typedArray.getText(R.styleable.tab_item_tab_action);
        typedArray.recycle();
        if (!TextUtils.isEmpty(text) && tvName != null) tvName.setText(text);
        if (!TextUtils.isEmpty(action) && tvAction != null)tvAction.setText(action);
    }

    public void setName(String name){
        tvName.setText(name);
    }

    public void setAction(String action){
        tvAction.setText(action);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_config;
    }
}
