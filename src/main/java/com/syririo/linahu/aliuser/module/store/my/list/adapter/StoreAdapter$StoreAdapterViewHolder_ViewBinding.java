/*
 * Binds the store row's views into a StoreAdapter.StoreAdapterViewHolder by looking up each id in
 * the row's root view and casting the result to the field's type. The constructor does all the
 * work, so the holder's fields are ready as soon as it returns. Butter Knife's
 * findRequiredViewAsType throws if an id is missing from the layout.
 */
package com.syririo.linahu.aliuser.module.store.my.list.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.view.MyGridView;

public final class StoreAdapter$StoreAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public StoreAdapter$StoreAdapterViewHolder_ViewBinding(
      StoreAdapter.StoreAdapterViewHolder target, View source) {
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // The more-options icon is looked up under the id imageView, not an id named after the field,
    // so the row layout must use that id.
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'ivMore'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llImageCount = Utils.findRequiredViewAsType(source, R.id.ll_image_count, "field 'llImageCount'", LinearLayout.class);
    target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
    target.gv_store_picture = Utils.findRequiredViewAsType(source, R.id.gv_store_picture, "field 'gv_store_picture'", MyGridView.class);
  }

  @Override
  public void unbind() {
  }
}
