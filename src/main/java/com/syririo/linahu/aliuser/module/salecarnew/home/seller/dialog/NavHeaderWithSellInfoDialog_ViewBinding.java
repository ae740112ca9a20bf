/*
 * Fills the dialog's three view fields with the views found by id under the source view.
 */
package com.syririo.linahu.aliuser.module.salecarnew.home.seller.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class NavHeaderWithSellInfoDialog_ViewBinding implements Unbinder {
    @UiThread
    public NavHeaderWithSellInfoDialog_ViewBinding(NavHeaderWithSellInfoDialog target, View source) {
        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so the layout must contain all three.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.rcv_vehicle_type = Utils.findRequiredViewAsType(source, R.id.rcv_vehicle_type, "field 'rcv_vehicle_type'", RecyclerView.class);
        target.rcv_tonnage_model = Utils.findRequiredViewAsType(source, R.id.rcv_tonnage_model, "field 'rcv_tonnage_model'", RecyclerView.class);
    }

  @Override
  public void unbind() {
  }
}
