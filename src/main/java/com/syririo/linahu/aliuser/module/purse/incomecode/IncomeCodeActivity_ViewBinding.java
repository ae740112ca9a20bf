/*
 * Assigns IncomeCodeActivity's image and name fields by looking up their ids under the given root
 * view; unbind does nothing.
 */
package com.syririo.linahu.aliuser.module.purse.incomecode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class IncomeCodeActivity_ViewBinding implements Unbinder {
  @UiThread
  public IncomeCodeActivity_ViewBinding(IncomeCodeActivity target, View source) {
    target.ivIncomeCode = Utils.findRequiredViewAsType(source, R.id.iv_income_code, "field 'ivIncomeCode'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
