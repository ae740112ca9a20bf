/*
 * Fills the job-wanted row holder's five view fields by looking up each id in the item view source
 * and casting it to the expected type. The quoted field name is used in the failure message when a
 * required view is absent. The holder's fields must be reachable from this class, and unbind
 * leaves them untouched.
 */
package com.syririo.linahu.aliuser.module.employ.jobwanted.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class MyJobWantedAdapter$MyJobWantedAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public MyJobWantedAdapter$MyJobWantedAdapterViewHolder_ViewBinding(MyJobWantedAdapter.MyJobWantedAdapterViewHolder target,
      View source) {
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvAddressArea = Utils.findRequiredViewAsType(source, R.id.tvAddressArea, "field 'tvAddressArea'", TextView.class);
    target.tvSkillDesc = Utils.findRequiredViewAsType(source, R.id.tvSkillDesc, "field 'tvSkillDesc'", TextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tvCreatedOn, "field 'tvCreatedOn'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
