/*
 * Binds the status view and four text views of SignOrderSuccessActivity from the inflated layout
 * by id, casting each to its field type.
 */
package com.syririo.linahu.aliuser.module.order.sign;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class SignOrderSuccessActivity_ViewBinding implements Unbinder {
    @UiThread
    public SignOrderSuccessActivity_ViewBinding(SignOrderSuccessActivity target, View source) {
        // Each lookup is required: if an id is missing from the layout or points to another view
        // type, Butterknife throws an exception naming the quoted field, so the layout must keep
        // all five ids.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'",
                MultipleStatusView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'",
                TextView.class);
        target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tv_created_on, "field 'tvCreatedOn'",
                TextView.class);
        target.tvSignOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_order_time, "field 'tvSignOrderTime'",
                TextView.class);
        target.tvPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_payment_date, "field 'tvPaymentDate'",
                TextView.class);
    }

  @Override
  public void unbind() {
  }
}
