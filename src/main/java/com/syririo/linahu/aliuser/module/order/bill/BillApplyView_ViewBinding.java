/*
 * Looks up each bound widget in the inflated layout by its id and assigns it to the matching field
 * of BillApplyView. Each lookup goes through Butter Knife's findRequiredViewAsType, which fails if
 * the id is absent or the widget has the wrong type, naming the quoted field in its message.
 */
package com.syririo.linahu.aliuser.module.order.bill;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class BillApplyView_ViewBinding implements Unbinder {

    @UiThread
    public BillApplyView_ViewBinding(BillApplyView target, View source) {
        target.cb_check = Utils.findRequiredViewAsType(source,R.id.cb_check,"field 'cb_check'", CheckBox.class);
        target.tvSmallCompany = Utils.findRequiredViewAsType(source, R.id.tvSmallCompany,"field 'tvSmallCompany'",TextView.class);
        target.tvNormalCompany = Utils.findRequiredViewAsType(source,R.id.tvNormalCompany,"field 'tvNormalCompany'",TextView.class);
        target.tvBillType = Utils.findRequiredViewAsType(source,R.id.tvBillType,"field 'tvBillType'",TextView.class);
        // et_real_name and etReceiverAddress are cast to TextView to match how BillApplyView
        // declares those fields, while the other et fields use EditText.
        target.etRealName = Utils.findRequiredViewAsType(source,R.id.et_real_name,"field 'etRealName'",TextView.class);
        target.etReceiverAddress = Utils.findRequiredViewAsType(source,R.id.etReceiverAddress,"field 'etReceiverAddress'",TextView.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source,R.id.et_company_name,"field 'etCompanyName'",EditText.class);
        target.etTaxNumber = Utils.findRequiredViewAsType(source,R.id.et_tax_number,"field 'etTaxNumber'",EditText.class);
        target.etCompanyAddress = Utils.findRequiredViewAsType(source,R.id.et_company_address,"field 'etCompanyAddress'",EditText.class);
        target.etBankName = Utils.findRequiredViewAsType(source,R.id.et_bank_name,"field 'etBankName'",EditText.class);
        target.etBankAccount = Utils.findRequiredViewAsType(source,R.id.et_bank_account,"field 'etBankAccount'",EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source,R.id.et_mobile,"field 'etMobile'",EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source,R.id.et_email,"field 'etEmail'",EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source,R.id.btn_save,"field 'btnSave'",Button.class);
        target.etCompanyContract = Utils.findRequiredViewAsType(source,R.id.etCompanyContract,"field 'etCompanyContract'",EditText.class);

        // llProve, ivAddImage, llRefuseReason, tvReason and etReceiverArea must also exist in the
        // layout, since every lookup here is required.
        target.llProve = Utils.findRequiredViewAsType(source,R.id.llProve,"field 'llProve'",LinearLayout.class);
        target.ivAddImage = Utils.findRequiredViewAsType(source,R.id.ivAddImage,"field 'ivAddImage'",ImageView.class);

        target.llRefuseReason = Utils.findRequiredViewAsType(source,R.id.llRefuseReason,"field 'llRefuseReason'",LinearLayout.class);
        target.tvReason = Utils.findRequiredViewAsType(source,R.id.tvReason,"field 'tvReason'",TextView.class);
        target.etReceiverArea = Utils.findRequiredViewAsType(source,R.id.etReceiverArea,"field 'etReceiverArea'",EditText.class);



    }


    @Override
    public void unbind() {

    }
}
