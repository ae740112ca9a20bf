/*
 * Connects the fields of ConfirmAdvanceBillView to the views inside a layout root. The constructor
 * looks up each id in source, checks the view's type and assigns it to the matching target field.
 * The layout passed in must therefore contain every id listed here. unbind is the Unbinder hook
 * and leaves those fields as they are.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.confirmadvancebill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConfirmAdvanceBillView_ViewBinding implements Unbinder {
    /**
     * Annotated for the UI thread, and the source view must contain every id looked up below.
     */
    @UiThread
    public ConfirmAdvanceBillView_ViewBinding(ConfirmAdvanceBillView target, View source) {
        // A missing id, or a view of another class, makes findRequiredViewAsType throw, and the
        // quoted field name in the message shows which binding failed.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        // These text fields are the ones that showBillDetail fills in, apart from tvOrderInfo,
        // which onViewsBound sets.
        target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
        target.tvBillHead = Utils.findRequiredViewAsType(source, R.id.tv_bill_head, "field 'tvBillHead'", TextView.class);
        target.tvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_number, "field 'tvTaxNumber'", TextView.class);
        target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
        target.tvBillContent = Utils.findRequiredViewAsType(source, R.id.tv_bill_content, "field 'tvBillContent'", TextView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvCompanyContract = Utils.findRequiredViewAsType(source, R.id.tv_company_contract, "field 'tvCompanyContract'", TextView.class);
        target.tvNoTaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_no_tax_amount, "field 'tvNoTaxAmount'", TextView.class);
        target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
        target.tvTaxInclude = Utils.findRequiredViewAsType(source, R.id.tv_tax_include, "field 'tvTaxInclude'", TextView.class);
        target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tvExpressFee'", TextView.class);
        target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
        // tvPayMoney shows the invoice amount, and its place in this sequence has no effect
        // because each lookup is independent.
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        // clOrderInfo and btnSure receive the click listeners that bindListeners sets.
        target.clOrderInfo = Utils.findRequiredViewAsType(source, R.id.cl_order_info, "field 'clOrderInfo'", ConstraintLayout.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    }

    /**
     * The method is empty, so unbinding leaves every field of the target still pointing at its
     * view.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
