/*
 * Wires the views of one rent-date row into its holder. The constructor looks up thirteen views in
 * the inflated row and assigns them to the holder's package-visible fields. unbind does nothing.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

/**
 * Binds each view field of the row holder by its resource id; Utils.findRequiredViewAsType is given the field name and
 * expected view class for each lookup.
 */
public final class DayRentDateAdapter$DayRentDateAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Run this after the row layout is inflated into source. Each lookup needs its id to exist
   * there, and a missing id makes the lookup throw with the quoted field name in its message.
   */
  @UiThread
  public DayRentDateAdapter$DayRentDateAdapterViewHolder_ViewBinding(DayRentDateAdapter.DayRentDateAdapterViewHolder target,
      View source) {
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'",
        ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'",
        ImageView.class);
    target.cl_date = Utils.findRequiredViewAsType(source, R.id.cl_date, "field 'cl_date'", ConstraintLayout.class);
    target.cl_am = Utils.findRequiredViewAsType(source, R.id.cl_am, "field 'cl_am'", ConstraintLayout.class);
    target.cl_pm = Utils.findRequiredViewAsType(source, R.id.cl_pm, "field 'cl_pm'", ConstraintLayout.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'",
        ImageView.class);
    target.etAmTime = Utils.findRequiredViewAsType(source, R.id.et_am_time, "field 'etAmTime'", EditText.class);
    target.etPmTime = Utils.findRequiredViewAsType(source, R.id.et_pm_time, "field 'etPmTime'", EditText.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'",
        ImageView.class);
    target.ivRight3 = Utils.findRequiredViewAsType(source, R.id.iv_right3, "field 'ivRight3'",
        ImageView.class);
    target.ivDelete2 = Utils.findRequiredViewAsType(source, R.id.iv_delete2, "field 'ivDelete2'",
        ImageView.class);
    target.ivDelete3 = Utils.findRequiredViewAsType(source, R.id.iv_delete3, "field 'ivDelete3'",
        ImageView.class);
  }

  /**
   * Clears no fields, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
