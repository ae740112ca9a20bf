/*
 * Renders each paid BillAccount into one list row, formatting money with
 * AppUtils.formatTwoDecimals, and routes clicks on the details label to the owning view's
 * child-click listener.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.payied;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.BillAccount;
import com.syririo.linahu.aliuser.util.AppUtils;

public class BillAccountWithPaiedAdapter extends BaseQuickAdapter<BillAccount, BaseViewHolder> {
    public BillAccountWithPaiedAdapter() {
        super(R.layout.item_bill_account_paid);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BillAccount item) {
        helper.setText(R.id.tv_patriarch_order_num,"总单编号："+item.getOriginal_number())
                .setText(R.id.tv_order_total_amount, AppUtils.formatTwoDecimals(item.getOrder_money()))
                .setText(R.id.tv_interest, AppUtils.formatTwoDecimals(item.getInterest()))
                .setText(R.id.tv_liquidated_damages, AppUtils.formatTwoDecimals(item.getLiquidated_damages()))
                .setText(R.id.tv_order_payment_amount,
                AppUtils.formatTwoDecimals(item.getPayment_money()+item.getInterest()+item.getLiquidated_damages()))
                .setText(R.id.tv_last_payment_date, item.getPayment_date_last())
                .setText(R.id.tv_actual_payment_date,item.getPayment_date_actual())
                .addOnClickListener(R.id.tv_see_details);
    }
}
