/*
 * Binds each BillOrder to one item_bill row: order number, time, coupon, amount paid, invoice
 * amount and selection state, with every money value prefixed by ¥ and formatted to two decimals
 * through AppUtils.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.manager.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.BillOrder;
import com.syririo.linahu.aliuser.util.AppUtils;

public class BillOrderAdapter extends BaseQuickAdapter<BillOrder, BaseViewHolder> {
    public BillOrderAdapter() {
        super(R.layout.item_bill);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BillOrder item) {
        // The paid amount gets the （含税） suffix whenever isIncludeTax is not 0, so 0 yields ¥ plus
        // the amount and 1 yields ¥, the amount and （含税）; selection is read from the public
        // isCheck field, and tv_detail is registered for item-child clicks.
        helper.setText(R.id.tv_order_number,item.getOrderNumber())//订单号
                .setText(R.id.tv_time,item.getCreateTime())//订单时间
                .setText(R.id.tv_coupon,"¥"+AppUtils.formatTwoDecimals(item.getCouponAmount()))//优惠金额
                .setText(R.id.tv_money_actual,item.getIsIncludeTax()==0?"¥"+AppUtils.formatTwoDecimals(item.getMoneyActual())
                        :"¥"+AppUtils.formatTwoDecimals(item.getMoneyActual())+"（含税）")//实付金额
                .setText(R.id.tv_bill_money,"¥"+AppUtils.formatTwoDecimals(item.getBillMoney()))//发票金额
                .setChecked(R.id.cb_check,item.isCheck)//是否选中
                .addOnClickListener(R.id.tv_detail)//查看详情
        ;
    }
}
