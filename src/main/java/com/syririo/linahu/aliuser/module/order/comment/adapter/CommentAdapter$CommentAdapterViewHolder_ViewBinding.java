/*
 * Wires one comment row's views into a CommentAdapterViewHolder. The constructor looks up each
 * view by its resource id in the inflated row and stores it in the matching holder field, so the
 * holder's fields are set before bindData uses them.
 */
package com.syririo.linahu.aliuser.module.order.comment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class CommentAdapter$CommentAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup throws IllegalStateException, with the field named in its message, when the id is
   * absent from source or the view is not of the requested class. A row layout missing any of
   * these ten views therefore fails at binding time.
   */
  @UiThread
  public CommentAdapter$CommentAdapterViewHolder_ViewBinding(
      CommentAdapter.CommentAdapterViewHolder target, View source) {
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.llLevel1 = Utils.findRequiredViewAsType(source, R.id.ll_level_1, "field 'llLevel1'", LinearLayout.class);
    target.llLevel2 = Utils.findRequiredViewAsType(source, R.id.ll_level_2, "field 'llLevel2'", LinearLayout.class);
    target.llLevel3 = Utils.findRequiredViewAsType(source, R.id.ll_level_3, "field 'llLevel3'", LinearLayout.class);
    target.llLevel4 = Utils.findRequiredViewAsType(source, R.id.ll_level_4, "field 'llLevel4'", LinearLayout.class);
    target.tvLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_level_1, "field 'tvLevel1'", TextView.class);
    target.tvLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_level_2, "field 'tvLevel2'", TextView.class);
    target.tvLevel3 = Utils.findRequiredViewAsType(source, R.id.tv_level_3, "field 'tvLevel3'", TextView.class);
    target.tvLevel4 = Utils.findRequiredViewAsType(source, R.id.tv_level_4, "field 'tvLevel4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
