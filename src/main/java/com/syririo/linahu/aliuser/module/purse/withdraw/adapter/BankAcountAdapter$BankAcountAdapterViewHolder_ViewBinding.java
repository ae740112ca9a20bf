/*
 * Fills the five widget fields of a bank-account row holder by finding each one by id in the row's
 * root view and casting it to the field's type. findRequiredViewAsType stops with an error naming
 * the field when the id is absent or the view has another type. unbind is empty, so the holder
 * keeps its view references afterwards.
 */
package com.syririo.linahu.aliuser.module.purse.withdraw.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class BankAcountAdapter$BankAcountAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public BankAcountAdapter$BankAcountAdapterViewHolder_ViewBinding(
      BankAcountAdapter.BankAcountAdapterViewHolder target, View source) {
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
    target.tvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_cardNo, "field 'tvBankCardNo'", TextView.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
