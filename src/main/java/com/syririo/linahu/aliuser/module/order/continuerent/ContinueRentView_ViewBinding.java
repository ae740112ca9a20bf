/*
 * Looks up the continue-rent layout's widgets in source by resource id and stores each one in the
 * matching ContinueRentView field. Each lookup uses ButterKnife's Utils.findRequiredViewAsType,
 * which throws if the id is absent or the view is not of the requested class. The quoted field
 * name only labels that error message. The target fields must be non-private, since they are
 * assigned directly here.
 */
package com.syririo.linahu.aliuser.module.order.continuerent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ContinueRentView_ViewBinding implements Unbinder {
  /**
   * Annotated to run on the UI thread. Lookups happen in the order written, so a missing id fails
   * at that line, and the fields assigned before it stay set.
   */
  @UiThread
  public ContinueRentView_ViewBinding(ContinueRentView target, View source) {
    // The status container that the presenter's showLoading, hideStatus and error states
    // presumably switch.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    // Rent-type section and its radio group, followed by the night-shift row and its radio group.
    target.clRentType = Utils.findRequiredViewAsType(source, R.id.cl_rent_type, "field 'clRentType'", ConstraintLayout.class);
    target.rg_rent_type = Utils.findRequiredViewAsType(source, R.id.rg_rent_type, "field 'rg_rent_type'", RadioGroup.class);
    target.llNightShift = Utils.findRequiredViewAsType(source, R.id.ll_night_shift, "field 'llNightShift'", LinearLayout.class);
    target.rg_night_shift = Utils.findRequiredViewAsType(source, R.id.rg_night_shift, "field 'rg_night_shift'", RadioGroup.class);
    // Date inputs come in two forms: a day-date row backed by rcv_day_date, and a month block with
    // start date, end date and time.
    target.rlDayDate = Utils.findRequiredViewAsType(source, R.id.rl_day_date, "field 'rlDayDate'", RelativeLayout.class);
    target.llMonthDate = Utils.findRequiredViewAsType(source, R.id.ll_month_date, "field 'llMonthDate'", LinearLayout.class);
    target.clMonthDate = Utils.findRequiredViewAsType(source, R.id.cl_month_date, "field 'clMonthDate'", ConstraintLayout.class);
    // The requested class must be the widget's class or a superclass of it. For example, an
    // EditText in the layout satisfies this TextView request, but a plain TextView would fail the
    // EditText request for etMonthTime or etAmTime.
    target.etMonthDate = Utils.findRequiredViewAsType(source, R.id.et_month_date, "field 'etMonthDate'", TextView.class);
    target.etMonthEndDate = Utils.findRequiredViewAsType(source, R.id.et_month_end_date, "field 'etMonthEndDate'", TextView.class);
    target.cl_month_time = Utils.findRequiredViewAsType(source, R.id.cl_month_time, "field 'cl_month_time'", ConstraintLayout.class);
    target.etMonthTime = Utils.findRequiredViewAsType(source, R.id.et_month_time, "field 'etMonthTime'", EditText.class);
    // Work-time row. etAmTime is requested as an EditText and etPmTime as a TextView.
    target.llSelectWorkTime = Utils.findRequiredViewAsType(source, R.id.ll_select_work_time, "field 'llSelectWorkTime'", LinearLayout.class);
    target.etAmTime = Utils.findRequiredViewAsType(source, R.id.et_am_time, "field 'etAmTime'", EditText.class);
    target.etPmTime = Utils.findRequiredViewAsType(source, R.id.et_pm_time, "field 'etPmTime'", TextView.class);
    // Read-only vehicle and order summary texts.
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    // There are exactly four option rows, each a layout, an icon and a text. A fifth row would
    // need new ids and fields here.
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
    // Driver and leader lists, plus the day-date list used by the day-date row.
    target.rcv_driver = Utils.findRequiredViewAsType(source, R.id.rcv_driver, "field 'rcv_driver'", RecyclerView.class);
    target.rcv_leader = Utils.findRequiredViewAsType(source, R.id.rcv_leader, "field 'rcv_leader'", RecyclerView.class);
    target.rcv_day_date = Utils.findRequiredViewAsType(source, R.id.rcv_day_date, "field 'rcv_day_date'", RecyclerView.class);
    // Address, remark, call-servicer row and search-result text.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llCallServicer = Utils.findRequiredViewAsType(source, R.id.ll_call_servicer, "field 'llCallServicer'", LinearLayout.class);
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
    // Price area, total and detail texts, and the two action texts, sure-rent and submit.
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_detail, "field 'tvPriceDetail'", TextView.class);
    target.tvSureRent = Utils.findRequiredViewAsType(source, R.id.tv_sure_rent, "field 'tvSureRent'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // Right-arrow and delete icons for two rows numbered 5 and 6.
    target.ivRight5 = Utils.findRequiredViewAsType(source, R.id.iv_right5, "field 'ivRight5'", ImageView.class);
    target.ivRight6 = Utils.findRequiredViewAsType(source, R.id.iv_right6, "field 'ivRight6'", ImageView.class);
    target.ivDelete5 = Utils.findRequiredViewAsType(source, R.id.iv_delete5, "field 'ivDelete5'", ImageView.class);
    target.ivDelete6 = Utils.findRequiredViewAsType(source, R.id.iv_delete6, "field 'ivDelete6'", ImageView.class);
    // A ConstraintLayout Group toggles visibility for all views it references at once, and
    // tvDownPayment sits with it.
    target.groupDownPayment = Utils.findRequiredViewAsType(source, R.id.group_down_payment, "field 'groupDownPayment'", Group.class);
    target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tv_down_payment, "field 'tvDownPayment'", TextView.class);
    // Invoice input, its row and its fee text are bound together with the coupon block (container,
    // name, value, icon) and the actual-amount row.
    target.etInvoice = Utils.findRequiredViewAsType(source, R.id.et_invoice, "field 'etInvoice'", EditText.class);
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'clCoupon'", ConstraintLayout.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    target.llActualAmount = Utils.findRequiredViewAsType(source, R.id.ll_actual_amount, "field 'llActualAmount'", LinearLayout.class);
    target.tvActualAmount = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount, "field 'tvActualAmount'", TextView.class);
    target.tvInvoiceFee = Utils.findRequiredViewAsType(source, R.id.tv_invoice_fee, "field 'tvInvoiceFee'", TextView.class);
    // Tools are bound twice: as a RecyclerView and as a TagFlowLayout, along with their container
    // and icon.
    target.rcv_tools = Utils.findRequiredViewAsType(source, R.id.rcv_tools, "field 'rcv_tools'", RecyclerView.class);
    target.tfTools = Utils.findRequiredViewAsType(source, R.id.tf_tools, "field 'tfTools'", TagFlowLayout.class);
    target.clTools = Utils.findRequiredViewAsType(source, R.id.cl_tools, "field 'clTools'", ConstraintLayout.class);
    target.ivTools = Utils.findRequiredViewAsType(source, R.id.iv_tools, "field 'ivTools'", ImageView.class);
    // Payment-type radio group, the last lookup.
    target.rg_pay_type = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rg_pay_type'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
