/*
 * Looks up nine views of the verification-code login layout in the given source view and writes
 * each one, cast to its widget type, into the matching field of the target fragment. All lookups
 * happen once, in the constructor.
 */
package com.syririo.linahu.aliuser.module.login.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class LoginByYZCodeFragment_ViewBinding implements Unbinder {
  @UiThread
  public LoginByYZCodeFragment_ViewBinding(LoginByYZCodeFragment target, View source) {
    // Each lookup is required: if the id is missing from source, or the view is not of the given
    // class, ButterKnife throws an exception naming the field given in the description string.
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etYZCode = Utils.findRequiredViewAsType(source, R.id.et_yz_code, "field 'etYZCode'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.rg_role_type = Utils.findRequiredViewAsType(source, R.id.rg_role_type, "field 'rg_role_type'", RadioGroup.class);
    target.rb_carowner = Utils.findRequiredViewAsType(source, R.id.rb_carowner, "field 'rb_carowner'", RadioButton.class);
    target.rb_driver = Utils.findRequiredViewAsType(source, R.id.rb_driver, "field 'rb_driver'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // Bound views are not cleared here.
  }
}
