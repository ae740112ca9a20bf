/*
 * Fills an accepted-complaint row holder's four TextView fields and its ExpandableTextView by
 * looking each one up by id in the row view and casting it to the field's type.
 */
package com.syririo.linahu.aliuser.module.complain.list.fragment.accept.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.view.ExpandableTextView;

public final class AcceptComplainAdapter$AcceptComplainAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Every lookup is required. If source has no view with an id, or has one of another type,
   * Utils.findRequiredViewAsType throws, and the quoted field name goes into its message.
   */
  @UiThread
  public AcceptComplainAdapter$AcceptComplainAdapterViewHolder_ViewBinding(
      AcceptComplainAdapter.AcceptComplainAdapterViewHolder target, View source) {
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExpandableTextView.class);
    target.tvComplainDate = Utils.findRequiredViewAsType(source, R.id.tv_complain_date, "field 'tvComplainDate'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvComplainRealName = Utils.findRequiredViewAsType(source, R.id.tv_complain_real_name, "field 'tvComplainRealName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
