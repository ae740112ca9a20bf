package com.syririo.linahu.aliuser.module.order.paymentsteps;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the payment screen views by resource id; each must exist with the stated type.
 */
public class PaymentStepsActivity_ViewBinding implements Unbinder {
    @UiThread
    public PaymentStepsActivity_ViewBinding(PaymentStepsActivity target, View source) {
        // The quoted name only appears in the failure message and must match the field.
        target.tvAmount = Utils.findRequiredViewAsType(source, 2131232186, "field 'tvAmount'", TextView.class);
        target.tvRemainTime = Utils.findRequiredViewAsType(source, 2131232649, "field 'tvRemainTime'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, 2131232519, "field 'tvOrderNumber'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, 2131232285, "field 'tvCompanyName'", TextView.class);
        target.tvBank = Utils.findRequiredViewAsType(source, 2131232209, "field 'tvBank'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, 2131232157, "field 'tvAccount'", TextView.class);
        // The complete button is the one the countdown disables on timeout.
        target.btnComplete = Utils.findRequiredViewAsType(source, 2131230845, "field 'btnComplete'", Button.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, 2131232313, "field 'tvCopy'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
