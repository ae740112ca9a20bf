/*
 * Wires each view of one order row to the matching field of the row holder by looking up its
 * resource id in the row's root view. The constructor does every lookup once, when the holder is
 * built, so all fields are set before any order data is bound into them. Each lookup is required:
 * a missing id, or a view of another type, stops construction with an error whose message names
 * the field, which keeps the layout and the holder in step. The class keeps no reference of its
 * own, so release has nothing to clear.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

/**
 * Implements the library's Unbinder so the holder gets a release handle; it never stores the
 * target or the source view.
 */
public final class OrderChildAdapter$OrderChildAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public OrderChildAdapter$OrderChildAdapterViewHolder_ViewBinding(
      OrderChildAdapter.OrderChildAdapterViewHolder target, View source) {
    // The quoted text only feeds the error message, while the lookup depends on the id and the
    // class, so a renamed field needs its assignment, its id and this text changed together.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // llDayTime and clMonthDate are the two containers the holder switches between for day and
    // month rentals, so both must exist in the layout even though only one shows at a time.
    target.llDayTime = Utils.findRequiredViewAsType(source, R.id.ll_day_time, "field 'llDayTime'", LinearLayout.class);
    target.tvDayDate = Utils.findRequiredViewAsType(source, R.id.tv_day_date, "field 'tvDayDate'", TextView.class);
    target.tvAMTime = Utils.findRequiredViewAsType(source, R.id.tv_a_m_time, "field 'tvAMTime'", TextView.class);
    target.tvPMTime = Utils.findRequiredViewAsType(source, R.id.tv_p_m_time, "field 'tvPMTime'", TextView.class);
    // Declared as ConstraintLayout here, so the view with this id must be a ConstraintLayout or
    // its subclass, or the cast check fails at construction.
    target.clMonthDate = Utils.findRequiredViewAsType(source, R.id.cl_month_date, "field 'clMonthDate'", ConstraintLayout.class);
    target.tvMonthStartDate = Utils.findRequiredViewAsType(source, R.id.tv_month_start_date, "field 'tvMonthStartDate'", TextView.class);
    target.tvMonthEndDate = Utils.findRequiredViewAsType(source, R.id.tv_month_end_date, "field 'tvMonthEndDate'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvRefundDetail = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail, "field 'tvRefundDetail'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.clOrderChild = Utils.findRequiredViewAsType(source, R.id.cl_order_child, "field 'clOrderChild'", ConstraintLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvToSetWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_to_set_work_time, "field 'tvToSetWorkTime'", TextView.class);
    target.clRefundInfo = Utils.findRequiredViewAsType(source, R.id.cl_refund_info, "field 'clRefundInfo'", ConstraintLayout.class);
    target.tvDeductedAmount = Utils.findRequiredViewAsType(source, R.id.tv_deducted_amount, "field 'tvDeductedAmount'", TextView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    // Group is a constraint-layout helper whose visibility applies to every view it references,
    // which is how the holder shows or hides whole blocks such as the total amount without
    // touching each child.
    target.groupTotalAmount = Utils.findRequiredViewAsType(source, R.id.group_total_amount, "field 'groupTotalAmount'", Group.class);
    target.tvPayRecord = Utils.findRequiredViewAsType(source, R.id.tv_pay_record, "field 'tvPayRecord'", TextView.class);
    target.tvOverDue = Utils.findRequiredViewAsType(source, R.id.tv_over_due, "field 'tvOverDue'", TextView.class);
    target.clDownPaymentInfo = Utils.findRequiredViewAsType(source, R.id.cl_down_payment_info, "field 'clDownPaymentInfo'", ConstraintLayout.class);
    target.tvUnPaid = Utils.findRequiredViewAsType(source, R.id.tv_un_paid, "field 'tvUnPaid'", TextView.class);
    target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tvPaid'", TextView.class);
    target.groupFinishOrder = Utils.findRequiredViewAsType(source, R.id.group_finish_order, "field 'groupFinishOrder'", Group.class);
    target.tvFinishOrder = Utils.findRequiredViewAsType(source, R.id.tv_finish_order, "field 'tvFinishOrder'", TextView.class);
    target.groupFinishInfo = Utils.findRequiredViewAsType(source, R.id.group_finish_info, "field 'groupFinishInfo'", Group.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.tvFinishUser = Utils.findRequiredViewAsType(source, R.id.tv_finish_user, "field 'tvFinishUser'", TextView.class);
    target.tvDeviceLocation = Utils.findRequiredViewAsType(source, R.id.tv_device_location, "field 'tvDeviceLocation'", TextView.class);
    target.tvBillStatus = Utils.findRequiredViewAsType(source, R.id.tv_bill_status, "field 'tvBillStatus'", TextView.class);
    // Image views are checked against ImageView in the same way, so swapping one for a TextView in
    // the layout breaks construction.
    target.ivOverDue = Utils.findRequiredViewAsType(source, R.id.iv_over_due, "field 'ivOverDue'", ImageView.class);
    target.groupAdvanceInfo = Utils.findRequiredViewAsType(source, R.id.group_advance_info, "field 'groupAdvanceInfo'", Group.class);
    target.tvCarOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_car_owner_name, "field 'tvCarOwnerName'", TextView.class);
    target.tvAdvanceState = Utils.findRequiredViewAsType(source, R.id.tv_advance_state, "field 'tvAdvanceState'", TextView.class);
    target.tvVehicleBrand = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_brand, "field 'tvVehicleBrand'", TextView.class);
  }

  /**
   * Left empty because the constructor kept no state of its own; the holder's fields still refer
   * to the views after release.
   */
  @Override
  public void unbind() {
  }
}
