/*
 * Binds each tab's name, selected state and count into the item_tab layout.
 */
package com.syririo.linahu.aliuser.module.common.adapter;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.other.Tab;

public class TabAdapter extends BaseQuickAdapter<Tab, BaseViewHolder> {

    public TabAdapter() {
        super(R.layout.item_tab);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Tab item) {
        // The count is turned into text before it is set, since an int would be read as a resource
        // id. Its view is shown only when the count is above zero.
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_count,""+item.getCount())
                .setGone(R.id.tv_count,item.getCount()>0);
        ((TextView)(helper.getView(R.id.tv_name))).setSelected(item.isSelected());
    }
}
