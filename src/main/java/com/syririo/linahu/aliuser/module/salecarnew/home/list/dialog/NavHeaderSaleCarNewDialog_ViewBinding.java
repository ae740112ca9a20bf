/*
 * Looks up the dialog's two views by id under the source view and stores them in its fields,
 * throwing if either id is missing or has another type; unbind clears nothing, so the fields keep
 * their references.
 */
package com.syririo.linahu.aliuser.module.salecarnew.home.list.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class NavHeaderSaleCarNewDialog_ViewBinding implements Unbinder {
    @UiThread
    public NavHeaderSaleCarNewDialog_ViewBinding(NavHeaderSaleCarNewDialog target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.rcvBrand = Utils.findRequiredViewAsType(source, R.id.rcvBrand, "field 'rcvBrand'", RecyclerView.class);
    }

  @Override
  public void unbind() {
  }
}
