/*
 * Generated ButterKnife binding that assigns every view field of MakeUpOrderView from the inflated
 * layout passed as source. Each assignment goes through Utils.findRequiredViewAsType, which looks
 * up the id and casts the view to the given class. It throws IllegalStateException with the quoted
 * field description when the id is missing or the view has another type. The constructor therefore
 * fails on the first absent or mistyped view, and the later fields stay unassigned. It must run on
 * the UI thread, as its annotation requires.
 */
package com.syririo.linahu.aliuser.module.order.makeup;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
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

public class MakeUpOrderView_ViewBinding implements Unbinder {
    /**
     * Writes straight into target's fields, so those fields must be visible from this package,
     * which both classes share.
     */
    @UiThread
    public MakeUpOrderView_ViewBinding(MakeUpOrderView target, View source) {
        // actPlate is bound as a plain TextView, while actPlate2 further down is bound as an
        // EditText; the class argument is what the found view is checked against.
        target.actPlate = Utils.findRequiredViewAsType(source, R.id.act_plate, "field 'actPlate'", TextView.class);
        target.clOwnerInfo = Utils.findRequiredViewAsType(source, R.id.cl_owner_info, "field 'clOwnerInfo'", ConstraintLayout.class);
        target.tvCarOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_car_owner_name, "field 'tvCarOwnerName'", TextView.class);
        target.rcvVehicleInfo = Utils.findRequiredViewAsType(source, R.id.rcv_vehicle_info, "field 'rcvVehicleInfo'", RecyclerView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // rg_pay_type and the other underscored fields keep their names as written. The
        // description string repeats the field name exactly, and that string is what appears in a
        // lookup failure message.
        target.rg_pay_type = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rg_pay_type'", RadioGroup.class);
        // Every id from here through rcv_weight is required. Hiding one of these views at runtime
        // is fine, but removing it from the layout makes this constructor throw.
        target.flSelWeight = Utils.findRequiredViewAsType(source, R.id.fl_sel_weight, "field 'flSelWeight'", FrameLayout.class);
        target.clFront = Utils.findRequiredViewAsType(source, R.id.cl_front, "field 'clFront'", ConstraintLayout.class);
        target.clBack = Utils.findRequiredViewAsType(source, R.id.cl_back, "field 'clBack'", ConstraintLayout.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.clReckonWeight = Utils.findRequiredViewAsType(source, R.id.cl_reckon_weight, "field 'clReckonWeight'", ConstraintLayout.class);
        target.clSelWeight = Utils.findRequiredViewAsType(source, R.id.cl_sel_weight, "field 'clSelWeight'", ConstraintLayout.class);
        target.tvToReckonWeight = Utils.findRequiredViewAsType(source, R.id.tv_to_reckon_weight, "field 'tvToReckonWeight'", TextView.class);
        target.tvReckon = Utils.findRequiredViewAsType(source, R.id.tv_reckon, "field 'tvReckon'", TextView.class);
        target.tvWeightBack = Utils.findRequiredViewAsType(source, R.id.tv_weight_back, "field 'tvWeightBack'", TextView.class);
        // rcv_weight is one of four RecyclerView fields here, with rcvVehicleInfo, rcv_day_date
        // and rcv_tools. The binding only finds them; adapters must be attached elsewhere.
        target.rcv_weight = Utils.findRequiredViewAsType(source, R.id.rcv_weight, "field 'rcv_weight'", RecyclerView.class);
        // The four labels tvUnder100, tv100To200, tv200To300 and tvUp300 are separate TextViews,
        // each with its own id.
        target.tvUnder100 = Utils.findRequiredViewAsType(source, R.id.tv_under_100, "field 'tvUnder100'", TextView.class);
        target.tv100To200 = Utils.findRequiredViewAsType(source, R.id.tv_100_to_200, "field 'tv100To200'", TextView.class);
        target.tv200To300 = Utils.findRequiredViewAsType(source, R.id.tv_200_to_300, "field 'tv200To300'", TextView.class);
        target.tvUp300 = Utils.findRequiredViewAsType(source, R.id.tv_up_300, "field 'tvUp300'", TextView.class);
        target.clSuperUp = Utils.findRequiredViewAsType(source, R.id.cl_super_up, "field 'clSuperUp'", ConstraintLayout.class);
        target.clTowerCondition = Utils.findRequiredViewAsType(source, R.id.cl_tower_condition, "field 'clTowerCondition'", ConstraintLayout.class);
        target.rcv_day_date = Utils.findRequiredViewAsType(source, R.id.rcv_day_date, "field 'rcv_day_date'", RecyclerView.class);
        target.clRentType = Utils.findRequiredViewAsType(source, R.id.cl_rent_type, "field 'clRentType'", ConstraintLayout.class);
        target.rlDayDate = Utils.findRequiredViewAsType(source, R.id.rl_day_date, "field 'rlDayDate'", RelativeLayout.class);
        target.llMonthDate = Utils.findRequiredViewAsType(source, R.id.ll_month_date, "field 'llMonthDate'", LinearLayout.class);
        // rg_rent_type is bound, and rb_day and rb_month are also bound as separate RadioButton
        // fields, so code can read either the group or the individual buttons.
        target.rg_rent_type = Utils.findRequiredViewAsType(source, R.id.rg_rent_type, "field 'rg_rent_type'", RadioGroup.class);
        target.rb_day = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rb_day'", RadioButton.class);
        target.rb_month = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rb_month'", RadioButton.class);
        // The radio buttons from here to rb_tower_condition_unneed come in need and unneed pairs,
        // eight buttons in four pairs, and each one is required by id.
        target.rb_commander_need = Utils.findRequiredViewAsType(source, R.id.rb_commander_need, "field 'rb_commander_need'", RadioButton.class);
        target.rb_commander_unneed = Utils.findRequiredViewAsType(source, R.id.rb_commander_unneed, "field 'rb_commander_unneed'", RadioButton.class);
        target.rb_night_shift_need = Utils.findRequiredViewAsType(source, R.id.rb_night_shift_need, "field 'rb_night_shift_need'", RadioButton.class);
        target.rb_night_shift_unneed = Utils.findRequiredViewAsType(source, R.id.rb_night_shift_unneed, "field 'rb_night_shift_unneed'", RadioButton.class);
        target.rb_superup_need = Utils.findRequiredViewAsType(source, R.id.rb_superup_need, "field 'rb_superup_need'", RadioButton.class);
        target.rb_superup_unneed = Utils.findRequiredViewAsType(source, R.id.rb_superup_unneed, "field 'rb_superup_unneed'", RadioButton.class);
        target.rb_tower_condition_need = Utils.findRequiredViewAsType(source, R.id.rb_tower_condition_need, "field 'rb_tower_condition_need'", RadioButton.class);
        target.rb_tower_condition_unneed = Utils.findRequiredViewAsType(source, R.id.rb_tower_condition_unneed, "field 'rb_tower_condition_unneed'", RadioButton.class);
        target.clCommander = Utils.findRequiredViewAsType(source, R.id.cl_commander, "field 'clCommander'", ConstraintLayout.class);
        target.clNightShift = Utils.findRequiredViewAsType(source, R.id.cl_night_shift, "field 'clNightShift'", ConstraintLayout.class);
        target.tvSelType = Utils.findRequiredViewAsType(source, R.id.tv_sel_type, "field 'tvSelType'", TextView.class);
        target.clMonthDate = Utils.findRequiredViewAsType(source, R.id.cl_month_date, "field 'clMonthDate'", ConstraintLayout.class);
        // etMonthDate and etMonthEndDate are bound as TextView despite the et prefix. The layout
        // may therefore use any TextView there, including an EditText, since EditText extends
        // TextView.
        target.etMonthDate = Utils.findRequiredViewAsType(source, R.id.et_month_date, "field 'etMonthDate'", TextView.class);
        target.etMonthEndDate = Utils.findRequiredViewAsType(source, R.id.et_month_end_date, "field 'etMonthEndDate'", TextView.class);
        target.cl_month_time = Utils.findRequiredViewAsType(source, R.id.cl_month_time, "field 'cl_month_time'", ConstraintLayout.class);
        // etMonthTime and etAmTime require an EditText, whereas etPmTime just below only requires
        // a TextView; changing these classes changes which layout widgets pass the check.
        target.etMonthTime = Utils.findRequiredViewAsType(source, R.id.et_month_time, "field 'etMonthTime'", EditText.class);
        target.llSelectWorkTime = Utils.findRequiredViewAsType(source, R.id.ll_select_work_time, "field 'llSelectWorkTime'", LinearLayout.class);
        target.etAmTime = Utils.findRequiredViewAsType(source, R.id.et_am_time, "field 'etAmTime'", EditText.class);
        target.etPmTime = Utils.findRequiredViewAsType(source, R.id.et_pm_time, "field 'etPmTime'", TextView.class);
        target.rcv_tools = Utils.findRequiredViewAsType(source, R.id.rcv_tools, "field 'rcv_tools'", RecyclerView.class);
        target.clTools = Utils.findRequiredViewAsType(source, R.id.cl_tools, "field 'clTools'", ConstraintLayout.class);
        // ivTools, ivRight5, ivRight6, ivDelete5 and ivDelete6 are plain ImageViews; the numeric
        // suffixes are part of the ids and field names as written.
        target.ivTools = Utils.findRequiredViewAsType(source, R.id.iv_tools, "field 'ivTools'", ImageView.class);
        target.ivRight5 = Utils.findRequiredViewAsType(source, R.id.iv_right5, "field 'ivRight5'", ImageView.class);
        target.ivRight6 = Utils.findRequiredViewAsType(source, R.id.iv_right6, "field 'ivRight6'", ImageView.class);
        target.ivDelete5 = Utils.findRequiredViewAsType(source, R.id.iv_delete5, "field 'ivDelete5'", ImageView.class);
        target.ivDelete6 = Utils.findRequiredViewAsType(source, R.id.iv_delete6, "field 'ivDelete6'", ImageView.class);
        // The address inputs etAddress and etAddressDetail require EditText, while the
        // tvHistoryAddress label below only needs a TextView.
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.tvHistoryAddress = Utils.findRequiredViewAsType(source, R.id.tv_historyAddress, "field 'tvHistoryAddress'", TextView.class);
        target.clPrice = Utils.findRequiredViewAsType(source, R.id.cl_price, "field 'clPrice'", ConstraintLayout.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        // groupDownPayment is a ConstraintLayout Group, a helper that applies its visibility to
        // the views it references.
        target.groupDownPayment = Utils.findRequiredViewAsType(source, R.id.group_down_payment, "field 'groupDownPayment'", Group.class);
        target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tv_down_payment, "field 'tvDownPayment'", TextView.class);
        target.tvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_detail, "field 'tvPriceDetail'", TextView.class);
        // tvSubmit and tvSureRent are both bound as TextViews. Any click handling for them is set
        // up outside this binding, which registers no listeners.
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.tvSureRent = Utils.findRequiredViewAsType(source, R.id.tv_sure_rent, "field 'tvSureRent'", TextView.class);
        target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
        target.llVehicleInfo = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_info, "field 'llVehicleInfo'", LinearLayout.class);
        // scContent must be a support-library NestedScrollView, not a plain ScrollView, or the
        // type check fails.
        target.scContent = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'scContent'", NestedScrollView.class);
        // actPlate2 and tvCancel2 reuse the names of earlier fields with a 2 suffix and have their
        // own ids, act_plate2 and tv_cancel2.
        target.actPlate2 = Utils.findRequiredViewAsType(source, R.id.act_plate2, "field 'actPlate2'", EditText.class);
        target.tvCancel2 = Utils.findRequiredViewAsType(source, R.id.tv_cancel2, "field 'tvCancel2'", TextView.class);
    }

  /**
   * Empty, so calling unbind neither clears the target's fields nor releases anything; the fields
   * keep their view references.
   */
  @Override
  public void unbind() {
  }
}
