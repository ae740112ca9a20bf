/*
 * Assigns BankCardInfoActivity's four bound fields by looking up their ids under the given root
 * view; unbind does nothing.
 */
package com.syririo.linahu.aliuser.module.purse.bind.bankcard.info;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class BankCardInfoActivity_ViewBinding implements Unbinder {
  @UiThread
  public BankCardInfoActivity_ViewBinding(BankCardInfoActivity target, View source) {
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.btnUnBind = Utils.findRequiredViewAsType(source, R.id.btn_unbind, "field 'btnUnBind'", Button.class);
  }

  /**
   * Empty body: the fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
