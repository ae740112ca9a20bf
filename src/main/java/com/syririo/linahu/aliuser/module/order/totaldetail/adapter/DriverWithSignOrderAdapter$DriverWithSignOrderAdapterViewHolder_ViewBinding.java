/*
 * Connects each view field of the sign-order driver row holder to its view in the inflated item by
 * resource id, following the generated Butterknife pattern for
 * DriverWithSignOrderAdapter.DriverWithSignOrderAdapterViewHolder.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail.adapter;

import com.syririo.linahu.aliuser.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class DriverWithSignOrderAdapter$DriverWithSignOrderAdapterViewHolder_ViewBinding implements Unbinder {
   /**
    * Butterknife's helper throws IllegalStateException, quoting the description string, if an id
    * is missing from source or its view is not the named class, so the row layout must hold all
    * nine ids.
    */
   @UiThread
   public DriverWithSignOrderAdapter$DriverWithSignOrderAdapterViewHolder_ViewBinding(DriverWithSignOrderAdapter.DriverWithSignOrderAdapterViewHolder target, View source) {
      target.tvDriverRealName = Utils.findRequiredViewAsType(source, R.id.tv_driver_real_name, "field 'tvDriverRealName'", TextView.class);
      target.tvDriverMobile = Utils.findRequiredViewAsType(source, R.id.tv_driver_mobile, "field 'tvDriverMobile'", TextView.class);
      target.tvCallDriver = Utils.findRequiredViewAsType(source, R.id.tv_call_driver, "field 'tvCallDriver'", TextView.class);
      target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
      target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
      target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
      target.tvLevelDesc = Utils.findRequiredViewAsType(source, R.id.tv_level_desc, "field 'tvLevelDesc'", TextView.class);
      target.tvComplain = Utils.findRequiredViewAsType(source, R.id.tv_complain, "field 'tvComplain'", TextView.class);
      target.llComplain = Utils.findRequiredViewAsType(source, R.id.ll_complain, "field 'llComplain'", LinearLayout.class);
   }

   /**
    * Leaves the target's fields as they were set.
    */
   @CallSuper
   public void unbind() {
   }
}
