/*
 * Fills the seven annotated view fields of a JobWantedAdapter row holder from the row's inflated
 * view, looking up each one by id and casting it to TextView or ImageView. Each lookup carries a
 * field description that Butter Knife puts in its error when a view is missing or has the wrong
 * type, so a layout without one of these ids fails at bind time. unbind keeps the fields set.
 */
package com.syririo.linahu.aliuser.module.employ.home.fragment.jobwanted.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class JobWantedAdapter$JobWantedAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public JobWantedAdapter$JobWantedAdapterViewHolder_ViewBinding(
      JobWantedAdapter.JobWantedAdapterViewHolder target, View source) {
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvAddressArea = Utils.findRequiredViewAsType(source, R.id.tvAddressArea, "field 'tvAddressArea'", TextView.class);
    target.tvSkillDesc = Utils.findRequiredViewAsType(source, R.id.tvSkillDesc, "field 'tvSkillDesc'", TextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tvCreatedOn, "field 'tvCreatedOn'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Bound views are left in place.
  }
}
