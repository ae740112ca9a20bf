/*
 * Looks up the seven widgets of one sale-car list row inside the given source view and assigns
 * each, cast to its widget type, to the matching field of the view holder passed in.
 * Utils.findRequiredViewAsType fails when an id is missing from the inflated row or has a
 * different widget type, so every id here must exist in the row layout. The quoted field text only
 * names the field in that failure message.
 */
package com.syririo.linahu.aliuser.module.salecar.adapter;

import com.syririo.linahu.aliuser.R;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class MySaleCarsAdapter$MySaleCarsAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public MySaleCarsAdapter$MySaleCarsAdapterViewHolder_ViewBinding(MySaleCarsAdapter.MySaleCarsAdapterViewHolder target, View source) {
        // Each line writes a package-private field of the holder directly, so those fields must
        // stay non-private and this class must stay in the holder's package.
        target.cl_car = Utils.findRequiredViewAsType(source, R.id.cl_car, "field 'cl_car'", ConstraintLayout.class);
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivCarStatus = Utils.findRequiredViewAsType(source, R.id.iv_car_status, "field 'ivCarStatus'", ImageView.class);
        target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
