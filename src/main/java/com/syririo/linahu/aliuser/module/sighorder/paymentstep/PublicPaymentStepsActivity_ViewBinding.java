/*
 * Fills the seven annotated widget fields of a PublicPaymentStepsActivity from its root view,
 * failing if a required view is missing or has the wrong type. unbind clears all seven fields and
 * the target so the activity keeps no widget references.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentstep;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class PublicPaymentStepsActivity_ViewBinding implements Unbinder {
    private PublicPaymentStepsActivity target;

    @UiThread
    public PublicPaymentStepsActivity_ViewBinding(PublicPaymentStepsActivity publicPaymentStepsActivity, View view) {
        this.target = publicPaymentStepsActivity;
        publicPaymentStepsActivity.tvAmount = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        publicPaymentStepsActivity.tvTradeNumber = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_trade_number, "field 'tvTradeNumber'", TextView.class);
        publicPaymentStepsActivity.tvCompanyName = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_checkout_company, "field 'tvCompanyName'", TextView.class);
        publicPaymentStepsActivity.tvBank = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_checkout_bank, "field 'tvBank'", TextView.class);
        publicPaymentStepsActivity.tvAccount = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_checkout_account, "field 'tvAccount'", TextView.class);
        publicPaymentStepsActivity.btnComplete = (Button) Utils.findRequiredViewAsType(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
        publicPaymentStepsActivity.tvCopy = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    }

    @Override
    public void unbind() {
        // Makes repeated unbind calls harmless, since the first call already set target to null.
        if (target == null) {
            return;
        }
        target.tvAmount = null;
        target.tvTradeNumber = null;
        target.tvCompanyName = null;
        target.tvBank = null;
        target.tvAccount = null;
        target.btnComplete = null;
        target.tvCopy = null;
        // Clearing target last makes any later unbind call return early.
        target = null;
    }
}
