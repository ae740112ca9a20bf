/*
 * Butter Knife binding for one list row. It assigns the holder's container, image and three text
 * views from the inflated row, and throws if an id is missing or a view has the wrong type.
 * bindData reads all five fields, so this binding has to happen first.
 */
package com.syririo.linahu.aliuser.module.salecar.home.list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class SaleCarsAdapter$SaleCarsAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SaleCarsAdapter$SaleCarsAdapterViewHolder_ViewBinding(
      final SaleCarsAdapter.SaleCarsAdapterViewHolder target, View source) {
    target.cl_car = Utils.findRequiredViewAsType(source, R.id.cl_car, "field 'cl_car'", ConstraintLayout.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
