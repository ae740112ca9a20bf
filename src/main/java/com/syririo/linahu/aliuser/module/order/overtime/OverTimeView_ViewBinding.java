/*
 * Binds the widgets of an inflated overtime layout to fields of an OverTimeView. The constructor
 * looks up each id under source and assigns the result straight into the target's fields. Those
 * fields must therefore be non-private and of a type that the requested class can be assigned to.
 * unbind does nothing, so the fields keep their view references afterwards.
 */
package com.syririo.linahu.aliuser.module.order.overtime;

import com.syririo.linahu.aliuser.R;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OverTimeView_ViewBinding implements Unbinder {
    /**
     * Must run on the UI thread after source has been inflated with a layout that contains every
     * id below. Utils.findRequiredViewAsType throws IllegalStateException when an id is absent or
     * the view has another type, and it names the field from the description string.
     */
    @UiThread
    public OverTimeView_ViewBinding(OverTimeView target, View source) {
        // The lookups are independent, so their order only decides which missing id is reported
        // first.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        // Date and time are both bound as TextView, so OverTimeView's etDate and etTime fields
        // must be TextView or a supertype, not EditText.
        target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", TextView.class);
        target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
        target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
        // The four option slots follow one pattern: a LinearLayout container, an ImageView and a
        // TextView that share the same numeric suffix in id and field name. Adding a slot means
        // adding three matching ids and fields.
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
        // Two RecyclerViews are bound, but no adapter or layout manager is set here, so both must
        // be supplied elsewhere before they show items.
        target.rcv_driver = Utils.findRequiredViewAsType(source, R.id.rcv_driver, "field 'rcv_driver'", RecyclerView.class);
        target.rcv_leader = Utils.findRequiredViewAsType(source, R.id.rcv_leader, "field 'rcv_leader'", RecyclerView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
        target.llCallServicer = Utils.findRequiredViewAsType(source, R.id.ll_call_servicer, "field 'llCallServicer'", LinearLayout.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_detail, "field 'tvPriceDetail'", TextView.class);
        target.tvSureRent = Utils.findRequiredViewAsType(source, R.id.tv_sure_rent, "field 'tvSureRent'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        // etInvoice is the only EditText bound here; every other text widget is a TextView.
        target.etInvoice = Utils.findRequiredViewAsType(source, R.id.et_invoice, "field 'etInvoice'", EditText.class);
        target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
        // TagFlowLayout and RadioGroup are bound like the rest, and this class attaches no
        // listeners to any of them.
        target.tfTools = Utils.findRequiredViewAsType(source, R.id.tf_tools, "field 'tfTools'", TagFlowLayout.class);
        target.rg_pay_type = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rg_pay_type'", RadioGroup.class);
    }

  /**
   * Leaves every bound field in place; nothing here releases the views.
   */
  @Override
  public void unbind() {
  }
}
