/*
 * Looks up each view by its id and assigns it to the matching field of
 * TransferToOtherAccountActivity through ButterKnife's required-view lookup, so the activity's
 * field names and the layout ids must stay in step.
 */
package com.syririo.linahu.aliuser.module.purse.transfer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class TransferToOtherAccountActivity_ViewBinding implements Unbinder {
    @UiThread
    public TransferToOtherAccountActivity_ViewBinding(TransferToOtherAccountActivity activity, View view) {
        activity.etAccount = Utils.findRequiredViewAsType(view, R.id.et_account, "field 'etAccount'", EditText.class);
        activity.etRealName = Utils.findRequiredViewAsType(view, R.id.et_real_name, "field 'etRealName'", EditText.class);
        activity.etAmount = Utils.findRequiredViewAsType(view, R.id.et_amount, "field 'etAmount'", EditText.class);
        activity.btnNext = Utils.findRequiredViewAsType(view, R.id.btn_next, "field 'btnNext'", Button.class);
        activity.etYZCode = Utils.findRequiredViewAsType(view, R.id.et_yzcode, "field 'etYZCode'", EditText.class);
        activity.tvGetVerifyCode = Utils.findRequiredViewAsType(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
