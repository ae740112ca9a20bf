/*
 * Connects the widgets of the rent-car layout to the fields of a TDRentCarView and later releases
 * them. The constructor looks up each widget by resource ID under the given source view with
 * ButterKnife's Utils.findRequiredViewAsType and assigns it straight into the target's matching
 * field. That lookup fails if an ID is absent or the widget is not of the named class. unbind
 * clears the stored target and sets every one of those fields back to null. The constructor
 * therefore runs before unbind, and a second unbind throws.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.td;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syririo.linahu.aliuser.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding releases the widget
 * references by calling unbind.
 */
public class TDRentCarView_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind. unbind treats null as the sign that the
     * bindings were already cleared.
     */
    protected TDRentCarView target;

    @UiThread
    public TDRentCarView_ViewBinding(TDRentCarView target, View source) {
        // The target is stored before any lookup. If a later lookup throws, the fields assigned
        // before it stay set on the target.
        this.target = target;

        // The quoted text names the field in the failure message. For example, a missing
        // R.id.group_down_payment is reported as field 'groupDownPayment'.
        target.groupDownPayment = Utils.findRequiredViewAsType(source, R.id.group_down_payment, "field 'groupDownPayment'", Group.class);
        target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tv_down_payment, "field 'tvDownPayment'", TextView.class);
        // The class passed last is used for the type check, so the target field's declared type
        // must accept that class.
        target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
        target.tvCartNumber = Utils.findRequiredViewAsType(source, R.id.tvCartNumber, "field 'tvCartNumber'", TextView.class);
        // The map container, both address inputs and the history-address text are bound together
        // here.
        target.llMap = Utils.findRequiredViewAsType(source, R.id.llMap, "field 'llMap'", LinearLayout.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.etAddressDetail, "field 'etAddressDetail'", EditText.class);
        target.tvHistoryAddress = Utils.findRequiredViewAsType(source, R.id.tv_history_address, "field 'tvHistoryAddress'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        // These five specification fields, from tv_arm_length to tv_basic_height, are all bound as
        // TextView rather than EditText.
        target.tvArmLength = Utils.findRequiredViewAsType(source, R.id.tv_arm_length, "field 'tvArmLength'", TextView.class);
        target.tvRatedWeight = Utils.findRequiredViewAsType(source, R.id.tv_rated_weight, "field 'tvRatedWeight'", TextView.class);
        target.tvArmendWeight = Utils.findRequiredViewAsType(source, R.id.tv_armend_weight, "field 'tvArmendWeight'", TextView.class);
        target.tvHighestHeight = Utils.findRequiredViewAsType(source, R.id.tv_highest_height, "field 'tvHighestHeight'", TextView.class);
        target.tvBasicHeight = Utils.findRequiredViewAsType(source, R.id.tv_basic_height, "field 'tvBasicHeight'", TextView.class);
        target.etCarTypeNo = Utils.findRequiredViewAsType(source, R.id.et_car_type_no, "field 'etCarTypeNo'", EditText.class);
        // The add-to-cart button text, the search-result container and the price-detail views
        // follow.
        target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
        target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.llSearchResult, "field 'llSearchResult'", LinearLayout.class);
        target.tvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_detail, "field 'tvPriceDetail'", TextView.class);
        target.clPriceDetail = Utils.findRequiredViewAsType(source, R.id.cl_price_detail, "field 'clPriceDetail'", ConstraintLayout.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tvSearchResult, "field 'tvSearchResult'", TextView.class);
        target.tvSureRent = Utils.findRequiredViewAsType(source, R.id.tv_sure_rent, "field 'tvSureRent'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        // Only the three RadioGroups for night shift, commander and driver are bound here; their
        // buttons are not.
        target.rg_night_shift = Utils.findRequiredViewAsType(source, R.id.rg_night_shift, "field 'rg_night_shift'", RadioGroup.class);
        target.rg_commander = Utils.findRequiredViewAsType(source, R.id.rg_commander, "field 'rg_commander'", RadioGroup.class);
        target.rg_driver = Utils.findRequiredViewAsType(source, R.id.rg_driver, "field 'rg_driver'", RadioGroup.class);
        target.clMonthDate = Utils.findRequiredViewAsType(source, R.id.clMonthDate, "field 'clMonthDate'", ConstraintLayout.class);
        // etMonthDate and etMonthEndDate are checked as TextView despite their prefix. By
        // contrast, etMonthTime below must be an EditText.
        target.etMonthDate = Utils.findRequiredViewAsType(source, R.id.etMonthDate, "field 'etMonthDate'", TextView.class);
        target.etMonthEndDate = Utils.findRequiredViewAsType(source, R.id.etMonthEndDate, "field 'etMonthEndDate'", TextView.class);
        target.cl_month_time = Utils.findRequiredViewAsType(source, R.id.cl_month_time, "field 'cl_month_time'", ConstraintLayout.class);
        target.etMonthTime = Utils.findRequiredViewAsType(source, R.id.etMonthTime, "field 'etMonthTime'", EditText.class);
        target.llSelectWorkTime = Utils.findRequiredViewAsType(source, R.id.llSelectWorkTime, "field 'llSelectWorkTime'", LinearLayout.class);
        target.etAmTime = Utils.findRequiredViewAsType(source, R.id.etAmTime, "field 'etAmTime'", EditText.class);
        // etPmTime is likewise bound as TextView, while etAmTime is an EditText.
        target.etPmTime = Utils.findRequiredViewAsType(source, R.id.etPmTime, "field 'etPmTime'", TextView.class);
        // Six distance RadioGroups are bound on their own. Eleven RadioButtons follow, from rb_10
        // to rb_no_distance, and the binding records nothing about which button sits in which
        // group.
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
        // A free-entry distance field follows the preset distance buttons.
        target.etSearchDistance = Utils.findRequiredViewAsType(source, R.id.etSearchDistance, "field 'etSearchDistance'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
        target.cl_shoppingcart = Utils.findRequiredViewAsType(source, R.id.cl_shoppingcart, "field 'cl_shoppingcart'", ConstraintLayout.class);
        // ivRight5, ivRight6, ivDelete5 and ivDelete6 are the only numbered image views this class
        // binds.
        target.ivRight5 = Utils.findRequiredViewAsType(source, R.id.ivRight5, "field 'ivRight5'", ImageView.class);
        target.ivRight6 = Utils.findRequiredViewAsType(source, R.id.ivRight6, "field 'ivRight6'", ImageView.class);
        target.ivDelete5 = Utils.findRequiredViewAsType(source, R.id.ivDelete5, "field 'ivDelete5'", ImageView.class);
        target.ivDelete6 = Utils.findRequiredViewAsType(source, R.id.ivDelete6, "field 'ivDelete6'", ImageView.class);
        // The invoice input, its fee text and its container are bound as one block.
        target.etInvoice = Utils.findRequiredViewAsType(source, R.id.etInvoice, "field 'etInvoice'", EditText.class);
        target.tvInvoiceFee = Utils.findRequiredViewAsType(source, R.id.tv_invoice_fee, "field 'tvInvoiceFee'", TextView.class);
        target.llInvoice = Utils.findRequiredViewAsType(source, R.id.llInvoice, "field 'llInvoice'", LinearLayout.class);
        // rcv_tools is the support-library RecyclerView, matching the android.support imports
        // above.
        target.rcv_tools = Utils.findRequiredViewAsType(source, R.id.rcv_tools, "field 'rcv_tools'", RecyclerView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
        target.clTools = Utils.findRequiredViewAsType(source, R.id.cl_tools, "field 'clTools'", ConstraintLayout.class);
        target.ivTools = Utils.findRequiredViewAsType(source, R.id.ivTools, "field 'ivTools'", ImageView.class);
        target.rg_pay_type = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rg_pay_type'", RadioGroup.class);
        // This is the last lookup, and this list matches the one in unbind field for field. A
        // widget added above must also be nulled there.
        target.etEDStandard = Utils.findRequiredViewAsType(source, R.id.etEDStandard, "field 'etEDStandard'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TDRentCarView target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first; the local copy is what the lines below write
        // through.
        this.target = null;

        // Nulling each field removes the target's hold on the inflated widgets. No listeners are
        // removed because this class sets none.
        target.groupDownPayment = null;
        target.tvDownPayment = null;
        target.etHeight = null;
        target.tvCartNumber = null;
        target.llMap = null;
        target.etAddress = null;
        target.etAddressDetail = null;
        target.tvHistoryAddress = null;
        target.tvTotalAmount = null;
        target.tvArmLength = null;
        target.tvRatedWeight = null;
        target.tvArmendWeight = null;
        target.tvHighestHeight = null;
        target.tvBasicHeight = null;
        target.etCarTypeNo = null;
        target.tvAddCart = null;
        target.llSearchResult = null;
        target.tvPriceDetail = null;
        target.clPriceDetail = null;
        target.tvSearchResult = null;
        target.tvSureRent = null;
        target.tvSubmit = null;
        target.rg_night_shift = null;
        target.rg_commander = null;
        target.rg_driver = null;
        target.clMonthDate = null;
        target.etMonthDate = null;
        target.etMonthEndDate = null;
        target.cl_month_time = null;
        target.etMonthTime = null;
        target.llSelectWorkTime = null;
        target.etAmTime = null;
        target.etPmTime = null;
        // The distance groups and buttons are cleared in the same order they were bound.
        target.rg_search_distance1 = null;
        target.rg_search_distance2 = null;
        target.rg_search_distance3 = null;
        target.rg_search_distance4 = null;
        target.rg_search_distance5 = null;
        target.rg_search_distance6 = null;
        target.rb_10 = null;
        target.rb_20 = null;
        target.rb_30 = null;
        target.rb_40 = null;
        target.rb_50 = null;
        target.rb_100 = null;
        target.rb_150 = null;
        target.rb_200 = null;
        target.rb_250 = null;
        target.rb_300 = null;
        target.rb_no_distance = null;
        target.etSearchDistance = null;
        target.etRemark = null;
        target.cl_shoppingcart = null;
        target.ivRight5 = null;
        target.ivRight6 = null;
        target.ivDelete5 = null;
        target.ivDelete6 = null;
        target.etInvoice = null;
        target.tvInvoiceFee = null;
        target.llInvoice = null;
        target.rcv_tools = null;
        target.rlAddress = null;
        target.clTools = null;
        target.ivTools = null;
        target.rg_pay_type = null;
        // After this line, every field this binding filled is null, so code in the target that
        // reads one later gets null.
        target.etEDStandard = null;
    }
}
