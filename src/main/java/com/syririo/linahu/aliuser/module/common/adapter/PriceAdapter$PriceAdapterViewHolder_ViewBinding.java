/*
 * Wires the views of one price row to a PriceAdapter.PriceAdapterViewHolder: the constructor looks
 * up each view by id in the row's root view and assigns it to the matching holder field, so that
 * bind can use them.
 */
package com.syririo.linahu.aliuser.module.common.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syririo.linahu.aliuser.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class PriceAdapter$PriceAdapterViewHolder_ViewBinding implements Unbinder {
  private PriceAdapter.PriceAdapterViewHolder target;

  @UiThread
  public PriceAdapter$PriceAdapterViewHolder_ViewBinding(PriceAdapter.PriceAdapterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class, and the quoted field name goes into that error message.
    target.tvHireDate = Utils.findRequiredViewAsType(source, R.id.tvHireDate, "field 'tvHireDate'", TextView.class);
    target.tvHireTime = Utils.findRequiredViewAsType(source, R.id.tvHireTime, "field 'tvHireTime'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.rcv_price_detail = Utils.findRequiredViewAsType(source, R.id.rcv_price_detail, "field 'rcv_price_detail'", RecyclerView.class);
    target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tvDownPayment, "field 'tvDownPayment'", TextView.class);
    target.groupDownPayment = Utils.findRequiredViewAsType(source, R.id.groupDownPayment, "field 'groupDownPayment'", Group.class);
  }

  @Override
  public void unbind() {
  }
}
