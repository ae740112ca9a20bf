package com.syririo.linahu.aliuser.module.sighorder.paymentorderlist;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.PaymentOrderList;
import com.syririo.linahu.aliuser.util.AppUtils;

/**
 * Renders one payment order per row, showing money fields formatted to two decimals with a yuan
 * sign. Two screen-wide flags set before binding decide how the payable total is computed and
 * which breakdown rows are toggled. Each row's own isIncludeTax flag decides whether tax counts as
 * already paid.
 */
public class PaymentOrderListAdapter extends BaseQuickAdapter<PaymentOrderList, BaseViewHolder> {

    /**
     * 0 or 1, taken from the intent's isAdvanceInvoice value; in mode 1 unpaid tax is added to the
     * payable total.
     */
    private int mode=0;
    /**
     * Taken from the intent's isInvoice value; 1 toggles the tax-included row like mode 1 does.
     */
    private int invoiceFlag=0;

    public PaymentOrderListAdapter() {
        super(R.layout.item_payment_order_list);
    }

    public void setMode(int mode){
        this.mode=mode;
    }

    public void setInvoiceFlag(int invoiceFlag){
        this.invoiceFlag=invoiceFlag;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PaymentOrderList paymentOrderList) {
        // The unpaid-tax text reads 0.00 whenever isIncludeTax is 1, otherwise the same tax amount
        // again.
        holder.setText(R.id.tv_orderNum,paymentOrderList.getOriginalNumber())
        .setText(R.id.tv_orderMoney,"¥"+ AppUtils.formatTwoDecimals(paymentOrderList.getOrderMoney()))
        .setText(R.id.tv_damagesMoney,"¥"+AppUtils.formatTwoDecimals(paymentOrderList.getLiquidatedDamages()))
                .setText(R.id.tv_forPaidMoney,"¥"+AppUtils.formatTwoDecimals(paymentOrderList.getNoTaxAmountWithInvoice()))
                .setText(R.id.tv_unpaidTaxMoney,"¥"+AppUtils.formatTwoDecimals(paymentOrderList.getTaxAmountWithInvoice())+"(未付税金：¥"+(paymentOrderList.getIsIncludeTax()==1 ? "0.00)":AppUtils.formatTwoDecimals(paymentOrderList.getTaxAmountWithInvoice())+")"))
                .setText(R.id.tv_taxIncludMoney,"¥"+AppUtils.formatTwoDecimals(paymentOrderList.getTaxIncludedWithInvoice()))

                .setText(R.id.tv_paymentMoney,"¥"+AppUtils.formatTwoDecimals(mode==0?(paymentOrderList.getOrderMoney()+paymentOrderList.getLiquidatedDamages())
                        :(paymentOrderList.getOrderMoney()+paymentOrderList.getLiquidatedDamages()+(paymentOrderList.getIsIncludeTax()==1 ? 0:paymentOrderList.getTaxAmountWithInvoice()))))

                .setGone(R.id.linear_forpay_mode,(paymentOrderList.getIsIncludeTax()==1))
                .setGone(R.id.linear_taxInclude_mode,(mode==1 || invoiceFlag==1))
                ;
    }
}
