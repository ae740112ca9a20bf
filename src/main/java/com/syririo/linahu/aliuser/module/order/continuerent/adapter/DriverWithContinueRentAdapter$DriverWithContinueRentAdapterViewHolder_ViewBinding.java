/*
 * Generated ButterKnife binding that fills the two view fields of
 * DriverWithContinueRentAdapterViewHolder by looking them up in the item view passed as source.
 */
package com.syririo.linahu.aliuser.module.order.continuerent.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class DriverWithContinueRentAdapter$DriverWithContinueRentAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public DriverWithContinueRentAdapter$DriverWithContinueRentAdapterViewHolder_ViewBinding(DriverWithContinueRentAdapter.DriverWithContinueRentAdapterViewHolder target, View source) {
        // findRequiredViewAsType throws IllegalStateException, naming the field in its message, if
        // the id is absent or the view is not of the requested class.
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
