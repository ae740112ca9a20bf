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
import butterknife.a.a_2;

import com.syririo.linahu.aliuser.R;

public class MakeUpOrderView_ViewBinding implements Unbinder {
    /**
     * Every id here must exist in the layout with a compatible widget type; renaming or removing
     * one in the XML without changing this list breaks binding when the screen opens.
     */
    @UiThread
    public MakeUpOrderView_ViewBinding(MakeUpOrderView target, View source) {
        target.actPlate = a_2.b(source, R.id.act_plate, "field 'actPlate'", TextView.class);
        target.clOwnerInfo = a_2.b(source, R.id.cl_owner_info, "field 'clOwnerInfo'", ConstraintLayout.class);
        target.tvCarOwnerName = a_2.b(source, R.id.tv_car_owner_name, "field 'tvCarOwnerName'", TextView.class);
        target.rcvVehicleInfo = a_2.b(source, R.id.rcv_vehicle_info, "field 'rcvVehicleInfo'", RecyclerView.class);
        target.llContent = a_2.b(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.rg_pay_type = a_2.b(source, R.id.rg_pay_type, "field 'rg_pay_type'", RadioGroup.class);
        target.flSelWeight = a_2.b(source, R.id.fl_sel_weight, "field 'flSelWeight'", FrameLayout.class);
        target.clFront = a_2.b(source, R.id.cl_front, "field 'clFront'", ConstraintLayout.class);
        target.clBack = a_2.b(source, R.id.cl_back, "field 'clBack'", ConstraintLayout.class);
        target.tvBack = a_2.b(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.clReckonWeight = a_2.b(source, R.id.cl_reckon_weight, "field 'clReckonWeight'", ConstraintLayout.class);
        target.clSelWeight = a_2.b(source, R.id.cl_sel_weight, "field 'clSelWeight'", ConstraintLayout.class);
        target.tvToReckonWeight = a_2.b(source, R.id.tv_to_reckon_weight, "field 'tvToReckonWeight'", TextView.class);
        target.tvReckon = a_2.b(source, R.id.tv_reckon, "field 'tvReckon'", TextView.class);
        target.tvWeightBack = a_2.b(source, R.id.tv_weight_back, "field 'tvWeightBack'", TextView.class);
        target.rcv_weight = a_2.b(source, R.id.rcv_weight, "field 'rcv_weight'", RecyclerView.class);
        target.tvUnder100 = a_2.b(source, R.id.tv_under_100, "field 'tvUnder100'", TextView.class);
        target.tv100To200 = a_2.b(source, R.id.tv_100_to_200, "field 'tv100To200'", TextView.class);
        target.tv200To300 = a_2.b(source, R.id.tv_200_to_300, "field 'tv200To300'", TextView.class);
        target.tvUp300 = a_2.b(source, R.id.tv_up_300, "field 'tvUp300'", TextView.class);
        target.clSuperUp = a_2.b(source, R.id.cl_super_up, "field 'clSuperUp'", ConstraintLayout.class);
        target.clTowerCondition = a_2.b(source, R.id.cl_tower_condition, "field 'clTowerCondition'", ConstraintLayout.class);
        target.rcv_day_date = a_2.b(source, R.id.rcv_day_date, "field 'rcv_day_date'", RecyclerView.class);
        target.clRentType = a_2.b(source, R.id.cl_rent_type, "field 'clRentType'", ConstraintLayout.class);
        target.rlDayDate = a_2.b(source, R.id.rl_day_date, "field 'rlDayDate'", RelativeLayout.class);
        target.llMonthDate = a_2.b(source, R.id.ll_month_date, "field 'llMonthDate'", LinearLayout.class);
        target.rg_rent_type = a_2.b(source, R.id.rg_rent_type, "field 'rg_rent_type'", RadioGroup.class);
        target.rb_day = a_2.b(source, R.id.rb_day, "field 'rb_day'", RadioButton.class);
        target.rb_month = a_2.b(source, R.id.rb_month, "field 'rb_month'", RadioButton.class);
        target.rb_commander_need = a_2.b(source, R.id.rb_commander_need, "field 'rb_commander_need'", RadioButton.class);
        target.rb_commander_unneed = a_2.b(source, R.id.rb_commander_unneed, "field 'rb_commander_unneed'", RadioButton.class);
        target.rb_night_shift_need = a_2.b(source, R.id.rb_night_shift_need, "field 'rb_night_shift_need'", RadioButton.class);
        target.rb_night_shift_unneed = a_2.b(source, R.id.rb_night_shift_unneed, "field 'rb_night_shift_unneed'", RadioButton.class);
        target.rb_superup_need = a_2.b(source, R.id.rb_superup_need, "field 'rb_superup_need'", RadioButton.class);
        target.rb_superup_unneed = a_2.b(source, R.id.rb_superup_unneed, "field 'rb_superup_unneed'", RadioButton.class);
        target.rb_tower_condition_need = a_2.b(source, R.id.rb_tower_condition_need, "field 'rb_tower_condition_need'", RadioButton.class);
        target.rb_tower_condition_unneed = a_2.b(source, R.id.rb_tower_condition_unneed, "field 'rb_tower_condition_unneed'", RadioButton.class);
        target.clCommander = a_2.b(source, R.id.cl_commander, "field 'clCommander'", ConstraintLayout.class);
        target.clNightShift = a_2.b(source, R.id.cl_night_shift, "field 'clNightShift'", ConstraintLayout.class);
        target.tvSelType = a_2.b(source, R.id.tv_sel_type, "field 'tvSelType'", TextView.class);
        target.clMonthDate = a_2.b(source, R.id.cl_month_date, "field 'clMonthDate'", ConstraintLayout.class);
        // These date fields are typed as TextView even though their ids begin with et_, so code
        // using them can only rely on TextView methods.
        target.etMonthDate = a_2.b(source, R.id.et_month_date, "field 'etMonthDate'", TextView.class);
        target.etMonthEndDate = a_2.b(source, R.id.et_month_end_date, "field 'etMonthEndDate'", TextView.class);
        target.cl_month_time = a_2.b(source, R.id.cl_month_time, "field 'cl_month_time'", ConstraintLayout.class);
        target.etMonthTime = a_2.b(source, R.id.et_month_time, "field 'etMonthTime'", EditText.class);
        target.llSelectWorkTime = a_2.b(source, R.id.ll_select_work_time, "field 'llSelectWorkTime'", LinearLayout.class);
        target.etAmTime = a_2.b(source, R.id.et_am_time, "field 'etAmTime'", EditText.class);
        // The afternoon time is bound as a TextView while the morning time is an EditText, so the
        // two fields cannot be treated the same way.
        target.etPmTime = a_2.b(source, R.id.et_pm_time, "field 'etPmTime'", TextView.class);
        target.rcv_tools = a_2.b(source, R.id.rcv_tools, "field 'rcv_tools'", RecyclerView.class);
        target.clTools = a_2.b(source, R.id.cl_tools, "field 'clTools'", ConstraintLayout.class);
        target.ivTools = a_2.b(source, R.id.iv_tools, "field 'ivTools'", ImageView.class);
        target.ivRight5 = a_2.b(source, R.id.iv_right5, "field 'ivRight5'", ImageView.class);
        target.ivRight6 = a_2.b(source, R.id.iv_right6, "field 'ivRight6'", ImageView.class);
        target.ivDelete5 = a_2.b(source, R.id.iv_delete5, "field 'ivDelete5'", ImageView.class);
        target.ivDelete6 = a_2.b(source, R.id.iv_delete6, "field 'ivDelete6'", ImageView.class);
        target.etAddress = a_2.b(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etAddressDetail = a_2.b(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        target.llMap = a_2.b(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
        target.rlAddress = a_2.b(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.etRemark = a_2.b(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.tvHistoryAddress = a_2.b(source, R.id.tv_historyAddress, "field 'tvHistoryAddress'", TextView.class);
        target.clPrice = a_2.b(source, R.id.cl_price, "field 'clPrice'", ConstraintLayout.class);
        target.tvTotalAmount = a_2.b(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        // This is a constraint Group, so showing or hiding it changes the visibility of every view
        // it references together.
        target.groupDownPayment = a_2.b(source, R.id.group_down_payment, "field 'groupDownPayment'", Group.class);
        target.tvDownPayment = a_2.b(source, R.id.tv_down_payment, "field 'tvDownPayment'", TextView.class);
        target.tvPriceDetail = a_2.b(source, R.id.tv_price_detail, "field 'tvPriceDetail'", TextView.class);
        target.tvSubmit = a_2.b(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.tvSureRent = a_2.b(source, R.id.tv_sure_rent, "field 'tvSureRent'", TextView.class);
        target.tvStandard = a_2.b(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
        target.llVehicleInfo = a_2.b(source, R.id.ll_vehicle_info, "field 'llVehicleInfo'", LinearLayout.class);
        target.scContent = a_2.b(source, R.id.sc_content, "field 'scContent'", NestedScrollView.class);
        // This second plate field is an EditText, unlike actPlate, which is bound as a plain
        // TextView.
        target.actPlate2 = a_2.b(source, R.id.act_plate2, "field 'actPlate2'", EditText.class);
        target.tvCancel2 = a_2.b(source, R.id.tv_cancel2, "field 'tvCancel2'", TextView.class);
    }
}
