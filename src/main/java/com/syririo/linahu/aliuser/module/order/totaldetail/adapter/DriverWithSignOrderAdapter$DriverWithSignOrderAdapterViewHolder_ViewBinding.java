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
 * Assigns each holder field by a fixed resource id. findRequiredViewAsType throws if a view is
 * missing or has the wrong type.
 */
public final class DriverWithSignOrderAdapter$DriverWithSignOrderAdapterViewHolder_ViewBinding implements Unbinder {
   @UiThread
   public DriverWithSignOrderAdapter$DriverWithSignOrderAdapterViewHolder_ViewBinding(DriverWithSignOrderAdapter.DriverWithSignOrderAdapterViewHolder target, View source) {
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
    * The view fields are not cleared here.
    */
   @CallSuper
   public void unbind() {
   }
}
