/*
 * Fills RentUnitInfoView's bound fields from the inflated layout. The constructor looks up each of
 * the eight views by id under source and casts it to the field's type.
 */
package com.syririo.linahu.aliuser.module.rentunit.info;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class RentUnitInfoView_ViewBinding implements Unbinder {

  @UiThread
  public RentUnitInfoView_ViewBinding(RentUnitInfoView target, View source) {
    // findRequiredViewAsType fails instead of returning null when an id is missing or has the
    // wrong type, so the layout must contain all eight views.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.btnUnBind = Utils.findRequiredViewAsType(source, R.id.btn_un_bind, "field 'btnUnBind'", Button.class);
    target.clHistory = Utils.findRequiredViewAsType(source, R.id.cl_history, "field 'clHistory'", ConstraintLayout.class);
    target.clInvite = Utils.findRequiredViewAsType(source, R.id.cl_invite, "field 'clInvite'", ConstraintLayout.class);
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
  }

  /**
   * Does nothing, so the target's fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
