/*
 * Binds the view fields of a sale-car list holder. The constructor looks up each child of the item
 * view by id, checks its type and stores it on the holder, so every field is set before any data
 * is bound. Several field names differ from their ids: tvVehicleInfo is read from tvName,
 * tvFactoryTime from tvTime, tvVehicleTonnage from tvWeight and tvDownPayment from tvPayment.
 */
package com.syririo.linahu.aliuser.module.salecarnew.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class SaleCarsNewAdapter$MySaleCarsNewAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SaleCarsNewAdapter$MySaleCarsNewAdapterViewHolder_ViewBinding(SaleCarsNewAdapter.MySaleCarsNewAdapterViewHolder target,
      View source) {
    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // holds a view of another type, so the layout must contain all fifteen ids with matching view
    // classes.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvVehicleInfo = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvVehicleInfo'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvCarType'", TextView.class);
    target.tvFactoryTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvFactoryTime'", TextView.class);
    target.tvVehicleTonnage = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvVehicleTonnage'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompanyName'", TextView.class);
    // group is a ConstraintLayout Group; the adapter shows or hides all of its member views
    // together by setting its visibility.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tvCarStatus, "field 'tvCarStatus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tvPayment, "field 'tvDownPayment'", TextView.class);
    target.cl_car = Utils.findRequiredViewAsType(source, R.id.cl_car, "field 'cl_car'", ConstraintLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.llAuditState = Utils.findRequiredViewAsType(source, R.id.llAuditState, "field 'llAuditState'", LinearLayout.class);
    target.ivAuditState = Utils.findRequiredViewAsType(source, R.id.ivAuditState, "field 'ivAuditState'", ImageView.class);
    target.tvAuditState = Utils.findRequiredViewAsType(source, R.id.tvAuditState, "field 'tvAuditState'", TextView.class);
  }

  /**
   * Releasing does no work here; the holder keeps its view references after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
