/*
 * Assigns the password field and the next button of the password activity from the given source
 * view, each required and cast to its widget type. Unbinding leaves both fields set.
 */
package com.syririo.linahu.aliuser.module.loginnew;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class InputLoginPasswordActivity_ViewBinding implements Unbinder {
  @UiThread
  public InputLoginPasswordActivity_ViewBinding(InputLoginPasswordActivity target, View source) {
    // If either id is absent, or the view has the wrong class, ButterKnife throws an exception
    // naming the field.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    // Bound views are not cleared here.
  }
}
