/*
 * Binds the list row's view holder to its item layout. The constructor looks up nine required
 * views in the row's root by id, once per holder. It casts each view into the matching holder
 * field. ButterKnife's lookup fails with an exception naming the field when a view is missing or
 * has another type.
 */
package com.syririo.linahu.aliuser.module.project.fragment.accept.home.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.view.ExpandableTextView;

public final class AcceptProjectWithHomeAdapter$AcceptProjectWithHomeAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public AcceptProjectWithHomeAdapter$AcceptProjectWithHomeAdapterViewHolder_ViewBinding(AcceptProjectWithHomeAdapter.AcceptProjectWithHomeAdapterViewHolder target,
      View source) {
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    // The content view is looked up as the custom ExpandableTextView, so the layout must declare
    // that type under this id.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExpandableTextView.class);
    target.tvAccepter = Utils.findRequiredViewAsType(source, R.id.tv_accept_name, "field 'tvAccepter'", TextView.class);
    target.tvAcceptRange = Utils.findRequiredViewAsType(source, R.id.tv_accept_range, "field 'tvAcceptRange'", TextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tv_created_on, "field 'tvCreatedOn'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvStaffCount = Utils.findRequiredViewAsType(source, R.id.tv_staff_count, "field 'tvStaffCount'", TextView.class);
  }

  /**
   * Nothing is released here; the holder's fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
