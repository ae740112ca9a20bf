/*
 * Fills one invoice row per BillDetailNew on every bind, mapping the bean's 0/1 codes to fixed
 * labels and sending taps on the detail button to the adapter's child-click listener.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.list.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.BillDetailNew;
import com.syririo.linahu.aliuser.util.AppUtils;

/**
 * Binds one invoice row per BillDetailNew. The row's check box is shown only for screens that
 * select invoices.
 */
public class InvoiceAdapter extends BaseQuickAdapter<BillDetailNew, BaseViewHolder> {
    /**
     * Read on every bind, so a change made through setShowCheck reaches rows already on screen
     * only when they are bound again.
     */
    private boolean showCheck;

    public InvoiceAdapter() {
        super(R.layout.rcv_item_invoice);
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BillDetailNew item) {

        // Each flag maps 0 to the first label and any other value to the second, so type 2 still
        // shows the special-invoice label; the box mirrors item.isCheck, so tick state lives in
        // the bean and survives row recycling.
        helper.setText(R.id.tv_invoice_num,item.getInvoice_no())
                .setText(R.id.tv_monney,"¥"+ AppUtils.formatTwoDecimals(item.getTax_included()))
                .setText(R.id.tv_invoice_type,item.getType()==0?"纸质增值税普通发票":"纸质增值税专用发票")
                .setText(R.id.tv_bill_state,item.getIs_billing()==0?"未开票":"已开票")
                .setText(R.id.tv_shipping_state,item.getIs_mailing()==0?"未邮寄":"已邮寄")
                .setText(R.id.tv_date,item.getCreate_time())
                .setText(R.id.tv_confirm_state,item.getAdvance_state()==0?"待确认":"已确认")
                .setChecked(R.id.cb_check,item.isCheck())
                .setGone(R.id.iv_advance,item.getIs_advance_invoice()==1)
                .setGone(R.id.llCheck,showCheck)
                .addOnClickListener(R.id.rtv_detail);
    }
}
