/*
 * Assigns the two views that InputValidCodeActivity marks with @BindView by looking up their ids
 * in the given root view; each lookup is required and type-checked, so a missing id throws during
 * binding instead of leaving a null field.
 */
package com.syririo.linahu.aliuser.module.purse.resetpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.syririo.linahu.aliuser.R;

public class InputValidCodeActivity_ViewBinding implements Unbinder {
  @UiThread
  public InputValidCodeActivity_ViewBinding(InputValidCodeActivity target, View source) {
    target.numberInputView = Utils.findRequiredViewAsType(source, R.id.number_input_view, "field 'numberInputView'", MNPasswordEditText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
