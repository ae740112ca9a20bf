/*
 * Draws each BillAccount as one item_confirm_payment row. Amounts are formatted to two decimals
 * and the order code goes through AuthFlowUtils. The per-row total is payment_money plus
 * interest_live plus liquidated_damages_live, the same sum the bill view adds up for checked rows.
 * The checkbox mirrors the row's check flag, while toggling happens in the view's item click
 * handler; tv_more clicks go to the child click listener. Rows with order_state 0 and
 * operate_state 4 or 7 show the overdue hint and the checkbox_normal background, and all others
 * use checkbox_select. A payment_state of 12 shows the actual payment date and the accumulated
 * total.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay;

import android.support.annotation.NonNull;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.BillAccount;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;

public class BillAcountWithUnPayAdapter extends BaseQuickAdapter<BillAccount, BaseViewHolder> {
    private boolean hideCheckBox;
    public  BillAcountWithUnPayAdapter() {
        super(R.layout .item_confirm_payment);
    }
    /**
     * The checkbox area is shown unless this is set to true; convert reads the flag on every
     * bind.
     */
    public void setHideCheckBox(boolean hideCheckBox) {
        this.hideCheckBox = hideCheckBox;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, BillAccount item) {

        helper.setText(R.id.tv_original_number,"总单编号："+item.getOriginal_number())
        .setText(R.id.tv_amount,AppUtils.formatTwoDecimals(item.getOrder_money()))
        .setText(R.id.tv_accumulated_interest,AppUtils.formatTwoDecimals(item.getInterest_live()))
        .setText(R.id.tv_liquidated_damages,AppUtils.formatTwoDecimals(item.getLiquidated_damages_live()))
        .setText(R.id.tv_total_payment,AppUtils.formatTwoDecimals(item.getPayment_money()
                    +item.getInterest_live()+item.getLiquidated_damages_live()))
        .setText(R.id.tv_payment_date_last,"最迟还款日期："+item.getPayment_date_last())
        .setText(R.id.tv_payment_date_actual,"实际还款日期："+item.getPayment_date_actual())
        .setText(R.id.tv_order_code,AuthFlowUtils.formatOrderCode(item.getOrder_code(),0))
        .addOnClickListener(R.id.tv_more)
                .setChecked(R.id.cb_check,item.isCheck())
        .setGone(R.id.tv_overdue_hint,item.getOrder_state()==0&&(item.getOperate_state()==4||item.getOperate_state()==7))
        .setGone(R.id.tv_payment_date_actual,item.getPayment_state()==12)
        .setGone(R.id.tv_total_accumulated, item.getPayment_state() == 12)
         .setGone(R.id.ll_check,!hideCheckBox);
        CheckBox checkBox=helper.getView(R.id.cb_check);

        // Both branches set the background because rows are recycled, so a view reused from an
        // overdue row must not keep its look.
        if(item.getOrder_state()==0&&(item.getOperate_state()==4||item.getOperate_state()==7)){
            checkBox.setBackground(checkBox.getContext().getResources().getDrawable(R.drawable.checkbox_normal));

        }else {
            checkBox.setBackground(checkBox.getContext().getResources().getDrawable(R.drawable.checkbox_select));
        }

    }

}
