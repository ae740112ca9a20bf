/*
 * Binds the steps activity's seven widgets for ButterKnife. The constructor looks each one up by
 * id in the given source view and assigns it to the activity's field. findRequiredViewAsType
 * throws if an id is absent or the view has a different type. unbind nulls those fields and its
 * own target reference.
 */
package com.syririo.linahu.aliuser.module.purse.recharge;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class RechargeStepsActivity_ViewBinding implements Unbinder {
    private RechargeStepsActivity target;

    @UiThread
    public RechargeStepsActivity_ViewBinding(RechargeStepsActivity target, View source) {
        this.target = target;

        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvTradeNumber = Utils.findRequiredViewAsType(source, R.id.tv_trade_number, "field 'tvTradeNumber'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    }

    /**
     * Returns at once when target is already null, so a second call changes nothing.
     */
    @Override
    public void unbind() {
        RechargeStepsActivity target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target before the fields is what makes a repeated unbind hit the early return.
        this.target = null;

        target.tvAmount = null;
        target.tvTradeNumber = null;
        target.tvCompanyName = null;
        target.tvBank = null;
        target.tvAccount = null;
        target.btnComplete = null;
        target.tvCopy = null;
    }
}
