/*
 * Assigns the tip text, PasswordView and PasswordKeyboard of InputPwdActivity by looking up their
 * ids in the given root view; each lookup is required and type-checked, so a missing view throws
 * during ButterKnife.bind in onCreate, before initView touches these fields.
 */
package com.syririo.linahu.aliuser.module.purse.resetpwd.inputpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.view.PasswordKeyboard;
import com.syririo.linahu.aliuser.view.PasswordView;

public class InputPwdActivity_ViewBinding implements Unbinder {
  @UiThread
  public InputPwdActivity_ViewBinding(InputPwdActivity target, View source) {
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.passwordView, "field 'passwordView'", PasswordView.class);
    target.password_keyboard = Utils.findRequiredViewAsType(source, R.id.password_keyboard, "field 'password_keyboard'", PasswordKeyboard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
