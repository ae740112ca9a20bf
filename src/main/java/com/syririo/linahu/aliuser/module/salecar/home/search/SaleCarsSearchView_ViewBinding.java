/*
 * Fills SaleCarsSearchView's bound fields from the inflated layout. Each id is looked up with
 * ButterKnife's findRequiredViewAsType, which fails if the view is missing or of another type, and
 * the result is stored on the target.
 */
package com.syririo.linahu.aliuser.module.salecar.home.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleCarsSearchView_ViewBinding implements Unbinder {
  @UiThread
  public SaleCarsSearchView_ViewBinding(SaleCarsSearchView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.rcv_sale_car = Utils.findRequiredViewAsType(source, R.id.rcv_sale_car, "field 'rcv_sale_car'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
