/*
 * Connects SafetyVerificationActivity's four view fields to views looked up by id in the given
 * root, checking each view's type.
 */
package com.syririo.linahu.aliuser.module.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class SafetyVerificationActivity_ViewBinding implements Unbinder {
  @UiThread
  public SafetyVerificationActivity_ViewBinding(SafetyVerificationActivity activity, View source) {
    activity.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    activity.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    activity.etYZCode = Utils.findRequiredViewAsType(source, R.id.et_y_z_code, "field 'etYZCode'", EditText.class);
    activity.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
