/*
 * Looks up the seven child views of one sent-project row inside the inflated item view and assigns
 * each to the matching field of the given view holder. Utils.findRequiredViewAsType throws an
 * exception naming the quoted field when an id is absent from the layout or holds a view of
 * another type.
 */
package com.syririo.linahu.aliuser.module.project.fragment.send.home.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.view.ExpandableTextView;

public final class SendProjectWithHomeAdapter$SendProjectWithHomeAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SendProjectWithHomeAdapter$SendProjectWithHomeAdapterViewHolder_ViewBinding(
      SendProjectWithHomeAdapter.SendProjectWithHomeAdapterViewHolder target, View source) {
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    // In the item layout, tv_content must be an ExpandableTextView or a subclass of it, not a
    // plain TextView, or this lookup fails.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExpandableTextView.class);
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tvSender'", TextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tv_created_on, "field 'tvCreatedOn'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
