/*
 * Connects the leader row holder's three view fields to views in the inflated item by resource id,
 * in the generated Butterknife pattern.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail.adapter;

import com.syririo.linahu.aliuser.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class LeaderAdapter$LeaderAdapterViewHolder_ViewBinding implements Unbinder {
   /**
    * Butterknife's helper throws IllegalStateException if any of the three ids is missing or holds
    * another view type.
    */
   @UiThread
   public LeaderAdapter$LeaderAdapterViewHolder_ViewBinding(LeaderAdapter.LeaderAdapterViewHolder target, View source) {
      target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
      target.tvUserRealName = Utils.findRequiredViewAsType(source, R.id.tv_user_real_name, "field 'tvUserRealName'", TextView.class);
      target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
   }

   @CallSuper
   public void unbind() {
   }
}
