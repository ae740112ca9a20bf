/*
 * Finds the required EditText by id in the given root view and assigns it to OneInputActivity's
 * etInput field. A missing or wrongly typed view fails with that field's name. unbind does
 * nothing.
 */
package com.syririo.linahu.aliuser.module.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class OneInputActivity_ViewBinding implements Unbinder {
  @UiThread
  public OneInputActivity_ViewBinding(OneInputActivity target, View source) {
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}
