/*
 * Looks up each widget of the rent-car form inside a given root view by its resource id and stores
 * it in the matching field of an LDDRentCarView, so that class can use its fields without calling
 * findViewById itself. All the work happens in the constructor, which needs the layout holding
 * these ids to be inflated into source already. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, so a missing id or a view of the wrong class raises an exception
 * naming the field instead of leaving it null. The unbind method changes nothing.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.ldd;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

/**
 * Implements ButterKnife's Unbinder so callers can keep this object and call unbind when the view
 * goes away, even though that call has no effect here.
 */
public class LDDRentCarView_ViewBinding implements Unbinder {
    @UiThread
    public LDDRentCarView_ViewBinding(LDDRentCarView target, View source) {
        // The third argument is only text for the exception message, so it must name the field,
        // not the id, for an error to point to the right place. Each field's declared type in
        // LDDRentCarView must accept the class passed last, or the line will not compile. Group is
        // the ConstraintLayout helper whose visibility applies to the views it references.
        target.groupDownPayment = Utils.findRequiredViewAsType(source, R.id.group_down_payment, "field 'groupDownPayment'", Group.class);
        target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tv_down_payment, "field 'tvDownPayment'", TextView.class);
        target.tvCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_cart_number, "field 'tvCartNumber'", TextView.class);
        target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        target.tvHistoryAddress = Utils.findRequiredViewAsType(source, R.id.tv_history_address, "field 'tvHistoryAddress'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        // flSelWeight, clSelWeight further down, and clFront and clBack are separate containers.
        // The binding sets no visibility, so which of them is shown is left to the view.
        target.flSelWeight = Utils.findRequiredViewAsType(source, R.id.fl_sel_weight, "field 'flSelWeight'", FrameLayout.class);
        // Resource ids here mix camelCase (clFront, clBack) and snake_case (tv_down_payment).
        // Renaming an id in the layout means editing the exact R.id name on its line here.
        target.clFront = Utils.findRequiredViewAsType(source, R.id.clFront, "field 'clFront'", ConstraintLayout.class);
        target.clBack = Utils.findRequiredViewAsType(source, R.id.clBack, "field 'clBack'", ConstraintLayout.class);
        // The four range labels below are bound as separate TextViews, one per id, so adding a
        // range needs a new id, a new field and a new line here.
        target.tvUnder100 = Utils.findRequiredViewAsType(source, R.id.tv_under100, "field 'tvUnder100'", TextView.class);
        target.tv100To200 = Utils.findRequiredViewAsType(source, R.id.tv100To200, "field 'tv100To200'", TextView.class);
        target.tv200To300 = Utils.findRequiredViewAsType(source, R.id.tv200To300, "field 'tv200To300'", TextView.class);
        target.tvUp300 = Utils.findRequiredViewAsType(source, R.id.tv_up300, "field 'tvUp300'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.clSelWeight = Utils.findRequiredViewAsType(source, R.id.cl_sel_weight, "field 'clSelWeight'", ConstraintLayout.class);
        // rcv_weight and, further down, rcv_tools are bound only as RecyclerView widgets. No
        // adapter or layout manager is attached here, so the view must set them before either list
        // can show items.
        target.rcv_weight = Utils.findRequiredViewAsType(source, R.id.rcv_weight, "field 'rcv_weight'", RecyclerView.class);
        target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
        // Each of the three options below is bound as two separate RadioButton fields, need and
        // unneed. No RadioGroup field is bound for these three, unlike rg_night_shift below.
        target.rb_commander_need = Utils.findRequiredViewAsType(source, R.id.rb_commander_need, "field 'rb_commander_need'", RadioButton.class);
        target.rb_commander_unneed = Utils.findRequiredViewAsType(source, R.id.rb_commander_unneed, "field 'rb_commander_unneed'", RadioButton.class);
        target.rb_superup_need = Utils.findRequiredViewAsType(source, R.id.rb_superup_need, "field 'rb_superup_need'", RadioButton.class);
        target.rb_superup_unneed = Utils.findRequiredViewAsType(source, R.id.rb_superup_unneed, "field 'rb_superup_unneed'", RadioButton.class);
        target.rb_tower_condition_need = Utils.findRequiredViewAsType(source, R.id.rb_tower_condition_need, "field 'rb_tower_condition_need'", RadioButton.class);
        target.rb_tower_condition_unneed = Utils.findRequiredViewAsType(source, R.id.rb_tower_condition_unneed, "field 'rb_tower_condition_unneed'", RadioButton.class);
        target.clCommander = Utils.findRequiredViewAsType(source, R.id.clCommander, "field 'clCommander'", ConstraintLayout.class);
        target.clSuperUp = Utils.findRequiredViewAsType(source, R.id.clSuperUp, "field 'clSuperUp'", ConstraintLayout.class);
        target.clTowerCondition = Utils.findRequiredViewAsType(source, R.id.clTowerCondition, "field 'clTowerCondition'", ConstraintLayout.class);
        target.clNightShift = Utils.findRequiredViewAsType(source, R.id.clNightShift, "field 'clNightShift'", ConstraintLayout.class);
        target.rg_night_shift = Utils.findRequiredViewAsType(source, R.id.rg_night_shift, "field 'rg_night_shift'", RadioGroup.class);
        target.clMonthDate = Utils.findRequiredViewAsType(source, R.id.clMonthDate, "field 'clMonthDate'", ConstraintLayout.class);
        // etMonthDate and etMonthEndDate are bound as TextView, not EditText, whatever their
        // prefix suggests. Code using these fields gets only TextView methods. Changing the layout
        // widget to an EditText would still bind, since EditText is a TextView.
        target.etMonthDate = Utils.findRequiredViewAsType(source, R.id.et_month_date, "field 'etMonthDate'", TextView.class);
        target.etMonthEndDate = Utils.findRequiredViewAsType(source, R.id.et_month_end_date, "field 'etMonthEndDate'", TextView.class);
        target.cl_month_time = Utils.findRequiredViewAsType(source, R.id.cl_month_time, "field 'cl_month_time'", ConstraintLayout.class);
        target.etMonthTime = Utils.findRequiredViewAsType(source, R.id.et_month_time, "field 'etMonthTime'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
        target.llSelectWorkTime = Utils.findRequiredViewAsType(source, R.id.ll_select_work_time, "field 'llSelectWorkTime'", LinearLayout.class);
        target.etAmTime = Utils.findRequiredViewAsType(source, R.id.et_am_time, "field 'etAmTime'", EditText.class);
        // Unlike etAmTime just above, etPmTime is bound as a TextView, so the two time fields have
        // different types.
        target.etPmTime = Utils.findRequiredViewAsType(source, R.id.et_pm_time, "field 'etPmTime'", TextView.class);
        target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
        target.clPriceDetail = Utils.findRequiredViewAsType(source, R.id.cl_price_detail, "field 'clPriceDetail'", ConstraintLayout.class);
        target.tvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_detail, "field 'tvPriceDetail'", TextView.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
        target.tvSureRent = Utils.findRequiredViewAsType(source, R.id.tvSureRent, "field 'tvSureRent'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.cl_shoppingcart = Utils.findRequiredViewAsType(source, R.id.cl_shoppingcart, "field 'cl_shoppingcart'", ConstraintLayout.class);
        // Six distance RadioGroups and, from rb_10 on, eleven distance RadioButtons are bound as
        // independent fields. The binding records no link between a button and a group.
        target.rg_search_distance1 = Utils.findRequiredViewAsType(source, R.id.rg_search_distance1, "field 'rg_search_distance1'", RadioGroup.class);
        target.rg_search_distance2 = Utils.findRequiredViewAsType(source, R.id.rg_search_distance2, "field 'rg_search_distance2'", RadioGroup.class);
        target.rg_search_distance3 = Utils.findRequiredViewAsType(source, R.id.rg_search_distance3, "field 'rg_search_distance3'", RadioGroup.class);
        target.rg_search_distance4 = Utils.findRequiredViewAsType(source, R.id.rg_search_distance4, "field 'rg_search_distance4'", RadioGroup.class);
        target.rg_search_distance5 = Utils.findRequiredViewAsType(source, R.id.rg_search_distance5, "field 'rg_search_distance5'", RadioGroup.class);
        target.rg_search_distance6 = Utils.findRequiredViewAsType(source, R.id.rg_search_distance6, "field 'rg_search_distance6'", RadioGroup.class);
        target.rb_10 = Utils.findRequiredViewAsType(source, R.id.rb_10, "field 'rb_10'", RadioButton.class);
        target.rb_20 = Utils.findRequiredViewAsType(source, R.id.rb_20, "field 'rb_20'", RadioButton.class);
        target.rb_30 = Utils.findRequiredViewAsType(source, R.id.rb_30, "field 'rb_30'", RadioButton.class);
        target.rb_40 = Utils.findRequiredViewAsType(source, R.id.rb_40, "field 'rb_40'", RadioButton.class);
        target.rb_50 = Utils.findRequiredViewAsType(source, R.id.rb_50, "field 'rb_50'", RadioButton.class);
        target.rb_100 = Utils.findRequiredViewAsType(source, R.id.rb_100, "field 'rb_100'", RadioButton.class);
        target.rb_150 = Utils.findRequiredViewAsType(source, R.id.rb_150, "field 'rb_150'", RadioButton.class);
        target.rb_200 = Utils.findRequiredViewAsType(source, R.id.rb_200, "field 'rb_200'", RadioButton.class);
        target.rb_250 = Utils.findRequiredViewAsType(source, R.id.rb_250, "field 'rb_250'", RadioButton.class);
        target.rb_300 = Utils.findRequiredViewAsType(source, R.id.rb_300, "field 'rb_300'", RadioButton.class);
        target.rb_no_distance = Utils.findRequiredViewAsType(source, R.id.rb_no_distance, "field 'rb_no_distance'", RadioButton.class);
        target.etSearchDistance = Utils.findRequiredViewAsType(source, R.id.et_search_distance, "field 'etSearchDistance'", EditText.class);
        target.etInvoice = Utils.findRequiredViewAsType(source, R.id.et_invoice, "field 'etInvoice'", EditText.class);
        target.tvInvoiceFee = Utils.findRequiredViewAsType(source, R.id.tv_invoice_fee, "field 'tvInvoiceFee'", TextView.class);
        target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
        target.rcv_tools = Utils.findRequiredViewAsType(source, R.id.rcv_tools, "field 'rcv_tools'", RecyclerView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.clTools = Utils.findRequiredViewAsType(source, R.id.clTools, "field 'clTools'", ConstraintLayout.class);
        target.ivTools = Utils.findRequiredViewAsType(source, R.id.iv_tools, "field 'ivTools'", ImageView.class);
        // rg_pay_type is bound alongside two RadioButtons, rb_immediately and rb_sign_order, which
        // gives the view both a group field and individual button fields for this choice.
        target.rg_pay_type = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rg_pay_type'", RadioGroup.class);
        target.rb_immediately = Utils.findRequiredViewAsType(source, R.id.rb_immediately, "field 'rb_immediately'", RadioButton.class);
        target.rb_sign_order = Utils.findRequiredViewAsType(source, R.id.rb_sign_order, "field 'rb_sign_order'", RadioButton.class);
        // The field name etEDStandard does not follow its id et_eds_standard, so searching by
        // either name alone will not find the other.
        target.etEDStandard = Utils.findRequiredViewAsType(source, R.id.et_eds_standard, "field 'etEDStandard'", EditText.class);
    }

    @Override
    public void unbind() {
        // The target is not retained, so there is nothing to clear.
    }
}
