/*
 * Assigns RefundDialogNew's range text, date picker, and cancel and confirm buttons from the given
 * root view. unbind does nothing.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class RefundDialogNew_ViewBinding implements Unbinder {
  @UiThread
  public RefundDialogNew_ViewBinding(RefundDialogNew target, View source) {
    target.tvRefundRange = Utils.findRequiredViewAsType(source, R.id.tv_refund_range, "field 'tvRefundRange'", TextView.class);
    // This lookup is required: a layout without dp_refund_date, or with another view type there,
    // throws before onCreate sets the picker's bounds.
    target.dpRefundDate = Utils.findRequiredViewAsType(source, R.id.dp_refund_date, "field 'dpRefundDate'", DatePicker.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
