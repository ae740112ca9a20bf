/*
 * Looks up the status view, avatar, name and account texts, and the lower-user row in the inflated
 * layout by resource id, and assigns each to its BindUserView field. The lookup throws, naming the
 * quoted field, if a view is missing or has the wrong type.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.binduser;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class BindUserView_ViewBinding implements Unbinder {
    @UiThread
    public BindUserView_ViewBinding(BindUserView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.clLower = Utils.findRequiredViewAsType(source, R.id.cl_lower, "field 'clLower'", ConstraintLayout.class);
    }

  /**
   * Nothing is released here; the bound fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
