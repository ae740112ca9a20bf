/*
 * Looks up the withdraw screen's five views by id and assigns them to the activity's fields,
 * throwing if an id is missing or has the wrong type.
 */
package com.syririo.linahu.aliuser.module.purse.withdraw;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvWithdrawAll = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_all, "field 'tvWithdrawAll'", TextView.class);
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
  }

  /**
   * Unbinding releases nothing and leaves the fields set.
   */
  @Override
  public void unbind() {
  }
}
