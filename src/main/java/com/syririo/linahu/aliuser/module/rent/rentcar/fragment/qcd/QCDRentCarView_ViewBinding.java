/*
 * Finds each view of the rent-car form under a root view and stores it in a field of a
 * QCDRentCarView target, in ButterKnife's generated-binder style. All the work happens in the
 * constructor, which walks a fixed list of layout ids in order and assigns the matching view to
 * each target field. It stops on the first id that is missing or whose view has the wrong class.
 * The target's fields are fully set only once the constructor returns without throwing.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.qcd;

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
 * Implements Unbinder so the instance can be handed back for release later. It keeps no state of
 * its own, because every reference is written straight into the target.
 */
public class QCDRentCarView_ViewBinding implements Unbinder {
  @UiThread
  public QCDRentCarView_ViewBinding(QCDRentCarView target, View source) {
    // Group is a ConstraintLayout helper with no content of its own. Setting its visibility sets
    // the visibility of every view the layout lists under it, so this one field can show or hide
    // those views as a unit.
    target.groupDownPayment = Utils.findRequiredViewAsType(source, R.id.groupDownPayment, "field 'groupDownPayment'", Group.class);
    target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tvDownPayment, "field 'tvDownPayment'", TextView.class);
    target.tvCartNumber = Utils.findRequiredViewAsType(source, R.id.tvCartNumber, "field 'tvCartNumber'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.etAddressDetail, "field 'etAddressDetail'", EditText.class);
    target.llMap = Utils.findRequiredViewAsType(source, R.id.llMap, "field 'llMap'", LinearLayout.class);
    target.flSelWeight = Utils.findRequiredViewAsType(source, R.id.flSelWeight, "field 'flSelWeight'", FrameLayout.class);
    target.clFront = Utils.findRequiredViewAsType(source, R.id.clFront, "field 'clFront'", ConstraintLayout.class);
    target.clBack = Utils.findRequiredViewAsType(source, R.id.clBack, "field 'clBack'", ConstraintLayout.class);
    target.tvUnder100 = Utils.findRequiredViewAsType(source, R.id.tvUnder100, "field 'tvUnder100'", TextView.class);
    target.tv100To200 = Utils.findRequiredViewAsType(source, R.id.tv100To200, "field 'tv100To200'", TextView.class);
    target.tv200To300 = Utils.findRequiredViewAsType(source, R.id.tv200To300, "field 'tv200To300'", TextView.class);
    target.tvUp300 = Utils.findRequiredViewAsType(source, R.id.tvUp300, "field 'tvUp300'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.clReckonWeight = Utils.findRequiredViewAsType(source, R.id.clReckonWeight, "field 'clReckonWeight'", ConstraintLayout.class);
    target.clSelWeight = Utils.findRequiredViewAsType(source, R.id.clSelWeight, "field 'clSelWeight'", ConstraintLayout.class);
    target.tvToReckonWeight = Utils.findRequiredViewAsType(source, R.id.tvToReckonWeight, "field 'tvToReckonWeight'", TextView.class);
    target.tvReckon = Utils.findRequiredViewAsType(source, R.id.tvReckon, "field 'tvReckon'", TextView.class);
    target.tvWeightBack = Utils.findRequiredViewAsType(source, R.id.tvWeightBack, "field 'tvWeightBack'", TextView.class);
    // Three RecyclerViews are bound in this class: this one, rcv_day_date and rcv_tools. Binding
    // only fetches them, so the target must still set their layout managers and adapters before
    // any rows appear.
    target.rcv_weight = Utils.findRequiredViewAsType(source, R.id.rcv_weight, "field 'rcv_weight'", RecyclerView.class);
    target.rcv_day_date = Utils.findRequiredViewAsType(source, R.id.rcv_day_date, "field 'rcv_day_date'", RecyclerView.class);
    target.clRentType = Utils.findRequiredViewAsType(source, R.id.clRentType, "field 'clRentType'", ConstraintLayout.class);
    target.rlDayDate = Utils.findRequiredViewAsType(source, R.id.rlDayDate, "field 'rlDayDate'", RelativeLayout.class);
    target.llMonthDate = Utils.findRequiredViewAsType(source, R.id.llMonthDate, "field 'llMonthDate'", LinearLayout.class);
    // The RadioGroup and its buttons are bound separately. The group keeps a single selection
    // among its RadioButton children, and the button fields let the target check or read one
    // choice directly.
    target.rg_rent_type = Utils.findRequiredViewAsType(source, R.id.rg_rent_type, "field 'rg_rent_type'", RadioGroup.class);
    target.rb_day = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rb_day'", RadioButton.class);
    target.rb_month = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rb_month'", RadioButton.class);
    // The next eight buttons form four need/unneed pairs, and no RadioGroup field is bound for
    // them. Reading an option therefore means checking which button of its pair is checked.
    target.rb_commander_need = Utils.findRequiredViewAsType(source, R.id.rb_commander_need, "field 'rb_commander_need'", RadioButton.class);
    target.rb_commander_unneed = Utils.findRequiredViewAsType(source, R.id.rb_commander_unneed, "field 'rb_commander_unneed'", RadioButton.class);
    target.rb_night_shift_need = Utils.findRequiredViewAsType(source, R.id.rb_night_shift_need, "field 'rb_night_shift_need'", RadioButton.class);
    target.rb_night_shift_unneed = Utils.findRequiredViewAsType(source, R.id.rb_night_shift_unneed, "field 'rb_night_shift_unneed'", RadioButton.class);
    target.rb_superup_need = Utils.findRequiredViewAsType(source, R.id.rb_superup_need, "field 'rb_superup_need'", RadioButton.class);
    target.rb_superup_unneed = Utils.findRequiredViewAsType(source, R.id.rb_superup_unneed, "field 'rb_superup_unneed'", RadioButton.class);
    target.rb_tower_condition_need = Utils.findRequiredViewAsType(source, R.id.rb_tower_condition_need, "field 'rb_tower_condition_need'", RadioButton.class);
    target.rb_tower_condition_unneed = Utils.findRequiredViewAsType(source, R.id.rb_tower_condition_unneed, "field 'rb_tower_condition_unneed'", RadioButton.class);
    target.clCommander = Utils.findRequiredViewAsType(source, R.id.clCommander, "field 'clCommander'", ConstraintLayout.class);
    target.clNightShift = Utils.findRequiredViewAsType(source, R.id.clNightShift, "field 'clNightShift'", ConstraintLayout.class);
    target.clSuperUp = Utils.findRequiredViewAsType(source, R.id.clSuperUp, "field 'clSuperUp'", ConstraintLayout.class);
    target.clTowerCondition = Utils.findRequiredViewAsType(source, R.id.clTowerCondition, "field 'clTowerCondition'", ConstraintLayout.class);
    target.tvSelType = Utils.findRequiredViewAsType(source, R.id.tvSelType, "field 'tvSelType'", TextView.class);
    target.clMonthDate = Utils.findRequiredViewAsType(source, R.id.clMonthDate, "field 'clMonthDate'", ConstraintLayout.class);
    // Despite the et prefix, etMonthDate and etMonthEndDate are requested as TextView. An EditText
    // in the layout would still pass this check because it extends TextView, but the field exposes
    // only TextView methods.
    target.etMonthDate = Utils.findRequiredViewAsType(source, R.id.etMonthDate, "field 'etMonthDate'", TextView.class);
    target.etMonthEndDate = Utils.findRequiredViewAsType(source, R.id.etMonthEndDate, "field 'etMonthEndDate'", TextView.class);
    target.cl_month_time = Utils.findRequiredViewAsType(source, R.id.cl_month_time, "field 'cl_month_time'", ConstraintLayout.class);
    target.etMonthTime = Utils.findRequiredViewAsType(source, R.id.etMonthTime, "field 'etMonthTime'", EditText.class);
    target.llSelectWorkTime = Utils.findRequiredViewAsType(source, R.id.llSelectWorkTime, "field 'llSelectWorkTime'", LinearLayout.class);
    target.etAmTime = Utils.findRequiredViewAsType(source, R.id.etAmTime, "field 'etAmTime'", EditText.class);
    // etPmTime is typed as TextView while etAmTime above is an EditText, so the two time fields
    // cannot share handling through an EditText reference.
    target.etPmTime = Utils.findRequiredViewAsType(source, R.id.etPmTime, "field 'etPmTime'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.llSearchResult, "field 'llSearchResult'", LinearLayout.class);
    target.clPriceDetail = Utils.findRequiredViewAsType(source, R.id.clPriceDetail, "field 'clPriceDetail'", ConstraintLayout.class);
    target.tvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tvPriceDetail, "field 'tvPriceDetail'", TextView.class);
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tvSearchResult, "field 'tvSearchResult'", TextView.class);
    target.tvSureRent = Utils.findRequiredViewAsType(source, R.id.tvSureRent, "field 'tvSureRent'", TextView.class);
    target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.tvAddCart, "field 'tvAddCart'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.cl_shoppingcart = Utils.findRequiredViewAsType(source, R.id.cl_shoppingcart, "field 'cl_shoppingcart'", ConstraintLayout.class);
    // Six RadioGroups and eleven distance buttons follow. No field records which button sits in
    // which group, so that relation lives only in the layout, and each RadioGroup keeps a single
    // choice only among its own buttons.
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
    target.etSearchDistance = Utils.findRequiredViewAsType(source, R.id.etSearchDistance, "field 'etSearchDistance'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.tvHistoryAddress = Utils.findRequiredViewAsType(source, R.id.tvHistoryAddress, "field 'tvHistoryAddress'", TextView.class);
    // etChang through etHeight are all bound as TextView, so getText() on them is typed as
    // CharSequence rather than Editable.
    target.etChang = Utils.findRequiredViewAsType(source, R.id.etChang, "field 'etChang'", TextView.class);
    target.etKuan = Utils.findRequiredViewAsType(source, R.id.etKuan, "field 'etKuan'", TextView.class);
    target.etGao = Utils.findRequiredViewAsType(source, R.id.etGao, "field 'etGao'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", TextView.class);
    target.etRMinRMax = Utils.findRequiredViewAsType(source, R.id.etRMinRMax, "field 'etRMinRMax'", TextView.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.etHeight, "field 'etHeight'", TextView.class);
    target.tvReckonedWeight = Utils.findRequiredViewAsType(source, R.id.tvReckonedWeight, "field 'tvReckonedWeight'", TextView.class);
    // The icons are only fetched here; any click listeners or visibility changes are up to the
    // target.
    target.ivRight5 = Utils.findRequiredViewAsType(source, R.id.ivRight5, "field 'ivRight5'", ImageView.class);
    target.ivRight6 = Utils.findRequiredViewAsType(source, R.id.ivRight6, "field 'ivRight6'", ImageView.class);
    target.ivDelete5 = Utils.findRequiredViewAsType(source, R.id.ivDelete5, "field 'ivDelete5'", ImageView.class);
    target.ivDelete6 = Utils.findRequiredViewAsType(source, R.id.ivDelete6, "field 'ivDelete6'", ImageView.class);
    target.etInvoice = Utils.findRequiredViewAsType(source, R.id.etInvoice, "field 'etInvoice'", EditText.class);
    target.tvInvoiceFee = Utils.findRequiredViewAsType(source, R.id.tvInvoiceFee, "field 'tvInvoiceFee'", TextView.class);
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.llInvoice, "field 'llInvoice'", LinearLayout.class);
    target.rcv_tools = Utils.findRequiredViewAsType(source, R.id.rcv_tools, "field 'rcv_tools'", RecyclerView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
    target.clTools = Utils.findRequiredViewAsType(source, R.id.clTools, "field 'clTools'", ConstraintLayout.class);
    target.ivTools = Utils.findRequiredViewAsType(source, R.id.ivTools, "field 'ivTools'", ImageView.class);
    // The pay-type group and its two buttons are bound individually, like the rent-type group
    // above.
    target.rg_pay_type = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rg_pay_type'", RadioGroup.class);
    target.rb_immediately = Utils.findRequiredViewAsType(source, R.id.rb_immediately, "field 'rb_immediately'", RadioButton.class);
    target.rb_sign_order = Utils.findRequiredViewAsType(source, R.id.rb_sign_order, "field 'rb_sign_order'", RadioButton.class);
    target.etEDStandard = Utils.findRequiredViewAsType(source, R.id.etEDStandard, "field 'etEDStandard'", EditText.class);
    target.etCoupon = Utils.findRequiredViewAsType(source, R.id.etCoupon, "field 'etCoupon'", EditText.class);
  }

  /**
   * Does nothing, because the constructor registers no listeners to remove. The target's fields
   * keep holding their views after this call.
   */
  @Override
  public void unbind() {
  }
}
