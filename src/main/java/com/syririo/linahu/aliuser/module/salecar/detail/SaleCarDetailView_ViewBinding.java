/*
 * Binds each view field of SaleCarDetailView to its layout id inside the given root view, in the
 * Butterknife binding style.
 */
package com.syririo.linahu.aliuser.module.salecar.detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.view.MyGridView;

public class SaleCarDetailView_ViewBinding implements Unbinder {
    @UiThread
    public SaleCarDetailView_ViewBinding(SaleCarDetailView target, View source) {
        // Butterknife's findRequiredViewAsType throws if a view is missing or of the wrong type
        // and names the field in its message, so every id must exist in the layout.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // tvPrice is bound to the id tvPriceUnit, so the price text is written into that view.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPriceUnit, "field 'tvPrice'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
        target.tvCarDetail = Utils.findRequiredViewAsType(source, R.id.tvCarDetail, "field 'tvCarDetail'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
        target.gv_car_picture = Utils.findRequiredViewAsType(source, R.id.gv_car_picture, "field 'gv_car_picture'", MyGridView.class);
        target.btnPullOffShelves = Utils.findRequiredViewAsType(source, R.id.btnPullOffShelves, "field 'btnPullOffShelves'", Button.class);
        target.llMobile = Utils.findRequiredViewAsType(source, R.id.llMobile, "field 'llMobile'", LinearLayout.class);
        target.llCall = Utils.findRequiredViewAsType(source, R.id.llCall, "field 'llCall'", LinearLayout.class);
    }

  /**
   * With its empty body, unbinding leaves every field assigned to its view.
   */
  @Override
  public void unbind() {
  }
}
