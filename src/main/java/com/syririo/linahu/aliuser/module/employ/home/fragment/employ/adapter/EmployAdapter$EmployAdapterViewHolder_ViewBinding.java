/*
 * Binds the eight widget fields of an EmployAdapterViewHolder row, looking each one up by id in
 * the row's view and assigning it directly to the holder.
 */
package com.syririo.linahu.aliuser.module.employ.home.fragment.employ.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class EmployAdapter$EmployAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public EmployAdapter$EmployAdapterViewHolder_ViewBinding(EmployAdapter.EmployAdapterViewHolder target,
      View source) {
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvEmployCount = Utils.findRequiredViewAsType(source, R.id.tvEmployCount, "field 'tvEmployCount'", TextView.class);
    target.tvAddressArea = Utils.findRequiredViewAsType(source, R.id.tvAddressArea, "field 'tvAddressArea'", TextView.class);
    target.tvSkillDesc = Utils.findRequiredViewAsType(source, R.id.tvSkillDesc, "field 'tvSkillDesc'", TextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tvCreatedOn, "field 'tvCreatedOn'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
