/*
 * Fills the view fields of the order-detail row holder by looking up each id under a given root
 * view and assigning the cast result straight into the holder's package-private fields. All the
 * work happens in the constructor, with one lookup per field. The lookups do not depend on each
 * other, so their order does not matter. Every id must exist under the root view passed in,
 * because ButterKnife's findRequiredViewAsType throws when a view is absent or has another type,
 * and it uses the quoted field description in its message. unbind is empty, so the holder keeps
 * its view references after it is called.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail.adapter;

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

/**
 * The class sits in the holder's package because it writes fields that have no access modifier.
 * Renaming one of those fields, or making it private in the holder, means the matching line here
 * must change too.
 */
public final class OrderChildWithTotalOrderAdapter$TotalOrderDetailAdapterViewHolder_ViewBinding
   implements Unbinder {
  /**
   * target must already exist, and source must be the root of a view tree holding every id looked
   * up below. A missing id throws at that lookup, so the fields after it stay unset.
   */
  @UiThread
  public OrderChildWithTotalOrderAdapter$TotalOrderDetailAdapterViewHolder_ViewBinding(
      OrderChildWithTotalOrderAdapter.TotalOrderDetailAdapterViewHolder target, View source) {
    // The third argument only describes the field in the error text, while the class argument
    // decides the cast. A layout change that turns one of these views into another widget type
    // therefore fails here rather than at the first setText.
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    // All four option groups (container, icon and label) are bound even when a vehicle type uses
    // fewer slots, because the holder shows or hides the containers on each bind instead of
    // skipping fields.
    target.llOption1 = Utils.findRequiredViewAsType(source, R.id.ll_option1, "field 'llOption1'", LinearLayout.class);
    target.ivOption1 = Utils.findRequiredViewAsType(source, R.id.iv_option1, "field 'ivOption1'", ImageView.class);
    target.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'tvOption1'", TextView.class);
    target.llOption2 = Utils.findRequiredViewAsType(source, R.id.ll_option2, "field 'llOption2'", LinearLayout.class);
    target.ivOption2 = Utils.findRequiredViewAsType(source, R.id.iv_option2, "field 'ivOption2'", ImageView.class);
    target.tvOption2 = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'tvOption2'", TextView.class);
    target.llOption3 = Utils.findRequiredViewAsType(source, R.id.ll_option3, "field 'llOption3'", LinearLayout.class);
    target.ivOption3 = Utils.findRequiredViewAsType(source, R.id.iv_option3, "field 'ivOption3'", ImageView.class);
    target.tvOption3 = Utils.findRequiredViewAsType(source, R.id.tv_option3, "field 'tvOption3'", TextView.class);
    target.llOption4 = Utils.findRequiredViewAsType(source, R.id.ll_option4, "field 'llOption4'", LinearLayout.class);
    target.ivOption4 = Utils.findRequiredViewAsType(source, R.id.iv_option4, "field 'ivOption4'", ImageView.class);
    target.tvOption4 = Utils.findRequiredViewAsType(source, R.id.tv_option4, "field 'tvOption4'", TextView.class);
    target.rcv_driver = Utils.findRequiredViewAsType(source, R.id.rcv_driver, "field 'rcv_driver'", RecyclerView.class);
    // The day block and the month block are both bound because the holder shows one and hides the
    // other, depending on the hire type of each row.
    target.llDayDateTime = Utils.findRequiredViewAsType(source, R.id.ll_day_date_time, "field 'llDayDateTime'", LinearLayout.class);
    target.tvDayDate = Utils.findRequiredViewAsType(source, R.id.tv_day_date, "field 'tvDayDate'", TextView.class);
    target.tvDayAmTime = Utils.findRequiredViewAsType(source, R.id.tv_day_am_time, "field 'tvDayAmTime'", TextView.class);
    target.tvDayPmTime = Utils.findRequiredViewAsType(source, R.id.tv_day_pm_time, "field 'tvDayPmTime'", TextView.class);
    target.llMonthDate = Utils.findRequiredViewAsType(source, R.id.ll_month_date, "field 'llMonthDate'", LinearLayout.class);
    target.tvMonthStartDate = Utils.findRequiredViewAsType(source, R.id.tv_month_start_date, "field 'tvMonthStartDate'", TextView.class);
    target.tvMonthEndDate = Utils.findRequiredViewAsType(source, R.id.tv_month_end_date, "field 'tvMonthEndDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // llExpandablelayout is bound as the library's ExpandableLinearLayout so the holder can call
    // collapse and expand on it. llExpand and llClose are the two toggles whose visibilities the
    // holder flips.
    target.llExpandablelayout = Utils.findRequiredViewAsType(source, R.id.ll_expandablelayout, "field 'llExpandablelayout'", ExpandableLinearLayout.class);
    target.llExpand = Utils.findRequiredViewAsType(source, R.id.ll_expand, "field 'llExpand'", LinearLayout.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCopyOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_copy_order_no, "field 'tvCopyOrderNo'", TextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tv_created_on, "field 'tvCreatedOn'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvBillInfo = Utils.findRequiredViewAsType(source, R.id.tv_bill_info, "field 'tvBillInfo'", TextView.class);
    // Each fee comes as a pair: a LinearLayout row and its TextView. The holder hides the row when
    // the amount is zero but writes the text in every case, so it needs both fields.
    target.llClassFee = Utils.findRequiredViewAsType(source, R.id.ll_class_fee, "field 'llClassFee'", LinearLayout.class);
    target.tvClassFee = Utils.findRequiredViewAsType(source, R.id.tv_class_fee, "field 'tvClassFee'", TextView.class);
    target.llSuperUpFee = Utils.findRequiredViewAsType(source, R.id.ll_super_up_fee, "field 'llSuperUpFee'", LinearLayout.class);
    target.tvSuperUpFee = Utils.findRequiredViewAsType(source, R.id.tv_super_up_fee, "field 'tvSuperUpFee'", TextView.class);
    target.llTowerFee = Utils.findRequiredViewAsType(source, R.id.ll_tower_fee, "field 'llTowerFee'", LinearLayout.class);
    target.tvTowerFee = Utils.findRequiredViewAsType(source, R.id.tv_tower_fee, "field 'tvTowerFee'", TextView.class);
    target.llCommanderFee = Utils.findRequiredViewAsType(source, R.id.ll_commander_fee, "field 'llCommanderFee'", LinearLayout.class);
    target.tvCommanderFee = Utils.findRequiredViewAsType(source, R.id.tv_commander_fee, "field 'tvCommanderFee'", TextView.class);
    target.llInOutFee = Utils.findRequiredViewAsType(source, R.id.ll_in_out_fee, "field 'llInOutFee'", LinearLayout.class);
    target.tvInOutFee = Utils.findRequiredViewAsType(source, R.id.tv_in_out_fee, "field 'tvInOutFee'", TextView.class);
    target.llDriverFee = Utils.findRequiredViewAsType(source, R.id.ll_driver_fee, "field 'llDriverFee'", LinearLayout.class);
    target.tvDriverFee = Utils.findRequiredViewAsType(source, R.id.tv_driver_fee, "field 'tvDriverFee'", TextView.class);
    target.llSectionFee = Utils.findRequiredViewAsType(source, R.id.ll_section_fee, "field 'llSectionFee'", LinearLayout.class);
    target.tvSectionFee = Utils.findRequiredViewAsType(source, R.id.tv_section_fee, "field 'tvSectionFee'", TextView.class);
    target.llFreightFee = Utils.findRequiredViewAsType(source, R.id.ll_freight_fee, "field 'llFreightFee'", LinearLayout.class);
    target.tvFreightFee = Utils.findRequiredViewAsType(source, R.id.tv_freight_fee, "field 'tvFreightFee'", TextView.class);
    target.llOverTimeFee = Utils.findRequiredViewAsType(source, R.id.ll_over_time_fee, "field 'llOverTimeFee'", LinearLayout.class);
    target.tvOverTimeFee = Utils.findRequiredViewAsType(source, R.id.tv_over_time_fee, "field 'tvOverTimeFee'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvToSetWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_to_set_work_time, "field 'tvToSetWorkTime'", TextView.class);
    target.tvWorkTonnage = Utils.findRequiredViewAsType(source, R.id.tv_work_tonnage, "field 'tvWorkTonnage'", TextView.class);
    target.llDeductAmount = Utils.findRequiredViewAsType(source, R.id.ll_deduct_amount, "field 'llDeductAmount'", LinearLayout.class);
    target.tvDeductAmount = Utils.findRequiredViewAsType(source, R.id.tv_deduct_amount, "field 'tvDeductAmount'", TextView.class);
    target.llRefundAmount = Utils.findRequiredViewAsType(source, R.id.ll_refund_amount, "field 'llRefundAmount'", LinearLayout.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.tvActualAmount = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount, "field 'tvActualAmount'", TextView.class);
    // tfTools is bound as the flow-layout library's TagFlowLayout, which the holder either gives a
    // TagAdapter or clears. rcvToolsPrice is a plain RecyclerView that gets a new adapter on each
    // bind.
    target.tfTools = Utils.findRequiredViewAsType(source, R.id.tf_tools, "field 'tfTools'", TagFlowLayout.class);
    target.rcvToolsPrice = Utils.findRequiredViewAsType(source, R.id.rcv_tools_price, "field 'rcvToolsPrice'", RecyclerView.class);
    target.llActualAmount = Utils.findRequiredViewAsType(source, R.id.ll_actual_amount, "field 'llActualAmount'", LinearLayout.class);
    // llBottom and the action TextViews after it are driven separately by the holder: it hides
    // llBottom as a whole and toggles single buttons one by one, so each needs its own field.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.tvApplyOverTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_over_time, "field 'tvApplyOverTime'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvContinueTime = Utils.findRequiredViewAsType(source, R.id.tv_continue_time, "field 'tvContinueTime'", TextView.class);
    target.tvReRent = Utils.findRequiredViewAsType(source, R.id.tv_re_rent, "field 'tvReRent'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvModifyRemark = Utils.findRequiredViewAsType(source, R.id.tv_modify_remark, "field 'tvModifyRemark'", TextView.class);
    // This last lookup ends the constructor. No click listeners are attached here, because the
    // holder sets every handler itself in bindData.
    target.tvVehicleBrand = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_brand, "field 'tvVehicleBrand'", TextView.class);
  }

  /**
   * Releases nothing: the holder's fields still point at the same views after this returns.
   */
  @Override
  public void unbind() {
  }
}
