/*
 * Lists an order's tools, each row showing the tool name and its price prefixed with "¥" after
 * AppUtils.formatTwoDecimals.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.util.AppUtils;

public class ToolsPriceAdapter extends BaseQuickAdapter<OrderDetail.OrderToolsBean, BaseViewHolder> {
    public ToolsPriceAdapter() {
        super(R.layout.item_order_tools);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDetail.OrderToolsBean item) {
        // BaseViewHolder.setText returns the holder, which lets both fields of one row be set in a
        // single chain.
        helper.setText(R.id.tv_tools_name, item.getTools_name())
                .setText(R.id.tv_tools_price, "¥" + AppUtils.formatTwoDecimals(item.getTools_price()));
    }
}
