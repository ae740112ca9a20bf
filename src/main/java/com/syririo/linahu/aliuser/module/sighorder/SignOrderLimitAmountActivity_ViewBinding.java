/*
 * Finds the five views of SignOrderLimitAmountActivity by id in the given root and assigns them to
 * its fields. Each lookup throws if the id is absent or the view's type differs. The
 * ButterKnife.bind(this) call in the activity's onCreate creates this binding right after
 * setContentView.
 */
package com.syririo.linahu.aliuser.module.sighorder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class SignOrderLimitAmountActivity_ViewBinding implements Unbinder {
  @UiThread
  public SignOrderLimitAmountActivity_ViewBinding(SignOrderLimitAmountActivity target, View source) {
    target.tvLimitAmount = Utils.findRequiredViewAsType(source, R.id.tv_limit_amount, "field 'tvLimitAmount'", TextView.class);
    target.tvUsedAmount = Utils.findRequiredViewAsType(source, R.id.tv_used_amount, "field 'tvUsedAmount'", TextView.class);
    target.tvSurplusAmount = Utils.findRequiredViewAsType(source, R.id.tv_surplus_amount, "field 'tvSurplusAmount'", TextView.class);
    target.etApplyAmount = Utils.findRequiredViewAsType(source, R.id.et_apply_amount, "field 'etApplyAmount'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  /**
   * Nothing is cleared, so all five fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
