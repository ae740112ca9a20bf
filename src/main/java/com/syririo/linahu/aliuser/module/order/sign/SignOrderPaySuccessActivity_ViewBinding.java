/*
 * Binds the total-amount text view of SignOrderPaySuccessActivity by id. The lookup is required,
 * so a missing or mistyped view fails with an exception naming the field.
 */
package com.syririo.linahu.aliuser.module.order.sign;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class SignOrderPaySuccessActivity_ViewBinding implements Unbinder {
    @UiThread
    public SignOrderPaySuccessActivity_ViewBinding(SignOrderPaySuccessActivity target, View source) {
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'",
                TextView.class);
    }

  @Override
  public void unbind() {
  }
}
