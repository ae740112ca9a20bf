/*
 * Connects the views of one price card layout to the holder's fields. Each view is looked up by id
 * under the source view, checked against the expected type and stored on the target.
 */
package com.syririo.linahu.aliuser.module.common.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class PriceNewAdapter$PriceNewAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public PriceNewAdapter$PriceNewAdapterViewHolder_ViewBinding(PriceNewAdapter.PriceNewAdapterViewHolder target, View source) {
        target.tvHireDate = Utils.findRequiredViewAsType(source, R.id.tv_hire_date, "field 'tvHireDate'", TextView.class);
        target.tvHireTime = Utils.findRequiredViewAsType(source, R.id.tv_hire_time, "field 'tvHireTime'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.rcv_price_detail = Utils.findRequiredViewAsType(source, R.id.rcv_price_detail, "field 'rcv_price_detail'", RecyclerView.class);
        target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tv_down_payment, "field 'tvDownPayment'", TextView.class);
        target.groupDownPayment = Utils.findRequiredViewAsType(source, R.id.group_down_payment, "field 'groupDownPayment'", Group.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

  /**
   * Releases nothing; the holder keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
