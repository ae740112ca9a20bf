/*
 * Fills the four widget fields of a bank-card row holder from the row's root view, matching each
 * field to its id and casting it to the declared type. A missing id or a wrong view type fails at
 * once with an error naming the field. unbind does nothing, so the references remain after it is
 * called.
 */
package com.syririo.linahu.aliuser.module.purse.withdraw.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class BankCardAdapter$BankCardAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public BankCardAdapter$BankCardAdapterViewHolder_ViewBinding(
      BankCardAdapter$BankCardAdapterViewHolder target, View source) {
    // The quoted string is only the field description used in the error message when the lookup
    // fails.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
    target.clBank = Utils.findRequiredViewAsType(source, R.id.cl_bank, "field 'clBank'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
  }
}
