/*
 * Binds each stage of a sign order's repayment list to one row. A row shows its amounts to two
 * decimals after a currency sign, the due time, the period, and a status line coloured by state. A
 * pay button appears only when both the row's own flag and an adapter-wide switch allow it. Taps
 * on that button reach the item-child click listener.
 */
package com.syririo.linahu.aliuser.module.order.payrecord.signorder;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.PayRecordWithSignOrder;
import com.syririo.linahu.aliuser.util.AppUtils;

public class PayRecordWithSignOrderAdapter extends BaseQuickAdapter<PayRecordWithSignOrder.ListBean, BaseViewHolder> {

    /**
     * Adapter-wide gate on the pay button; the view turns it off when the whole order's state is
     * 0, which hides the button on every row whatever the row flag says.
     */
    private boolean showPay = true;

    public PayRecordWithSignOrderAdapter() {
        super(R.layout.item_pay_record_with_sing_order);
    }

    public void setShowPay(boolean showPay) {
        this.showPay = showPay;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PayRecordWithSignOrder.ListBean item) {
        // The penalty depends on the stage: state 1 uses getLiquidated_damages, any other state
        // the _live value. Example: money 100.00 with a live penalty of 2.50 on state 0 shows a
        // total of ¥102.50.
        double amount = item.getState() == 1 ? item.getLiquidated_damages() : item.getLiquidated_damages_live();
        double total = item.getMoney() + amount;
        double zhiFU = (item.getState() == 1 ? item.getLiquidated_damages() : item.getLiquidated_damages_live());
        // The pay button is visible only when renderPayRecord flagged this row and the adapter
        // switch is on; otherwise it is gone from the layout.
        helper.setText(R.id.tvAmount, "¥" + AppUtils.formatTwoDecimals(total))
                .setText(R.id.tvOriginalMoney,"¥" + AppUtils.formatTwoDecimals(item.getOriginal_money()))
                .setText(R.id.tvMoney, "¥" + AppUtils.formatTwoDecimals(item.getMoney()))
                .setText(R.id.tvLiquidatedDamages, "¥" + AppUtils.formatTwoDecimals(item.getState() == 1 ? item.getLiquidated_damages() : item.getLiquidated_damages_live()))
                .setText(R.id.tvDueTime, item.getLast_time())
                .setText(R.id.tvStatus, "状态：" + item.getStatusDesc())
                .setText(R.id.tvTime, item.getBegin_time() + "-" + item.getEnd_time())
                .setGone(R.id.tvToPay, item.isShowPay() && showPay)
                .setText(R.id.tvLiquidatedDamages, "￥" + AppUtils.formatTwoDecimals(zhiFU))
                .addOnClickListener(R.id.tvToPay);

        TextView tvStatus = helper.getView(R.id.tvStatus);
        // States -1 and 1 share one colour, and 0 and 2 each get their own; any other state keeps
        // the colour the recycled view last had.
        switch (item.getState()) {
            case -1:
                tvStatus.setTextColor(tvStatus.getContext().getResources().getColor(R.color.color_26BFA1));
                break;
            case 0:
                tvStatus.setTextColor(tvStatus.getContext().getResources().getColor(R.color.orange));
                break;
            case 1:
                tvStatus.setTextColor(tvStatus.getContext().getResources().getColor(R.color.color_26BFA1));
                break;
            case 2:
                tvStatus.setTextColor(tvStatus.getContext().getResources().getColor(R.color.color_EC0000));
                break;
        }
        helper.getView(R.id.tvToPay).setSelected(false);
    }
}
