/*
 * Fills each item_rent_tools row with the tool's name and count. It registers the minus and plus
 * buttons as child clicks, so count changes are left to whatever child-click listener the
 * adapter's owner sets.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.Tools;

public class ToolsRentAdapter extends BaseQuickAdapter<Tools,BaseViewHolder> {
    public ToolsRentAdapter(){super(R.layout.item_rent_tools);}
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Tools item) {
        helper.setText(R.id.tv_tools_name,item.getName())
                .setText(R.id.et_tools_count,""+item.getCount())
                .addOnClickListener(R.id.btn_minus)
                .addOnClickListener(R.id.btn_plus);

    }
}
