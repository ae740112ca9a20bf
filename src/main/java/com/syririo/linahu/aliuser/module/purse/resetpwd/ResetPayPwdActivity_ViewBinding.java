/*
 * Assigns the three TextViews of ResetPayPwdActivity by looking up their ids in the given root
 * view; every lookup is required and type-checked, so a missing id throws during binding rather
 * than leaving a null field.
 */
package com.syririo.linahu.aliuser.module.purse.resetpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class ResetPayPwdActivity_ViewBinding implements Unbinder {
  @UiThread
  public ResetPayPwdActivity_ViewBinding(ResetPayPwdActivity target, View source) {
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvMobileDesc = Utils.findRequiredViewAsType(source, R.id.tv_mobile_desc, "field 'tvMobileDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
