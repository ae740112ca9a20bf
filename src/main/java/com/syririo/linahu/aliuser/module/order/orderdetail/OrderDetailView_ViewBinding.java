/*
 * Fills every view field of OrderDetailView from the inflated layout in one constructor. Each
 * Utils.findRequiredViewAsType call looks up one id and casts the result. It throws
 * IllegalStateException naming the field if the id is absent or the view has another class, so the
 * layout must contain all of these ids with matching classes. Fields are assigned directly, so in
 * OrderDetailView they must stay non-private and keep the types used here.
 */
package com.syririo.linahu.aliuser.module.order.orderdetail;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OrderDetailView_ViewBinding implements Unbinder {
  @UiThread
  public OrderDetailView_ViewBinding(OrderDetailView target, View source) {
    // Lookups run top to bottom and stop at the first failure. Their order only decides which
    // missing id is reported first.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.llCallServicer = Utils.findRequiredViewAsType(source, R.id.ll_call_servicer, "field 'llCallServicer'", LinearLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // Four header TextViews follow. Each field name is the camel-case form of its id, for example
    // tv_order_status to tvOrderStatus.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvWorkTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_work_time_desc, "field 'tvWorkTimeDesc'", TextView.class);
    target.tvRefundDetail = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail, "field 'tvRefundDetail'", TextView.class);
    target.tvConsultativeHistory = Utils.findRequiredViewAsType(source, R.id.tv_consultative_history, "field 'tvConsultativeHistory'", TextView.class);
    // Binds TextViews for user name and mobile, then the ivDown ImageView, then TextViews for car
    // type, weight, rent type and plate number.
    target.tvUserRealName = Utils.findRequiredViewAsType(source, R.id.tv_user_real_name, "field 'tvUserRealName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    // Four option slots are bound as triples in the same order: a LinearLayout container, an
    // ImageView and a TextView, with ids ll_optionN, iv_optionN and tv_optionN for N from 1 to 4.
    // Adding a slot needs a new triple here, matching layout ids and matching fields.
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
    // The binding only assigns this RecyclerView field and sets no adapter or layout manager on
    // it.
    target.rcv_driver = Utils.findRequiredViewAsType(source, R.id.rcv_driver, "field 'rcv_driver'", RecyclerView.class);
    // Two date groups are bound together. The day group holds a date plus am and pm times, and the
    // month group holds a start and an end date. Both are looked up every time, so the layout must
    // define both.
    target.llDayDateTime = Utils.findRequiredViewAsType(source, R.id.ll_day_date_time, "field 'llDayDateTime'", LinearLayout.class);
    target.tvDayDate = Utils.findRequiredViewAsType(source, R.id.tv_day_date, "field 'tvDayDate'", TextView.class);
    target.tvDayAmTime = Utils.findRequiredViewAsType(source, R.id.tv_day_am_time, "field 'tvDayAmTime'", TextView.class);
    target.tvDayPmTime = Utils.findRequiredViewAsType(source, R.id.tv_day_pm_time, "field 'tvDayPmTime'", TextView.class);
    target.llMonthDate = Utils.findRequiredViewAsType(source, R.id.ll_month_date, "field 'llMonthDate'", LinearLayout.class);
    target.tvMonthStartDate = Utils.findRequiredViewAsType(source, R.id.tv_month_start_date, "field 'tvMonthStartDate'", TextView.class);
    target.tvMonthEndDate = Utils.findRequiredViewAsType(source, R.id.tv_month_end_date, "field 'tvMonthEndDate'", TextView.class);
    // Binds the address, the order number and its copy TextView, the creation time and the remark.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCopyOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_copy_order_no, "field 'tvCopyOrderNo'", TextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tv_created_on, "field 'tvCreatedOn'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // tvBillInfo precedes nine fee pairs. Each pair is a LinearLayout row followed by its
    // TextView, for the class, super-up, tower, commander, in-out, driver, section, freight and
    // overtime fees.
    target.tvBillInfo = Utils.findRequiredViewAsType(source, R.id.tv_bill_info, "field 'tvBillInfo'", TextView.class);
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
    // Distance and total amount TextViews come after the fee rows.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    // The bottom group is the llBottom LinearLayout followed by six TextViews, with ids from
    // tv_cancel_order through tv_comment.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.tvApplyOverTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_over_time, "field 'tvApplyOverTime'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvContinueTime = Utils.findRequiredViewAsType(source, R.id.tv_continue_time, "field 'tvContinueTime'", TextView.class);
    target.tvReRent = Utils.findRequiredViewAsType(source, R.id.tv_re_rent, "field 'tvReRent'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // cl_leader is the only ConstraintLayout in this binding. The tonnage and set-work-time
    // TextViews follow it.
    target.cl_leader = Utils.findRequiredViewAsType(source, R.id.cl_leader, "field 'cl_leader'", ConstraintLayout.class);
    target.tvWorkTonnage = Utils.findRequiredViewAsType(source, R.id.tv_work_tonnage, "field 'tvWorkTonnage'", TextView.class);
    target.tvToSetWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_to_set_work_time, "field 'tvToSetWorkTime'", TextView.class);
    // Deduct and refund amounts use the same row-plus-value pairing as the fees. Coupon and actual
    // amounts are bound as TextViews only, and the actual amount's row is bound further down.
    target.llDeductAmount = Utils.findRequiredViewAsType(source, R.id.ll_deduct_amount, "field 'llDeductAmount'", LinearLayout.class);
    target.tvDeductAmount = Utils.findRequiredViewAsType(source, R.id.tv_deduct_amount, "field 'tvDeductAmount'", TextView.class);
    target.llRefundAmount = Utils.findRequiredViewAsType(source, R.id.ll_refund_amount, "field 'llRefundAmount'", LinearLayout.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.tvActualAmount = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount, "field 'tvActualAmount'", TextView.class);
    // tfTools is a TagFlowLayout and rcvToolsPrice a RecyclerView. As with the driver list, no
    // adapter is attached here.
    target.tfTools = Utils.findRequiredViewAsType(source, R.id.tf_tools, "field 'tfTools'", TagFlowLayout.class);
    target.rcvToolsPrice = Utils.findRequiredViewAsType(source, R.id.rcv_tools_price, "field 'rcvToolsPrice'", RecyclerView.class);
    // The actual-amount row is bound after the tools views, apart from its TextView. Modify-remark
    // and vehicle-brand TextViews close the list.
    target.llActualAmount = Utils.findRequiredViewAsType(source, R.id.ll_actual_amount, "field 'llActualAmount'", LinearLayout.class);
    target.tvModifyRemark = Utils.findRequiredViewAsType(source, R.id.tv_modify_remark, "field 'tvModifyRemark'", TextView.class);
    target.tvVehicleBrand = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_brand, "field 'tvVehicleBrand'", TextView.class);
  }

  /**
   * The body is empty: the fields keep their views after unbind, and repeated calls have no
   * effect.
   */
  @Override
  public void unbind() {
  }
}
