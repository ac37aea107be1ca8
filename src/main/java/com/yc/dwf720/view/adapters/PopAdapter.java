/*
 * Shows a list of ActionInfo entries as rows from item_pop, writing each action string into
 * tv_pop_name and coloring it by the item's isSelect flag.
 */
package com.yc.dwf720.view.adapters;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.minovel.hlzp2048.R;
import com.yc.dwf720.model.bean.ActionInfo;

import java.util.List;

public class PopAdapter extends BaseQuickAdapter<ActionInfo, BaseViewHolder> {
    public PopAdapter(List<ActionInfo> data){
        super(R.layout.item_pop,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ActionInfo item) {
        helper.setText(R.id.tv_pop_name,item.action);
        // Selected rows get black text and all others gray; both branches set a color, so a
        // recycled row never keeps the previous item's color.
        if (item.isSelect)
            helper.setTextColor(R.id.tv_pop_name, Color.parseColor("#000000"));
        else
            helper.setTextColor(R.id.tv_pop_name, Color.parseColor("#666666"));
    }
}
