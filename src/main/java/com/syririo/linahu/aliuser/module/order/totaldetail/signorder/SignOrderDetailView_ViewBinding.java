/*
 * Looks up every view that SignOrderDetailView reads by resource id inside the given source view,
 * and assigns each one to the matching field on the target. Each lookup goes through
 * findRequiredViewAsType, so a missing id or a view of another class stops binding with an
 * exception that names the field, instead of leaving a null. No lookup reads another field, so the
 * order of the assignments does not matter.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail.signorder;

import android.support.annotation.UiThread;
import android.support.constraint.Group;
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

public class SignOrderDetailView_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread, as marked, and only once source holds the inflated detail layout;
   * binding any earlier fails on the first required lookup.
   */
  @UiThread
  public SignOrderDetailView_ViewBinding(SignOrderDetailView target, View source) {
    // The last argument is the class the found view is cast to. The layout must therefore declare
    // MultipleStatusView, SmartRefreshLayout and every later type exactly, or as a subclass.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tvOriginalOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_original_order_status, "field 'tvOriginalOrderStatus'", TextView.class);
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tvRemainTime'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // The original number and the order number each get their own text view and their own copy
    // view. A layout that drops either copy view breaks binding of the whole screen, not just
    // copying.
    target.tvOriginalNumber = Utils.findRequiredViewAsType(source, R.id.tv_original_number, "field 'tvOriginalNumber'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCopyOriginalNo = Utils.findRequiredViewAsType(source, R.id.tv_copy_original_no, "field 'tvCopyOriginalNo'", TextView.class);
    target.tvCopyOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_copy_order_no, "field 'tvCopyOrderNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Payment dates come in pairs of a text view and a Group with the same suffix, spelled Lastest
    // as the ids are. A constraint Group applies its visibility to every view it references, so
    // hiding groupPaymentDateActual or groupPaymentDateLastest can hide a whole row rather than
    // only the value.
    target.tvPaymentDateLastest = Utils.findRequiredViewAsType(source, R.id.tv_payment_date_lastest, "field 'tvPaymentDateLastest'", TextView.class);
    target.tvPaymentDateActual = Utils.findRequiredViewAsType(source, R.id.tv_payment_date_actual, "field 'tvPaymentDateActual'", TextView.class);
    target.groupPaymentDateActual = Utils.findRequiredViewAsType(source, R.id.group_payment_date_actual, "field 'groupPaymentDateActual'", Group.class);
    target.groupPaymentDateLastest = Utils.findRequiredViewAsType(source, R.id.group_payment_date_lastest, "field 'groupPaymentDateLastest'", Group.class);
    // Each of the nine tv*Fee views below, from class fee through freight fee, has a group*Fee
    // Group with the same middle name further down. Adding a fee row therefore takes both ids in
    // the layout and both fields on the view.
    target.tvClassFee = Utils.findRequiredViewAsType(source, R.id.tv_class_fee, "field 'tvClassFee'", TextView.class);
    target.tvOverTimeFee = Utils.findRequiredViewAsType(source, R.id.tv_over_time_fee, "field 'tvOverTimeFee'", TextView.class);
    target.tvCommanderFee = Utils.findRequiredViewAsType(source, R.id.tv_commander_fee, "field 'tvCommanderFee'", TextView.class);
    target.tvSuperUpFee = Utils.findRequiredViewAsType(source, R.id.tv_super_up_fee, "field 'tvSuperUpFee'", TextView.class);
    target.tvTowerFee = Utils.findRequiredViewAsType(source, R.id.tv_tower_fee, "field 'tvTowerFee'", TextView.class);
    target.tvInOutFee = Utils.findRequiredViewAsType(source, R.id.tv_in_out_fee, "field 'tvInOutFee'", TextView.class);
    target.tvDriverFee = Utils.findRequiredViewAsType(source, R.id.tv_driver_fee, "field 'tvDriverFee'", TextView.class);
    target.tvSectionFee = Utils.findRequiredViewAsType(source, R.id.tv_section_fee, "field 'tvSectionFee'", TextView.class);
    target.tvFreightFeePre = Utils.findRequiredViewAsType(source, R.id.tv_freight_fee_pre, "field 'tvFreightFeePre'", TextView.class);
    target.tvFreightFee = Utils.findRequiredViewAsType(source, R.id.tv_freight_fee, "field 'tvFreightFee'", TextView.class);
    // Of the amount views, only the refund amount has a Group. The total, deduct, liquidated
    // damages, total payment and coupon views have none here, so each is shown or hidden one view
    // at a time, if at all.
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.tvDeductAmount = Utils.findRequiredViewAsType(source, R.id.tv_deduct_amount, "field 'tvDeductAmount'", TextView.class);
    target.groupRefundAmount = Utils.findRequiredViewAsType(source, R.id.group_refund_amount, "field 'groupRefundAmount'", Group.class);
    target.groupClassFee = Utils.findRequiredViewAsType(source, R.id.group_class_fee, "field 'groupClassFee'", Group.class);
    target.groupOverTimeFee = Utils.findRequiredViewAsType(source, R.id.group_over_time_fee, "field 'groupOverTimeFee'", Group.class);
    target.groupCommanderFee = Utils.findRequiredViewAsType(source, R.id.group_commander_fee, "field 'groupCommanderFee'", Group.class);
    target.groupSuperUpFee = Utils.findRequiredViewAsType(source, R.id.group_super_up_fee, "field 'groupSuperUpFee'", Group.class);
    target.groupTowerFee = Utils.findRequiredViewAsType(source, R.id.group_tower_fee, "field 'groupTowerFee'", Group.class);
    target.groupInOutFee = Utils.findRequiredViewAsType(source, R.id.group_in_out_fee, "field 'groupInOutFee'", Group.class);
    target.groupSectionFee = Utils.findRequiredViewAsType(source, R.id.group_section_fee, "field 'groupSectionFee'", Group.class);
    target.groupDriverFee = Utils.findRequiredViewAsType(source, R.id.group_driver_fee, "field 'groupDriverFee'", Group.class);
    target.groupFreightFee = Utils.findRequiredViewAsType(source, R.id.group_freight_fee, "field 'groupFreightFee'", Group.class);
    target.tvLiquidatedDamages = Utils.findRequiredViewAsType(source, R.id.tv_liquidated_damages, "field 'tvLiquidatedDamages'", TextView.class);
    target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'tvTotalPayment'", TextView.class);
    // Five RecyclerViews are bound in all: tools price, driver, leader, ID card images and sign
    // images. This binder sets no layout manager or adapter on any of them, and a RecyclerView
    // without a layout manager shows no rows.
    target.rcvToolsPrice = Utils.findRequiredViewAsType(source, R.id.rcv_tools_price, "field 'rcvToolsPrice'", RecyclerView.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    target.tvLicencePlate = Utils.findRequiredViewAsType(source, R.id.tv_licence_plate, "field 'tvLicencePlate'", TextView.class);
    target.tvVehicleTonnage = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tonnage, "field 'tvVehicleTonnage'", TextView.class);
    target.tvWorkTonnage = Utils.findRequiredViewAsType(source, R.id.tv_work_tonnage, "field 'tvWorkTonnage'", TextView.class);
    target.tvHireType = Utils.findRequiredViewAsType(source, R.id.tv_hire_type, "field 'tvHireType'", TextView.class);
    target.tvCarOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_car_owner_name, "field 'tvCarOwnerName'", TextView.class);
    target.tvCarOwnerMobile = Utils.findRequiredViewAsType(source, R.id.tv_car_owner_mobile, "field 'tvCarOwnerMobile'", TextView.class);
    target.rcvDriver = Utils.findRequiredViewAsType(source, R.id.rcv_driver, "field 'rcvDriver'", RecyclerView.class);
    target.tvDriverNamePre = Utils.findRequiredViewAsType(source, R.id.tv_driver_name_pre, "field 'tvDriverNamePre'", TextView.class);
    // rcvLeader uses R.id.rcv_leader, the same id that MoreLeaderDialog binds. Each lookup
    // searches only its own source view, so the two bindings do not collide.
    target.rcvLeader = Utils.findRequiredViewAsType(source, R.id.rcv_leader, "field 'rcvLeader'", RecyclerView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvLeader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'tvLeader'", TextView.class);
    target.tvLeaderMobile = Utils.findRequiredViewAsType(source, R.id.tv_leader_mobile, "field 'tvLeaderMobile'", TextView.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.tvSignImage = Utils.findRequiredViewAsType(source, R.id.tv_sign_image, "field 'tvSignImage'", TextView.class);
    // The bottom action views (close, sign, pay, pay record, bill, delete and PDF) are only
    // located here. This binder attaches no click listeners, so any handlers for them are set
    // elsewhere.
    target.tvCloseOrder = Utils.findRequiredViewAsType(source, R.id.tv_close_order, "field 'tvCloseOrder'", TextView.class);
    target.tvSignOrder = Utils.findRequiredViewAsType(source, R.id.tv_sign_order, "field 'tvSignOrder'", TextView.class);
    target.tvSignOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_sign_order_pay, "field 'tvSignOrderPay'", TextView.class);
    target.tvSignOrderPayRecord = Utils.findRequiredViewAsType(source, R.id.tv_sign_order_pay_record, "field 'tvSignOrderPayRecord'", TextView.class);
    target.tvViewBill = Utils.findRequiredViewAsType(source, R.id.tv_view_bill, "field 'tvViewBill'", TextView.class);
    target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    target.tvViewPdf = Utils.findRequiredViewAsType(source, R.id.tv_view_pdf, "field 'tvViewPdf'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvIdCardImgPre = Utils.findRequiredViewAsType(source, R.id.tv_id_card_img_pre, "field 'tvIdCardImgPre'", TextView.class);
    target.rcvIdCardImage = Utils.findRequiredViewAsType(source, R.id.rcv_id_card_image, "field 'rcvIdCardImage'", RecyclerView.class);
    target.llCallServicer = Utils.findRequiredViewAsType(source, R.id.ll_call_servicer, "field 'llCallServicer'", LinearLayout.class);
    target.llMakeUpUser = Utils.findRequiredViewAsType(source, R.id.ll_make_up_user, "field 'llMakeUpUser'", LinearLayout.class);
    // The field is tvMakeUpUser but the id is tv_makeup_user, spelled differently. Renaming either
    // side needs the other checked, because the quoted string only names the field in the error
    // message and plays no part in the lookup.
    target.tvMakeUpUser = Utils.findRequiredViewAsType(source, R.id.tv_makeup_user, "field 'tvMakeUpUser'", TextView.class);
    target.tvSignOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_order_time, "field 'tvSignOrderTime'", TextView.class);
    target.tvSignOrderTimePre = Utils.findRequiredViewAsType(source, R.id.tv_sign_order_time_pre, "field 'tvSignOrderTimePre'", TextView.class);
    target.tvPaymentDateDesc = Utils.findRequiredViewAsType(source, R.id.tv_payment_date_desc, "field 'tvPaymentDateDesc'", TextView.class);
    target.tvModifyRemark = Utils.findRequiredViewAsType(source, R.id.tv_modify_remark, "field 'tvModifyRemark'", TextView.class);
    // groupPayInfo is bound before tvPayUser and tvPayTime. Which views it toggles is set by the
    // ids it references in the layout, not by this order.
    target.groupPayInfo = Utils.findRequiredViewAsType(source, R.id.group_pay_info, "field 'groupPayInfo'", Group.class);
    target.tvPayUser = Utils.findRequiredViewAsType(source, R.id.tv_pay_user, "field 'tvPayUser'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.rcvSignImages = Utils.findRequiredViewAsType(source, R.id.rcv_sign_images, "field 'rcvSignImages'", RecyclerView.class);
    target.llTransSignImage = Utils.findRequiredViewAsType(source, R.id.ll_trans_sign_image, "field 'llTransSignImage'", LinearLayout.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.tvVehicleBrand = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_brand, "field 'tvVehicleBrand'", TextView.class);
  }

  /**
   * Clears nothing, so after unbind the target's fields still point at the views, and a retained
   * SignOrderDetailView keeps the whole layout reachable.
   */
  @Override
  public void unbind() {
  }
}
