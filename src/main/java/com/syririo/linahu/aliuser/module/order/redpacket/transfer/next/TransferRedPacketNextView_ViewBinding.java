/*
 * Binds each of the six @BindView fields of TransferRedPacketNextView to its view in the layout,
 * looked up by id.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.transfer.next;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class TransferRedPacketNextView_ViewBinding implements Unbinder {
    /**
     * Assigns the fields directly, which requires them not to be private. findRequiredViewAsType
     * throws when an id is missing from source or its view has a different type, and the quoted
     * field name appears in that error.
     */
    @UiThread
    public TransferRedPacketNextView_ViewBinding(TransferRedPacketNextView target, View source) {
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.etYZCode = Utils.findRequiredViewAsType(source, R.id.et_yzCode, "field 'etYZCode'", EditText.class);
        target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_getVerifyCode, "field 'tvGetVerifyCode'", TextView.class);
    }

    /**
     * unbind does nothing, so the target keeps its references to the bound views.
     */
    @Override
    @CallSuper
    public void unbind() {}
}
