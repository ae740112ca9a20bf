/*
 * Binds each installment of a payment record to a list row: amount, due time, status text and
 * colour, period, a pay button and, on the first row, the invoice fees. The whole PayRecord, the
 * invoice flag and the pay-button switch come in through setters and are read at bind time, so
 * they must be set before rows are drawn.
 */
package com.syririo.linahu.aliuser.module.order.payrecord;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.PayRecord;
import com.syririo.linahu.aliuser.util.AppUtils;

public class PayRecordAdapter extends BaseQuickAdapter<PayRecord.ListBean, BaseViewHolder> {
    /**
     * Invoice flag; the fee note on the first row is shown only when this equals 1.
     */
    private int invoiceStatus;
    /**
     * A global switch ANDed with each item's own showPay flag; it is true until turned off.
     */
    private boolean showPayButton = true;
    private PayRecord payRecord;


    public PayRecordAdapter() {
        super(R.layout.item_pay_record);
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setPayRecord(PayRecord payRecord) {
        this.payRecord = payRecord;
    }

    public void setShowPayButton(boolean showPayButton) {
        this.showPayButton = showPayButton;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PayRecord.ListBean item) {

        double money = item.getMoney();
        // The first row adds in the express fee and the tax. For example, money 100, express 10
        // and tax 6 show ¥116.00. payRecord must be non-null here.
        if (helper.getPosition() == 0)
            money = money + payRecord.getExpress_fee() + payRecord.getTax_amount();
        helper.setText(R.id.tv_amount, "¥" + AppUtils.formatTwoDecimals(money))
                .setText(R.id.tv_pay_time, item.getLast_time())
                .setText(R.id.tv_status, "状态：" + item.getStatusDesc())
                .setText(R.id.tv_period, item.getBegin_time() + "-" + item.getEnd_time())
                .setGone(R.id.tv_pay, item.isShowPay() && showPayButton)
                .setText(R.id.tv_invoice_fee, "（含发票税金：￥" + AppUtils.formatTwoDecimals(payRecord.getTax_amount()) + "，发票快递费：￥" + AppUtils.formatTwoDecimals(payRecord.getExpress_fee()) + "）")
                .setGone(R.id.tv_invoice_fee, invoiceStatus==1&&helper.getPosition() == 0)
                .addOnClickListener(R.id.tv_pay);

        TextView textView = helper.getView(R.id.tv_status);
        // Any state other than 0, 1 and 2 leaves the colour unchanged, so a recycled row may keep
        // the colour of its previous item.
        switch (item.getState()) {
            case 0:
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_FFAF3E));
                break;
            case 1:
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_48B678));
                break;
            case 2:
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_FC454C));
                break;
        }

        helper.getView(R.id.tv_pay).setSelected(false);

    }
}
