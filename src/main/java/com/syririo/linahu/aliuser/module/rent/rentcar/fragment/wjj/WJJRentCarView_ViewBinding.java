/*
 * Looks up the rent-car screen's widgets in the inflated source view and stores each one in the
 * matching field of the WJJRentCarView target. The constructor does all the work in one pass, with
 * one findRequiredViewAsType call per field, each pairing a layout id with a field label and the
 * expected widget class. If an id is absent or its widget is of another class, the lookup throws
 * an IllegalStateException and binding stops there, leaving the later fields unset. Renaming a
 * field, an id or a widget type means updating the matching line here and the layout together.
 * unbind has an empty body.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.wjj;

import android.support.annotation.CallSuper;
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

public class WJJRentCarView_ViewBinding implements Unbinder {
    @UiThread
    public WJJRentCarView_ViewBinding(WJJRentCarView target, View source) {
        // The id group_pay fills groupDownPayment, so the names differ. The quoted text is only
        // the label used in the exception message, so it should name the field for a failure to
        // point to the right place.
        target.groupDownPayment = Utils.findRequiredViewAsType(source, R.id.group_pay, "field 'groupDownPayment'", Group.class);
        // Another pair whose names differ: the id tv_pay_fee fills tvDownPayment.
        target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee, "field 'tvDownPayment'", TextView.class);
        target.tvCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_cart_number, "field 'tvCartNumber'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
        // The looked-up view is cast to the class passed in, so each target field must be declared
        // as that class or one of its supertypes, here FrameLayout and ConstraintLayout.
        target.flSelWeight = Utils.findRequiredViewAsType(source, R.id.fl_sel_weight, "field 'flSelWeight'", FrameLayout.class);
        target.clFront = Utils.findRequiredViewAsType(source, R.id.cl_front, "field 'clFront'", ConstraintLayout.class);
        target.clBack = Utils.findRequiredViewAsType(source, R.id.cl_back, "field 'clBack'", ConstraintLayout.class);
        // tv_under100 through tv_up300 are four separate widgets with their own ids, so adding
        // another one needs its own line here.
        target.tvUnder100 = Utils.findRequiredViewAsType(source, R.id.tv_under100, "field 'tvUnder100'", TextView.class);
        target.tv100To200 = Utils.findRequiredViewAsType(source, R.id.tv_100to200, "field 'tv100To200'", TextView.class);
        target.tv200To300 = Utils.findRequiredViewAsType(source, R.id.tv_200to300, "field 'tv200To300'", TextView.class);
        target.tvUp300 = Utils.findRequiredViewAsType(source, R.id.tv_up300, "field 'tvUp300'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.clSelWeight = Utils.findRequiredViewAsType(source, R.id.cl_sel_weight, "field 'clSelWeight'", ConstraintLayout.class);
        // Only the RecyclerView itself is bound; it shows no items until a layout manager and
        // adapter are set on it elsewhere.
        target.rcv_weight = Utils.findRequiredViewAsType(source, R.id.rcv_weight, "field 'rcv_weight'", RecyclerView.class);
        target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
        // RadioGroups are bound as whole groups, so the choice can be read from the group's
        // checked button id.
        target.rg_rent_type = Utils.findRequiredViewAsType(source, R.id.rg_rent_type, "field 'rg_rent_type'", RadioGroup.class);
        target.clNightShift = Utils.findRequiredViewAsType(source, R.id.cl_night_shift, "field 'clNightShift'", ConstraintLayout.class);
        target.rg_night_shift = Utils.findRequiredViewAsType(source, R.id.rg_night_shift, "field 'rg_night_shift'", RadioGroup.class);
        target.rg_broken = Utils.findRequiredViewAsType(source, R.id.rg_broken, "field 'rg_broken'", RadioGroup.class);
        target.rlDayDate = Utils.findRequiredViewAsType(source, R.id.rl_day_date, "field 'rlDayDate'", RelativeLayout.class);
        target.llMonthDate = Utils.findRequiredViewAsType(source, R.id.ll_month_date, "field 'llMonthDate'", LinearLayout.class);
        target.clMonthDate = Utils.findRequiredViewAsType(source, R.id.cl_month_date, "field 'clMonthDate'", ConstraintLayout.class);
        // etMonthDate and etMonthEndDate are filled from TextView lookups, so their declared types
        // must accept TextView.
        target.etMonthDate = Utils.findRequiredViewAsType(source, R.id.tv_month_start_date, "field 'etMonthDate'", TextView.class);
        target.etMonthEndDate = Utils.findRequiredViewAsType(source, R.id.tv_month_end_date, "field 'etMonthEndDate'", TextView.class);
        target.cl_month_time = Utils.findRequiredViewAsType(source, R.id.cl_month_time, "field 'cl_month_time'", ConstraintLayout.class);
        // etMonthTime, in contrast, is looked up as an EditText.
        target.etMonthTime = Utils.findRequiredViewAsType(source, R.id.et_month_time, "field 'etMonthTime'", EditText.class);
        target.llSelectWorkTime = Utils.findRequiredViewAsType(source, R.id.ll_select_work_time, "field 'llSelectWorkTime'", LinearLayout.class);
        target.etAmTime = Utils.findRequiredViewAsType(source, R.id.et_am_time, "field 'etAmTime'", EditText.class);
        // Unlike etAmTime, which is bound as an EditText, etPmTime is bound as a TextView.
        target.etPmTime = Utils.findRequiredViewAsType(source, R.id.et_pm_time, "field 'etPmTime'", TextView.class);
        target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.clPriceDetail = Utils.findRequiredViewAsType(source, R.id.cl_price_detail, "field 'clPriceDetail'", ConstraintLayout.class);
        target.tvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_detail, "field 'tvPriceDetail'", TextView.class);
        // The id tv_last_store fills tvSearchResult; search the layout for the id, not the field
        // name, when tracing this widget.
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_last_store, "field 'tvSearchResult'", TextView.class);
        target.tvSureRent = Utils.findRequiredViewAsType(source, R.id.tv_sure_rent, "field 'tvSureRent'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        // Six separate RadioGroups are bound. A RadioGroup keeps only one button checked among its
        // own children, not across groups.
        target.rg_search_distance1 = Utils.findRequiredViewAsType(source, R.id.rg_search_distance1, "field 'rg_search_distance1'", RadioGroup.class);
        target.rg_search_distance2 = Utils.findRequiredViewAsType(source, R.id.rg_search_distance2, "field 'rg_search_distance2'", RadioGroup.class);
        target.rg_search_distance3 = Utils.findRequiredViewAsType(source, R.id.rg_search_distance3, "field 'rg_search_distance3'", RadioGroup.class);
        target.rg_search_distance4 = Utils.findRequiredViewAsType(source, R.id.rg_search_distance4, "field 'rg_search_distance4'", RadioGroup.class);
        target.rg_search_distance5 = Utils.findRequiredViewAsType(source, R.id.rg_search_distance5, "field 'rg_search_distance5'", RadioGroup.class);
        target.rg_search_distance6 = Utils.findRequiredViewAsType(source, R.id.rg_search_distance6, "field 'rg_search_distance6'", RadioGroup.class);
        // The eleven buttons from rb_10 to rb_no_distance are bound individually, so their checked
        // state can be set or read without going through a group.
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
        // The free-entry distance field is an EditText bound next to the fixed radio options.
        target.etSearchDistance = Utils.findRequiredViewAsType(source, R.id.et_search_distance, "field 'etSearchDistance'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.cl_shoppingcart = Utils.findRequiredViewAsType(source, R.id.cl_shoppingcart, "field 'cl_shoppingcart'", ConstraintLayout.class);
        target.tvHistoryAddress = Utils.findRequiredViewAsType(source, R.id.tv_history_address, "field 'tvHistoryAddress'", TextView.class);
        target.rcv_day_date = Utils.findRequiredViewAsType(source, R.id.rcv_day_date, "field 'rcv_day_date'", RecyclerView.class);
        // ivRight5 and ivRight6, and ivDelete5 and ivDelete6, are bound in pairs with matching
        // suffixes; the target keeps four separate fields.
        target.ivRight5 = Utils.findRequiredViewAsType(source, R.id.iv_right5, "field 'ivRight5'", ImageView.class);
        target.ivRight6 = Utils.findRequiredViewAsType(source, R.id.iv_right6, "field 'ivRight6'", ImageView.class);
        target.ivDelete5 = Utils.findRequiredViewAsType(source, R.id.iv_delete5, "field 'ivDelete5'", ImageView.class);
        target.ivDelete6 = Utils.findRequiredViewAsType(source, R.id.iv_delete6, "field 'ivDelete6'", ImageView.class);
        // etInvoice, tvInvoiceFee and llInvoice are bound one after another, and the binding stops
        // at the first one that is missing.
        target.etInvoice = Utils.findRequiredViewAsType(source, R.id.et_invoice, "field 'etInvoice'", EditText.class);
        target.tvInvoiceFee = Utils.findRequiredViewAsType(source, R.id.tv_invoice_fee, "field 'tvInvoiceFee'", TextView.class);
        target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
        // Like rcv_weight and rcv_day_date, only the RecyclerView reference is bound here.
        target.rcv_tools = Utils.findRequiredViewAsType(source, R.id.rcv_tools, "field 'rcv_tools'", RecyclerView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.clTools = Utils.findRequiredViewAsType(source, R.id.cl_tools, "field 'clTools'", ConstraintLayout.class);
        target.ivTools = Utils.findRequiredViewAsType(source, R.id.iv_tools, "field 'ivTools'", ImageView.class);
        // The payment choice is bound as a RadioGroup, so its selection can also be read through
        // the checked button id.
        target.rg_pay_type = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rg_pay_type'", RadioGroup.class);
        target.etEDStandard = Utils.findRequiredViewAsType(source, R.id.et_ed_standard, "field 'etEDStandard'", EditText.class);
        // Last binding; it is reached only if every lookup above has succeeded.
        target.etCoupon = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'etCoupon'", EditText.class);
    }

    @CallSuper
    public void unbind() {
    }
}
