/*
 * Assigns the eight payment-step widgets of an inflated layout to PaymentStepsActivity's fields.
 * Each one is looked up by id under source and must exist with the given type; otherwise
 * Utils.findRequiredViewAsType throws IllegalStateException naming the field.
 */
package com.syririo.linahu.aliuser.module.order.paymentsteps;

import com.syririo.linahu.aliuser.R;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentStepsActivity_ViewBinding implements Unbinder {
    @UiThread
    public PaymentStepsActivity_ViewBinding(PaymentStepsActivity target, View source) {
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tvRemainTime'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    }

  /**
   * Does nothing, so the activity's fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
