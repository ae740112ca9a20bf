/*
 * Connects one confirm-order card's views to the holder's fields. The constructor looks up each
 * view by id inside the card's root view and stores it in the matching package-visible field of
 * ConfirmOrderAdapter.ConfirmOrderAdapterViewHolder, so those fields are set before the holder's
 * bindData runs. Every lookup is required: a missing id or a view of another type makes the lookup
 * throw, and the quoted field name in each call is what that error reports.
 */
package com.syririo.linahu.aliuser.module.rent.confirmorder.adpter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.cachapa.expandablelayout.ExpandableLinearLayout;

public final class ConfirmOrderAdapter$ConfirmOrderAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread with source being the inflated card layout. The lookups do not depend on
   * each other, so their order does not matter, but all of them must succeed or construction fails
   * part way.
   */
  @UiThread
  public ConfirmOrderAdapter$ConfirmOrderAdapterViewHolder_ViewBinding(
      ConfirmOrderAdapter.ConfirmOrderAdapterViewHolder holder, View source) {
    // Four option rows, each a container plus an icon and a label, are bound in the same pattern,
    // and bindData shows, hides and labels them per vehicle type.
    holder.llOption1 = Utils.findRequiredViewAsType(source, R.id.ll_option_1, "field 'llOption1'",
        LinearLayout.class);
    holder.ivOption1 = Utils.findRequiredViewAsType(source, R.id.iv_option1, "field 'ivOption1'", ImageView.class);
    holder.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'tvOption1'", TextView.class);
    holder.llOption2 = Utils.findRequiredViewAsType(source, R.id.ll_option_2, "field 'llOption2'",
        LinearLayout.class);
    holder.ivOption2 = Utils.findRequiredViewAsType(source, R.id.iv_option2, "field 'ivOption2'", ImageView.class);
    holder.tvOption2 = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'tvOption2'", TextView.class);
    holder.llOption3 = Utils.findRequiredViewAsType(source, R.id.ll_option_3, "field 'llOption3'",
        LinearLayout.class);
    holder.ivOption3 = Utils.findRequiredViewAsType(source, R.id.iv_option3, "field 'ivOption3'", ImageView.class);
    holder.tvOption3 = Utils.findRequiredViewAsType(source, R.id.tv_option3, "field 'tvOption3'", TextView.class);
    holder.llOption4 = Utils.findRequiredViewAsType(source, R.id.ll_option_4, "field 'llOption4'",
        LinearLayout.class);
    holder.ivOption4 = Utils.findRequiredViewAsType(source, R.id.iv_option4, "field 'ivOption4'", ImageView.class);
    holder.tvOption4 = Utils.findRequiredViewAsType(source, R.id.tv_option4, "field 'tvOption4'", TextView.class);
    holder.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    holder.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    holder.tvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
    holder.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
    holder.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    holder.llMonthDate = Utils.findRequiredViewAsType(source, R.id.ll_month_date, "field 'llMonthDate'", LinearLayout.class);
    // The hire-times list is a nested RecyclerView whose layout manager and adapter are set later
    // in bindData, not here.
    holder.rcv_hiretimes = Utils.findRequiredViewAsType(source, R.id.rcv_hire_times, "field 'rcv_hiretimes'", RecyclerView.class);
    holder.tvMonthStartTime = Utils.findRequiredViewAsType(source, R.id.tv_month_start_time, "field 'tvMonthStartTime'", TextView.class);
    holder.tvMonthEndTime = Utils.findRequiredViewAsType(source, R.id.tv_month_end_time, "field 'tvMonthEndTime'", TextView.class);
    holder.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Typed as the expandable-layout library's ExpandableLinearLayout, so this id must point to
    // that widget in the layout or the type check throws.
    holder.llExpandablelayout = Utils.findRequiredViewAsType(source, R.id.ll_expandablelayout, "field 'llExpandablelayout'", ExpandableLinearLayout.class);
    holder.llWatchPriceDetail = Utils.findRequiredViewAsType(source, R.id.ll_watch_price_detail, "field 'llWatchPriceDetail'", LinearLayout.class);
    holder.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    holder.tfTools = Utils.findRequiredViewAsType(source, R.id.tf_tools, "field 'tfTools'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
  }
}
