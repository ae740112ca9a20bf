package com.syririo.linahu.aliuser.module.order.totaldetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills each view field of the holder from the row layout by id. findRequiredViewAsType throws if
 * a view is missing or has the wrong type.
 */
public final class DriverInfoWithOrderAdapter$DriverInfoWithOrderAdapterViewHolder_ViewBinding implements Unbinder {
   @UiThread
   public DriverInfoWithOrderAdapter$DriverInfoWithOrderAdapterViewHolder_ViewBinding(DriverInfoWithOrderAdapter.DriverInfoWithOrderAdapterViewHolder target, View source) {
      target.tvDriverRealName = Utils.findRequiredViewAsType(source, 2131232359, "field 'tvDriverRealName'", TextView.class);
      target.tvDriverMobile = Utils.findRequiredViewAsType(source, 2131232357, "field 'tvDriverMobile'", TextView.class);
      target.tvCallDriver = Utils.findRequiredViewAsType(source, 2131232245, "field 'tvCallDriver'", TextView.class);
      target.tvComment = Utils.findRequiredViewAsType(source, 2131232277, "field 'tvComment'", TextView.class);
      target.llComment = Utils.findRequiredViewAsType(source, 2131231540, "field 'llComment'", LinearLayout.class);
      target.ivLevel = Utils.findRequiredViewAsType(source, 2131231401, "field 'ivLevel'", ImageView.class);
      target.tvLevelDesc = Utils.findRequiredViewAsType(source, 2131232448, "field 'tvLevelDesc'", TextView.class);
      target.tvComplain = Utils.findRequiredViewAsType(source, 2131232288, "field 'tvComplain'", TextView.class);
      target.llComplain = Utils.findRequiredViewAsType(source, 2131231543, "field 'llComplain'", LinearLayout.class);
   }

   /**
    * Fields are left set after unbind, because the holder owns its views for its whole lifetime.
    */
   @CallSuper
   public void unbind() {
   }
}
