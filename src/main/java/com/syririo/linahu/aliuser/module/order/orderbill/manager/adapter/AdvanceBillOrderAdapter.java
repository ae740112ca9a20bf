/*
 * Binds each AdvanceBillOrder to one item_advance_bill row for the advance-invoice list. Each row
 * shows the text fields, a payment total with ¥ and two decimals, the tax label's visibility and
 * the row's check box. Selection and navigation are handled by the hosting view.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.manager.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.AdvanceBillOrder;
import com.syririo.linahu.aliuser.util.AppUtils;

public class AdvanceBillOrderAdapter extends BaseQuickAdapter<AdvanceBillOrder, BaseViewHolder> {
    public AdvanceBillOrderAdapter() {
        super(R.layout.item_advance_bill);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AdvanceBillOrder item) {
        // The check box follows the bean's isCheck flag, so redrawing after a toggle updates it;
        // tax label visibility follows whether isIncludeTax equals 1, and tv_detail taps go to the
        // item-child listener rather than the row click.
        helper.setText(R.id.tv_order_number,item.getOrderNumber())//订单号
                .setText(R.id.tv_time,item.getCreateTime())//订单时间
                .setText(R.id.tv_owner,item.getOwnerName())//业主
                .setText(R.id.tv_work_address,item.getWorkAddress())//工作地址
                .setText(R.id.tv_money,"¥"+ AppUtils.formatTwoDecimals(item.getTotalPaymentMoney()))//支付总额
                .setGone(R.id.tv_tax, item.getIsIncludeTax() ==1)//是否含税
                .setChecked(R.id.cb_check,item.isCheck())//是否选中
                .addOnClickListener(R.id.tv_detail)//查看详情
        ;

    }
}
