/*
 * Lists an order's tools in the sign-order layout, showing name, count and price on each row.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.util.AppUtils;

public class ToolsPriceAdapterWithSignOrder extends BaseQuickAdapter<OrderDetail.OrderToolsBean, BaseViewHolder> {
    public ToolsPriceAdapterWithSignOrder() {
        super(R.layout.item_order_tools_with_sign);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDetail.OrderToolsBean item) {
        // The count is prefixed with "x", so a count of 3 reads "x3"; the price gets "¥" before
        // the AppUtils.formatTwoDecimals result.
        helper.setText(R.id.tv_tools_name, item.getTools_name())
                .setText(R.id.txt_tools_count, "x"+item.getCount())
                .setText(R.id.tv_tools_price, "¥" + AppUtils.formatTwoDecimals(item.getTools_price()));
    }
}
