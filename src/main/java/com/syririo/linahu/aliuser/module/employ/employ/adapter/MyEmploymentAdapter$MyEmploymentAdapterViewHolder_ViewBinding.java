/*
 * Fills a job row holder's fields by looking up each id in the row view: position, area, head
 * count, creation time and the more-actions icon. unbind does nothing.
 */
package com.syririo.linahu.aliuser.module.employ.employ.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class MyEmploymentAdapter$MyEmploymentAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public MyEmploymentAdapter$MyEmploymentAdapterViewHolder_ViewBinding(MyEmploymentAdapter.MyEmploymentAdapterViewHolder target, View source) {
    // All five views are required. A row layout that lacks any of these ids, or uses another view
    // type, fails here with an exception naming the field.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvAddressArea = Utils.findRequiredViewAsType(source, R.id.tvAddressArea, "field 'tvAddressArea'", TextView.class);
    target.tvEmployCount = Utils.findRequiredViewAsType(source, R.id.tvEmployCount, "field 'tvEmployCount'", TextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tvCreatedOn, "field 'tvCreatedOn'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
