/*
 * Fills SetPayPasswordActivity's tip text, password display and keypad fields from views found by
 * id in the given root.
 */
package com.syririo.linahu.aliuser.module.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.view.PasswordKeyboard;
import com.syririo.linahu.aliuser.view.PasswordView;

public class SetPayPasswordActivity_ViewBinding implements Unbinder {
  @UiThread
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity activity, View source) {
    // Each id must exist with the named type, including the custom PasswordView and
    // PasswordKeyboard classes, or the lookup throws with the quoted field name.
    activity.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    activity.passwordView = Utils.findRequiredViewAsType(source, R.id.passwordView, "field 'passwordView'", PasswordView.class);
    activity.password_keyboard = Utils.findRequiredViewAsType(source, R.id.password_keyboard, "field 'password_keyboard'", PasswordKeyboard.class);
  }

  @Override
  public void unbind() {
  }
}
