/*
 * Connects a consultation history row's sixteen views to the fields of a
 * ConsultativeHistoryAdapterViewHolder. Each view is looked up by resource id in the inflated row
 * so that bindData can fill it.
 */
package com.syririo.linahu.aliuser.module.order.consultative.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class ConsultativeHistoryAdapter$ConsultativeHistoryAdapterViewHolder_ViewBinding
    implements Unbinder {
  /**
   * Every lookup throws IllegalStateException, with the field named in its message, if the id is
   * missing from source or the view has another class.
   */
  @UiThread
  public ConsultativeHistoryAdapter$ConsultativeHistoryAdapterViewHolder_ViewBinding(
      ConsultativeHistoryAdapter.ConsultativeHistoryAdapterViewHolder target, View source) {
    // Avatar and user name shown at the top of each row.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    // Summary line and creation time of the history entry.
    target.tvConsultDesc = Utils.findRequiredViewAsType(source, R.id.tv_consult_desc, "field 'tvConsultDesc'", TextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tv_created_on, "field 'tvCreatedOn'", TextView.class);
    // Content row one: a label view followed by a value view, the same pattern the other three
    // rows use.
    target.tvContentOnePre = Utils.findRequiredViewAsType(source, R.id.tv_content_one_pre, "field 'tvContentOnePre'", TextView.class);
    target.tvContentOne = Utils.findRequiredViewAsType(source, R.id.tv_content_one, "field 'tvContentOne'", TextView.class);
    // Row containers for content one and two; bindData sets their visibility per history type.
    target.llContentOne = Utils.findRequiredViewAsType(source, R.id.ll_content_one, "field 'llContentOne'", LinearLayout.class);
    target.llContentTwo = Utils.findRequiredViewAsType(source, R.id.ll_content_two, "field 'llContentTwo'", LinearLayout.class);
    target.tvContentTwoPre = Utils.findRequiredViewAsType(source, R.id.tv_content_two_pre, "field 'tvContentTwoPre'", TextView.class);
    target.tvContentTwo = Utils.findRequiredViewAsType(source, R.id.tv_content_two, "field 'tvContentTwo'", TextView.class);
    // Rows three and four appear only for the refund types: row three for types 3 and 4, and row
    // four for type 4 alone.
    target.llContentThree = Utils.findRequiredViewAsType(source, R.id.ll_content_three, "field 'llContentThree'", LinearLayout.class);
    target.tvContentThreePre = Utils.findRequiredViewAsType(source, R.id.tv_content_three_pre, "field 'tvContentThreePre'", TextView.class);
    target.tvContentThree = Utils.findRequiredViewAsType(source, R.id.tv_content_three, "field 'tvContentThree'", TextView.class);
    target.llContentFour = Utils.findRequiredViewAsType(source, R.id.ll_content_four, "field 'llContentFour'", LinearLayout.class);
    target.tvContentFourPre = Utils.findRequiredViewAsType(source, R.id.tv_content_four_pre, "field 'tvContentFourPre'", TextView.class);
    target.tvContentFour = Utils.findRequiredViewAsType(source, R.id.tv_content_four, "field 'tvContentFour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
