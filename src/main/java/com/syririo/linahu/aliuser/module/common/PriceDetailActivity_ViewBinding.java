/*
 * Finds the car-type, tonnage-model and count TextViews and the price RecyclerView by id in the
 * given root view and assigns them to PriceDetailActivity's fields. Each view is required and must
 * have the stated type, otherwise the lookup fails naming the field. unbind does nothing.
 */
package com.syririo.linahu.aliuser.module.common;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class PriceDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public PriceDetailActivity_ViewBinding(PriceDetailActivity target, View source) {
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvTonnageModel = Utils.findRequiredViewAsType(source, R.id.tv_tonnage_model, "field 'tvTonnageModel'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rcv_price = Utils.findRequiredViewAsType(source, R.id.rcv_price, "field 'rcv_price'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
