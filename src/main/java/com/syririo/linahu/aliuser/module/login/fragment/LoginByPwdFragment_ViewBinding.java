/*
 * Assigns LoginByPwdFragment's eight view fields from views found by id under the fragment's
 * inflated root.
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

public class LoginByPwdFragment_ViewBinding implements Unbinder {
  @UiThread
  public LoginByPwdFragment_ViewBinding(LoginByPwdFragment fragment, View source) {
    // Every lookup is required: a missing id or a view of another class throws with the quoted
    // field name, so the root passed in must contain all eight. The two radio button ids bound
    // here are also the ones compared in onCheckedChanged to set roleType.
    fragment.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    fragment.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    fragment.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    fragment.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    fragment.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    fragment.rg_role_type = Utils.findRequiredViewAsType(source, R.id.rg_role_type, "field 'rg_role_type'", RadioGroup.class);
    fragment.rb_carowner = Utils.findRequiredViewAsType(source, R.id.rb_carowner, "field 'rb_carowner'", RadioButton.class);
    fragment.rb_driver = Utils.findRequiredViewAsType(source, R.id.rb_driver, "field 'rb_driver'", RadioButton.class);
  }

  @Override
  public void unbind() {
  }
}
