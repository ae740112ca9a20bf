/*
 * Assigns the mobile field, the next button and the register link of the account-input activity
 * from the given source view. Each lookup is required and cast to its widget type. Unbinding
 * leaves the fields set.
 */
package com.syririo.linahu.aliuser.module.loginnew;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class InputLoginAccountActivity_ViewBinding implements Unbinder {
  @UiThread
  public InputLoginAccountActivity_ViewBinding(InputLoginAccountActivity target, View source) {
    // A missing id, or a view of another class, makes ButterKnife throw an exception naming the
    // field.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
  }

  @Override
  public void unbind() {
    // Bound views are not cleared here.
  }
}
