/*
 * Row holder for a bank-card list. It declares four widgets bound by ButterKnife: a check box, an
 * image on the right, the bank name and the card's container layout. The matching _ViewBinding
 * class fills these from the row view.
 */
package com.syririo.linahu.aliuser.module.purse.withdraw.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.BankCard;

public final class BankCardAdapter$BankCardAdapterViewHolder extends RecyclerItemPresenter<BankCard> {
  @BindView(R.id.cb_check)
  CheckBox cbCheck;

  @BindView(R.id.iv_right)
  ImageView ivRight;

  @BindView(R.id.tv_bankName)
  TextView tvBankName;

  @BindView(R.id.cl_bank)
  ConstraintLayout clBank;

  protected BankCardAdapter$BankCardAdapterViewHolder(ViewGroup parent) {
    super(parent);
  }
}
