/*
 * Binds a list of ConfigInfo items into RecyclerView rows inflated from item_config, copying each
 * item's name and action into the row's ConfigView.
 */
package com.yc.dwf720.view.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.minovel.hlzp2048.R;
import com.yc.dwf720.model.bean.ConfigInfo;
import com.yc.dwf720.view.wdigets.ConfigView;

import java.util.List;

public class ConfigAdapter extends BaseQuickAdapter<ConfigInfo, BaseViewHolder> {
    public ConfigAdapter(List<ConfigInfo> data){
        super(R.layout.item_config,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ConfigInfo item) {
        // Both setters run on every bind, so a recycled row never keeps the text of an earlier
        // item.
        ConfigView view = helper.getView(R.id.view_config);
        view.setName(item.name);
        view.setAction(item.action);
    }
}
