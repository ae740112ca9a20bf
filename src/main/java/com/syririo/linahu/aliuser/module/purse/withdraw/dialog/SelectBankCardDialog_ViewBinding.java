/*
 * Looks up the bank-card dialog's RecyclerView by id and casts it to RecyclerView. The lookup
 * fails with a named error if the id is missing. unbind does nothing.
 */
package com.syririo.linahu.aliuser.module.purse.withdraw.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class SelectBankCardDialog_ViewBinding implements Unbinder {
  @UiThread
  public SelectBankCardDialog_ViewBinding(SelectBankCardDialog target, View source) {
    target.rcv_bankcard = Utils.findRequiredViewAsType(source, R.id.rcv_bankcard, "field 'rcv_bankcard'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
