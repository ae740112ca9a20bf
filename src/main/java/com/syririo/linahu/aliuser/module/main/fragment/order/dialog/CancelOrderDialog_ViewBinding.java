/*
 * Assigns CancelOrderDialog's tip text, reason group, and cancel and confirm buttons by looking
 * them up in the given root view. unbind does nothing.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class CancelOrderDialog_ViewBinding implements Unbinder {
  @UiThread
  public CancelOrderDialog_ViewBinding(CancelOrderDialog target, View source) {
    target.tvCancelTips = Utils.findRequiredViewAsType(source, R.id.tv_cancel_tips, "field 'tvCancelTips'", TextView.class);
    // Each lookup is required: a missing id or a different view type throws with the field name,
    // before onCreate sets any listener.
    target.rgCancelReason = Utils.findRequiredViewAsType(source, R.id.rg_cancel_reason, "field 'rgCancelReason'", RadioGroup.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
