/*
 * Drives the screen that extends an existing rental order, acting as the view half of
 * ContinueRentPresenter. showOrderDetail fills the form from the original order and proposes the
 * day after it as the new start, and the user then picks hire type, shift, times, tools, pay type
 * and invoice. submitRentRequest builds a JSON quote request, showContinueRentResult shows the
 * price and asks for a coupon, and submitOrder adds quote fields to that same JSON object before
 * requesting an order id, which showOrderId turns into navigation. Each input change calls
 * resetPriceView, so an order is only placed from a fresh quote.
 */
package com.syririo.linahu.aliuser.module.order.continuerent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.DayRentDate;
import com.syririo.linahu.aliuser.bean.FreightInfo;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.bean.Price;
import com.syririo.linahu.aliuser.bean.Tools;
import com.syririo.linahu.aliuser.bean.response.ContinueRentAndOverTimeResponse;
import com.syririo.linahu.aliuser.module.common.PriceDetailActivity;
import com.syririo.linahu.aliuser.module.customerservice.MyCustomerServiceActivity;
import com.syririo.linahu.aliuser.module.order.bill.list.HistoryBillActivity;
import com.syririo.linahu.aliuser.module.order.continuerent.adapter.DriverWithContinueRentAdapter;
import com.syririo.linahu.aliuser.module.order.totaldetail.TotalOrderDetailActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.adapter.LeaderAdapter;
import com.syririo.linahu.aliuser.module.order.totaldetail.signorder.SignOrderDetailActivity;
import com.syririo.linahu.aliuser.module.rent.rentcar.adapter.DayRentDateAdapter;
import com.syririo.linahu.aliuser.module.rent.rentcar.adapter.ToolsRentAdapter;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.BillAccountActivity;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.DateUtil;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.UserManager;
import com.syririo.linahu.aliuser.util.WindowStyleUtils;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.widget.SelectCouponTypeDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 继续租赁
 */
public class ContinueRentView extends ActivityPresenter implements
        ContinueRentViewContract {
    /**
     * Holds the "start-end" text chosen in the morning picker; for a monthly day shift,
     * submitRentRequest sends the morning slot only when this text is non-empty.
     */
    @BindView(R.id.et_am_time)
    EditText etAmTime;
    /**
     * Row with the single start-time field, shown only for a monthly night shift.
     */
    @BindView(R.id.cl_month_time)
    ConstraintLayout cl_month_time;
    @BindView(R.id.cl_month_date)
    ConstraintLayout clMonthDate;
    @BindView(R.id.cl_tools)
    ConstraintLayout clTools;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Switches between loading, error, no-network and content states; its retry button reloads the
     * order detail.
     */
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcv_day_date)
    RecyclerView rcv_day_date;
    @BindView(R.id.rcv_driver)
    RecyclerView rcv_driver;
    @BindView(R.id.rcv_leader)
    RecyclerView rcv_leader;
    /**
     * Final submit button, visible only after a quote arrives; it takes the place of tvSureRent
     * until resetPriceView swaps them back.
     */
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_call_servicer)
    LinearLayout llCallServicer;
    /**
     * Requests a price quote through submitRentRequest; shown whenever the current inputs have no
     * quote yet.
     */
    @BindView(R.id.tv_sure_rent)
    TextView tvSureRent;
    @BindView(R.id.tv_price_detail)
    TextView tvPriceDetail;
    /**
     * Shows the "searching" text while a quote is pending and any error message the presenter
     * sends back.
     */
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.rg_rent_type)
    RadioGroup rg_rent_type;

    @BindView(R.id.rl_day_date)
    RelativeLayout rlDayDate;
    @BindView(R.id.ll_month_date)
    LinearLayout llMonthDate;
    @BindView(R.id.ll_night_shift)
    LinearLayout llNightShift;

    @BindView(R.id.et_month_date)
    TextView etMonthDate;
    @BindView(R.id.et_month_end_date)
    TextView etMonthEndDate;
    @BindView(R.id.et_month_time)
    EditText etMonthTime;
    @BindView(R.id.et_pm_time)
    TextView etPmTime;
    @BindView(R.id.rg_night_shift)
    RadioGroup rg_night_shift;

    @BindView(R.id.ll_select_work_time)
    LinearLayout llSelectWorkTime;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    /**
     * Id of the chosen invoice title, taken from the invoice screen's result and sent with the
     * order; it stays 0 until an invoice is picked.
     */
    private long invoiceId;
    /**
     * Id of the order being extended, read from the launching intent and used both to load its
     * detail and as order_id in the quote request.
     */
    long orderId;
    DayRentDateAdapter dayRentDateAdapter;
    DriverWithContinueRentAdapter driverAdapter;

    @BindView(R.id.rcv_tools)
    RecyclerView rcv_tools;
    /**
     * Morning and afternoon range pickers; each pick is checked against the eight-hour (480
     * minute) limit before being stored.
     */
    DoublePicker amTimePicker, pmTimePicker;
    SinglePicker monthTimePicker;
    /**
     * The end picker is rebuilt on every opening because its range depends on the chosen start
     * date.
     */
    DatePicker startDatePicker, endDatePicker;
    /**
     * Original order, set by showOrderDetail; the rent-type listener and submitOrder read it, so
     * both need the detail to have loaded.
     */
    OrderDetail orderDetail;
    /**
     * Backing list for the day-date adapter; showOrderDetail adds the single proposed work date to
     * it.
     */
    List<DayRentDate> dayRentDates = new ArrayList<>();
    /**
     * True for a night shift; sent as is_night and forced by showOrderDetail for vehicle type ids
     * 2 (true) and 8 (false).
     */
    boolean isNight = false;
    /**
     * 0 for daily hire and 1 for monthly hire, set by the rent-type radio group; it picks which
     * branch submitRentRequest builds.
     */
    int hireType = 0;
    LeaderAdapter leaderAdapter;
    /**
     * Same object as params once a quote is requested; submitOrder adds the pricing fields to it
     * and sends it to create the order.
     */
    JsonObject submitParams;
    ToolsRentAdapter toolsAdapter;
    /**
     * Whether the tools list is shown; toggled by tapping the tools row.
     */
    private boolean toolsExpanded = false;
    /**
     * 发票选择结果  0 不开发票  1选择发票类型
     */
    private int isInvoice = 0;
    @BindView(R.id.group_down_payment)
    Group groupDownPayment;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_actual_amount)
    LinearLayout llActualAmount;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_actual_amount)
    TextView tvActualAmount;
    @BindView(R.id.tv_invoice_fee)
    TextView tvInvoiceFee;
    @BindView(R.id.tf_tools)
    TagFlowLayout tfTools;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.tv_down_payment)
    TextView tvDownPayment;
    @BindView(R.id.cl_rent_type)
    ConstraintLayout clRentType;
    @BindView(R.id.et_invoice)
    EditText etInvoice;
    /**
     * Collects subscriptions handed in through bindDisposable and is also passed to the user-info
     * fetch in checkPayType.
     */
    io.reactivex.disposables.CompositeDisposable disposables;
    @BindView(R.id.rg_pay_type)
    RadioGroup rg_pay_type;
    /**
     * 0 for offline payment and 1 for online payment; it is sent as order_pay_type and orderType,
     * hides coupons for online payment and chooses the detail screen after ordering.
     */
    private int payType;
    /**
     * Price breakdown from the latest quote, passed to the price detail screen together with
     * payType.
     */
    Price priceDetail;
    @BindView(R.id.cl_coupon)
    ConstraintLayout clCoupon;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    private int couponState = 0; //0 可领取 1已领取
    /**
     * Coupon offer for the current quote, set by showCoupon; showCouponDialog reads it, and the
     * coupon row that opens the dialog only becomes visible in showCoupon.
     */
    private CouponInfo couponInfo;
    @BindView(R.id.iv_option1)
    ImageView ivOption1;
    @BindView(R.id.tv_option1)
    TextView tvOption1;
    @BindView(R.id.ll_option1)
    LinearLayout llOption1;

    @BindView(R.id.iv_option2)
    ImageView ivOption2;
    @BindView(R.id.tv_option2)
    TextView tvOption2;
    @BindView(R.id.ll_option2)
    LinearLayout llOption2;

    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.iv_option3)
    ImageView ivOption3;
    @BindView(R.id.tv_option3)
    TextView tvOption3;
    @BindView(R.id.ll_option3)
    LinearLayout llOption3;

    @BindView(R.id.iv_option4)
    ImageView ivOption4;
    @BindView(R.id.tv_option4)
    TextView tvOption4;
    @BindView(R.id.ll_option4)
    LinearLayout llOption4;
    /**
     * 优惠券使用方式，由优惠券对话框选择（1 或 2）
     */
    private int couponType = 1;
    @BindView(R.id.tv_rent_type)
    TextView tvRentType;
    @BindView(R.id.iv_tools)
    ImageView ivTools;
    @BindView(R.id.iv_right5)
    ImageView ivRight5;
    @BindView(R.id.iv_right6)
    ImageView ivRight6;
    @BindView(R.id.iv_delete5)
    ImageView ivDelete5;

    @BindView(R.id.iv_delete6)
    ImageView ivDelete6;
    /**
     * Morning and afternoon slot bounds as the pickers' "HH:mm" strings; submitRentRequest joins
     * them to the start date for a monthly day shift.
     */
    String amBeginTime;
    String amEndTime;
    /**
     * Length in minutes of the chosen morning span; the afternoon picker adds its own span to it
     * to enforce the combined 480-minute limit.
     */
    long amDuration;
    String pmBeginTime;
    String pmEndTime;
    /**
     * Quote request built by submitRentRequest; it is also the body sent to loadCoupon once the
     * quote returns.
     */
    JsonObject params;
    /**
     * Latest quote; submitOrder reads its tax point, express fee and bonus point, so it must be
     * set before the order is submitted.
     */
    ContinueRentAndOverTimeResponse response;
    /** 订单总金额（含发票税金和快递费） */
    private double totalAmount = 0.0;

    ContinueRentPresenter presenter;

    /**
     * Binds this view to the presenter that performs all loading and submitting; the presenter
     * reports back through the ContinueRentViewContract methods.
     */
    public ContinueRentView(Activity activity, ContinueRentPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    /**
     * Sets up the toolbar, lists and pickers, then starts loading the order detail and the tool
     * catalogue. Both adapters are created before bindListeners because it attaches listeners to
     * them, and the order id is read before loadOrderDetail uses it.
     */
    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setBackListener(v -> getContext().finish());
        toolBar.setTitle("继续租赁");
        orderId = IntentHelper.from(getContext()).get(Long.class);
        dayRentDates.clear();
        dayRentDateAdapter = new DayRentDateAdapter();
        rcv_day_date.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_day_date.setAdapter(dayRentDateAdapter);
        presenter.loadOrderDetail(true, orderId);
        toolsAdapter = new ToolsRentAdapter();
        rcv_tools.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_tools.setAdapter(toolsAdapter);
        initAmTimePicker();
        initStartDatePicker();
        initMonthTimePicker();
        initPmTimePicker();
        bindListeners();
        // Without a movement method or key listener the invoice field only displays the chosen
        // invoice; choosing one goes through the llInvoice row.
        etInvoice.setMovementMethod(null);//让文本框不响应键盘输入
        etInvoice.setKeyListener(null);
        presenter.loadTools();
    }

    /**
     * 释放订阅
     */
    @Override
    public void onStart2() {
        super.onStart2();
        disposables.dispose();
    }

    /**
     * Lets the user take the offered coupon once per quote. It does nothing unless the coupon is
     * untaken (state 0), hasCoupon is 1 and the amount is positive.
     */
    public void showCouponDialog() {
        //未领取
        if (couponState != 0) return;
        if (couponInfo.getHasCoupon() != 1) return;
        if (couponInfo.getCouponAmount() <= 0) return;
        SelectCouponTypeDialog dialog = new SelectCouponTypeDialog(getContext());
        dialog.setListener((type) -> {
            // Marking the coupon as taken makes later taps return early until showCoupon resets
            // the state for a new quote.
            couponState = 1;
            //修改图标
            ivCoupon.setImageResource(R.drawable.ic_coupon_used);
            tvCoupon.setSelected(false);
            tvCouponName.setSelected(false);
            // Caps the coupon at the order total: a 500 coupon on a 320 total becomes 320, so with
            // type 1 the actual amount shows 0.00.
            if (couponInfo.getCouponAmount() >= totalAmount) {//抵扣金额不小于订单金额
                couponInfo.setCouponAmount(totalAmount);
            }
            if (type == 1) {//折成现金抵扣
                couponType = 1;
                tvActualAmount.setText(AppUtils.formatTwoDecimals(totalAmount - couponInfo.getCouponAmount()));
            } else {
                couponType = 2;
            }

        });
        dialog.show();
    }

    /**
     * Builds the morning range picker from two identical slot lists, preselecting the first slot
     * as start and the second as end.
     */
    public void initAmTimePicker() {
        List<String> timeListStart = AuthFlowUtils.buildAmHourSlots(true);
        List<String> timeListEnd = AuthFlowUtils.buildAmHourSlots(true);
        amTimePicker = new DoublePicker(getContext(), timeListStart, timeListEnd);
        amTimePicker.setCycleDisable(true);
        amTimePicker.setFirstLabel("开始时间", "结束时间");
        amTimePicker.setContentPadding(30, 10);
        amTimePicker.setSelectedIndex(0, 1);
        WindowStyleUtils.applyStyle(amTimePicker, getContext());

        amTimePicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int i, int i1) {
                // A pick spanning more than 480 minutes, for example 540, is refused with a toast
                // and leaves the stored times and field text unchanged.
                amDuration = DateUtil.minutesBetween(timeListStart.get(i), timeListEnd.get(i1));
                if (amDuration > 480) {
                    ToastUtil.showToast("作业时间不能超过八小时，请重新选择");
                    return;
                }
                amBeginTime = timeListStart.get(i);
                amEndTime = timeListEnd.get(i1);
                etAmTime.setText(timeListStart.get(i) + "-" + timeListEnd.get(i1));
                // A new time makes any shown quote stale, so the price view is reset.
                resetPriceView();
            }
        });
    }

    /**
     * Builds the monthly start-date picker, limited to the range from today to the same day one
     * year later, with today preselected.
     */
    public void initStartDatePicker() {
        startDatePicker = new DatePicker(getContext());
        startDatePicker.setAnimationStyle(R.style.AnimBottom);
        startDatePicker.setUseWeight(true);
        startDatePicker.setTopPadding(cn.qqtheme.framework.util.ConvertUtils.toPx(getContext(), 10.0F));
        Calendar calendar = Calendar.getInstance();
        int beginYear = DateUtil.getYear(calendar);
        // One is added to turn DateUtil's month into the 1-12 month the picker takes.
        int beginMonth = DateUtil.getMonth(calendar) + 1;
        int beginDay = DateUtil.getDay(calendar);
        startDatePicker.setRangeStart(beginYear, beginMonth, beginDay);
        int min_year = DateUtil.getYear(calendar);
        int min_month = DateUtil.getMonth(calendar) + 1;
        int min_day = DateUtil.getDay(calendar);
        // The range end is computed only after today's values were read for the preselection,
        // since this moves the calendar forward a year.
        calendar.add(Calendar.YEAR, 1);
        startDatePicker.setRangeEnd(DateUtil.getYear(calendar), DateUtil.getMonth(calendar) + 1, DateUtil.getDay(calendar));
        startDatePicker.setSelectedItem(min_year, min_month, min_day);
        startDatePicker.setResetWhileWheel(false);
        WindowStyleUtils.applyStyle(startDatePicker, getContext());
        startDatePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                etMonthDate.setText(year + "-" + month + "-" + day);
                // The end date's allowed range depends on the start, so changing the start clears
                // it and forces a new pick.
                etMonthEndDate.setText("");
                resetPriceView();
            }
        });
    }

    /**
     * Opens an end-date picker whose earliest choice is derived from the start date. Starting on
     * the 10th, one month later lands on the 10th, the days match and the earliest end becomes the
     * 9th of the next month; starting on the 31st before a 30-day month, the calendar clamps to
     * the 30th, the days differ and the 30th is kept.
     */
    public void showEndDatePicker() {
        // Relies on etMonthDate being filled; the end-date click handler checks this before
        // calling here.
        Date startDate = DateUtil.parseDate("yyyy-MM-dd",
                etMonthDate.getText().toString().trim());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        int min_day = DateUtil.getDay(calendar);
        calendar.add(Calendar.MONTH, 1);
        endDatePicker = new DatePicker(getContext());
        endDatePicker.setAnimationStyle(R.style.AnimBottom);
        endDatePicker.setUseWeight(true);
        endDatePicker.setTopPadding(cn.qqtheme.framework.util.ConvertUtils.toPx(getContext(), 10.0F));
        //下月没有同一天时，退回一天
        if (min_day == DateUtil.getDay(calendar)) {
            calendar.add(Calendar.DATE, -1);
        }
        endDatePicker.setRangeStart(DateUtil.getYear(calendar), DateUtil.getMonth(calendar) + 1, DateUtil.getDay(calendar));
        int beginYear = DateUtil.getYear(calendar);
        int beginMonth = DateUtil.getMonth(calendar) + 1;
        int beginDay = DateUtil.getDay(calendar);
        calendar.add(Calendar.YEAR, 1);
        // The picker allows end dates up to one year after the earliest end, which is also
        // preselected.
        endDatePicker.setRangeEnd(DateUtil.getYear(calendar), DateUtil.getMonth(calendar) + 1, DateUtil.getDay(calendar));
        endDatePicker.setSelectedItem(beginYear, beginMonth, beginDay);
        endDatePicker.setResetWhileWheel(false);
        WindowStyleUtils.applyStyle(endDatePicker, getContext());
        endDatePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                etMonthEndDate.setText(year + "-" + month + "-" + day);
                resetPriceView();

            }
        });
        endDatePicker.show();
    }

    /**
     * Builds the afternoon range picker from slot lists made with the flag false instead of true.
     */
    public void initPmTimePicker() {
        List<String> timeListStart = AuthFlowUtils.buildAmHourSlots(false);
        List<String> timeListEnd = AuthFlowUtils.buildAmHourSlots(false);
        pmTimePicker = new DoublePicker(getContext(), timeListStart, timeListEnd);
        pmTimePicker.setCycleDisable(true);
        pmTimePicker.setFirstLabel("开始时间", "结束时间");
        pmTimePicker.setContentPadding(30, 10);
        amTimePicker.setSelectedIndex(0, 1);
        WindowStyleUtils.applyStyle(pmTimePicker, getContext());
        pmTimePicker.setOnPickListener(new DoublePicker.OnPickListener() {
                           @Override
                           public void onPicked(int i, int i1) {
                               long duration = DateUtil.minutesBetween(timeListStart.get(i), timeListEnd.get(i1));
                               //上午与下午合计不能超过八小时
                               if (duration + amDuration > 480) {
                                   ToastUtil.showToast("作业时间不能超过八小时，请重新选择");
                                   return;
                               }
                               pmBeginTime = timeListStart.get(i);
                               pmEndTime = timeListEnd.get(i1);
                               etPmTime.setText(timeListStart.get(i) + "-" + timeListEnd.get(i1));
                               resetPriceView();
                           }
                       }
        );

    }

    /**
     * Builds the single-choice start-time picker for a monthly night shift. On an empty slot list
     * it only toasts and returns without building the picker.
     */
    public void initMonthTimePicker() {
        List<String> hourList = AuthFlowUtils.buildAllHourSlots();
        if (hourList.isEmpty()) {
            ToastUtil.showToast("没有数据");
            return;
        }
        monthTimePicker = new SinglePicker(getContext(), hourList);
        WindowStyleUtils.applyStyle(monthTimePicker, getContext());
        monthTimePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int options1, Object options1Item) {
                etMonthTime.setText(options1Item + "");
                resetPriceView();

            }
        });
    }


    /**
     * Wires every input so that changing it clears the current quote through resetPriceView, and
     * wires the quote, submit, invoice, coupon, tools and pay-type actions.
     */
    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener((v) ->
                presenter.loadOrderDetail(true, orderId));
        // Changes made inside the day-date list also invalidate the quote.
        dayRentDateAdapter.setDataChangeListener(new DayRentDateAdapter.OnDataChangeListener() {
            @Override
            public void onDataChanged() {
                resetPriceView();
            }
        });
        // Shows the inputs that belong to the chosen hire type and records it in hireType.
        rg_rent_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                resetPriceView();
                if (checkedId == R.id.rb_day_rent) {//按日租赁
                    rlDayDate.setVisibility(View.VISIBLE);
                    llMonthDate.setVisibility(View.GONE);
                    llNightShift.setVisibility(View.GONE);
                    hireType = 0;
                } else if (checkedId == R.id.rb_month_rent) {//按月包车
                    rlDayDate.setVisibility(View.GONE);
                    llMonthDate.setVisibility(View.VISIBLE);
                    // The shift choice is offered for monthly hire only on vehicle type ids 1 and
                    // 3; for other types isNight keeps the value showOrderDetail set.
                    if (orderDetail.getVehicle_type_id() == 1 ||
                            orderDetail.getVehicle_type_id() == 3) {
                        llNightShift.setVisibility(View.VISIBLE);
                    } else {
                        llNightShift.setVisibility(View.GONE);
                    }
                    hireType = 1;

                    // Day shift asks for morning and afternoon ranges, night shift for one start
                    // time used on both the start and end dates.
                    if (!isNight) {//白班
                        llSelectWorkTime.setVisibility(View.VISIBLE);
                        cl_month_time.setVisibility(View.GONE);

                    } else {//夜班
                        llSelectWorkTime.setVisibility(View.GONE);
                        cl_month_time.setVisibility(View.VISIBLE);

                    }
                }
            }
        });
        // Records the shift and swaps the day-shift range inputs for the single night start time.
        rg_night_shift.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                resetPriceView();

                if (checkedId == R.id.rb_yes) {
                    isNight = true;
                    llSelectWorkTime.setVisibility(View.GONE);
                    cl_month_time.setVisibility(View.VISIBLE);

                } else if (checkedId == R.id.rb_no) {
                    isNight = false;
                    llSelectWorkTime.setVisibility(View.VISIBLE);
                    cl_month_time.setVisibility(View.GONE);

                }
            }
        });
        // The end picker derives its range from the start date, so it refuses to open until a
        // start date exists.
        etMonthEndDate.setOnClickListener(v -> {
            String beginDate = etMonthDate.getText().toString().trim();
            if (beginDate.isEmpty()) {
                ToastUtil.showToast("请先选择作业开始日期");
                return;
            }
            showEndDatePicker();
        });
        etMonthTime.setOnClickListener(v -> {
            monthTimePicker.show();
        });
        etAmTime.setOnClickListener(v -> {
            amTimePicker.show();
        });
        etPmTime.setOnClickListener(v -> {
            pmTimePicker.show();
        });
        // Two-step flow: the first button asks for a quote, the second creates the order from it.
        tvSureRent.setOnClickListener(v -> submitRentRequest());
        tvSubmit.setOnClickListener((v) -> submitOrder());
        llCallServicer.setOnClickListener((v) -> {
            IntentHelper helper = IntentHelper.from(getContext());
            helper.setTargetActivity(MyCustomerServiceActivity.class);
            helper.start();
        });
        // Opens the price breakdown with the current pay type; the button is only visible after a
        // quote has set priceDetail.
        tvPriceDetail.setOnClickListener((v) -> {
            priceDetail.setOrderPayType(payType);
            IntentHelper helper = IntentHelper.from(getContext());
            helper.put(priceDetail);
            helper.setTargetActivity(PriceDetailActivity.class);
            helper.start();
        });
        // Swaps the arrow icon for a delete icon while the morning field holds text.
        etAmTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().isEmpty()) {
                    ivRight5.setVisibility(View.GONE);
                    ivDelete5.setVisibility(View.VISIBLE);
                } else {
                    ivRight5.setVisibility(View.VISIBLE);
                    ivDelete5.setVisibility(View.GONE);
                }
            }
        });
        // Same icon swap for the afternoon field.
        etPmTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().isEmpty()) {
                    ivRight6.setVisibility(View.GONE);
                    ivDelete6.setVisibility(View.VISIBLE);
                } else {
                    ivRight6.setVisibility(View.VISIBLE);
                    ivDelete6.setVisibility(View.GONE);
                }
            }
        });
        // Clearing the text is what drops the morning slot from a monthly day-shift request,
        // because submitRentRequest tests this text rather than amBeginTime.
        ivDelete5.setOnClickListener(v -> {
            etAmTime.setText("");
            resetPriceView();
        });
        ivDelete6.setOnClickListener(v -> {
            etPmTime.setText("");
            resetPriceView();
        });
        // Opens the invoice history screen; its result arrives in onActivityResult, which checks
        // result code 98.
        llInvoice.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), HistoryBillActivity.class);
            getContext().startActivityForResult(intent, 98);
        });
        // Coupons are refused for online payment (payType 1) with a toast.
        clCoupon.setOnClickListener(v -> {
            if (payType == 1) {
                ToastUtils.showShort(getContext().getString(R.string.online_pay_no_coupon));
                return;
            }
            showCouponDialog();

        });
        // Adjusts tool quantities in place; counts never go below 0, and the edited items are what
        // submitRentRequest serializes as tools.
        toolsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_plus:
                    toolsAdapter.getItem(position).setCount(toolsAdapter.getItem(position).getCount() + 1);
                    toolsAdapter.notifyDataSetChanged();
                    break;
                case R.id.btn_minus:
                    if (toolsAdapter.getItem(position).getCount() == 0) {
                        ToastUtils.showShort("数量不能再减少了");
                        return;
                    }
                    toolsAdapter.getItem(position).setCount(toolsAdapter.getItem(position).getCount() - 1);
                    toolsAdapter.notifyDataSetChanged();
                    break;
            }
        });
        // Expands or collapses the tools list and flips its icon to match.
        clTools.setOnClickListener(v -> {
            toolsExpanded = !toolsExpanded;
            rcv_tools.setVisibility(toolsExpanded ? View.VISIBLE : View.GONE);
            ivTools.setImageResource(toolsExpanded ? R.drawable.ic_tools_expanded : R.drawable.ic_tools_collapsed);
        });
        // Offline payment switches the date list to mode 0 and resets the quote. Online payment is
        // refused when more than one day is listed; checking the offline button fires this
        // listener again and sets payType back to 0. Otherwise checkPayType verifies the user's
        // identity state first.
        rg_pay_type.setOnCheckedChangeListener((v, id) -> {
            if (id == R.id.rb_offline_pay) {
                payType = 0;
                dayRentDateAdapter.setMode(0);
                resetPriceView();
            } else if (id == R.id.rb_online_pay) {
                payType = 1;
                if (dayRentDateAdapter.getItems().size() > 1) {
                    ToastUtils.showShort(getContext().getString(R.string.online_pay_one_day_only));
                    ((RadioButton) rg_pay_type.findViewById(R.id.rb_offline_pay)).setChecked(true);
                    return;
                }
                checkPayType(getContext(), disposables, true);
            }
        });
    }


    /**
     * Returns the price area to its unquoted state: zero amounts, quote button shown, submit,
     * detail, actual amount, invoice fee and coupon hidden. Callers use it after any input change
     * so submit can only follow a new quote.
     */
    public void resetPriceView() {
        tvSearchResult.setVisibility(View.GONE);
        llPrice.setVisibility(View.VISIBLE);
        tvTotalAmount.setText("0.00");
        tvDownPayment.setText("0.00");
        tvSubmit.setVisibility(View.GONE);
        tvSureRent.setVisibility(View.VISIBLE);
        tvPriceDetail.setVisibility(View.GONE);
        llActualAmount.setVisibility(View.GONE);
        tvInvoiceFee.setVisibility(View.GONE);
        clCoupon.setVisibility(View.GONE);
    }


    /**
     * Adds the quote's tax point, express fee and bonus point plus the invoice, coupon and pay
     * choices to the quote request and asks the presenter for an order id. It needs
     * submitRentRequest and showContinueRentResult to have run, since submitParams and response
     * come from them.
     */
    public void submitOrder() {
        submitParams.addProperty("taxPoint", response.getTaxPoint());
        submitParams.addProperty("expressFee", response.getExpressFee());
        submitParams.addProperty("isInvoice", isInvoice);
        submitParams.addProperty("invoiceId", invoiceId);
        submitParams.addProperty("agentBonusPoint", response.getPriceDetail().getBonusPoint());
        // couponState 1 means the coupon was taken in showCouponDialog; couponType is sent as
        // well, keeping 1 when no choice was made.
        submitParams.addProperty("isGetCoupon", couponState);
        submitParams.addProperty("orderType", payType);
        submitParams.addProperty("orderCreateType", orderDetail.getOrder_create_type());
        submitParams.addProperty("couponType", couponType);
        presenter.requestOrderId(submitParams);
    }


    /**
     * Builds the quote request from the form, validates the monthly fields, shows the searching
     * message and asks the presenter for a price. Missing monthly dates or times stop it with a
     * toast before any request is sent.
     */
    public void submitRentRequest() {
        params = new JsonObject();
        params.addProperty("hire_type", hireType);
        params.addProperty("is_night", isNight);
        params.addProperty("order_id", orderId);
        params.addProperty("isInvoice", isInvoice);
        if (hireType == 0) {//按日租赁
            // Daily hire takes the adapter's items as JSON and turns each "HH:mm" slot into a full
            // timestamp on its own work date: workDate W with amBeginTime 08:00 becomes "W
            // 08:00:00".
            List<DayRentDate> datesList = dayRentDateAdapter.getItems();
            System.out.println(new Gson().toJson(datesList) + "=========list");
            String datesString = new Gson().toJson(datesList);
            JsonArray datesArray = new JsonParser().parse(datesString).
                    getAsJsonArray();
            for (int i = 0; i < datesArray.size(); i++) {
                JsonObject day_data = datesArray.get(i).getAsJsonObject();
                // Gson leaves out null fields by default, so a missing begin time means the slot
                // was not chosen; its end time is then left untouched too.
                if (day_data.get("amBeginTime") != null) {
                    day_data.addProperty("amBeginTime", day_data.get("workDate").getAsString()
                            + " " + day_data.get("amBeginTime").getAsString() + ":00");
                    day_data.addProperty("amEndTime", day_data.get("workDate").getAsString()
                            + " " + day_data.get("amEndTime").getAsString() + ":00");
                }
                if (day_data.get("pmBeginTime") != null) {
                    day_data.addProperty("pmBeginTime", day_data.get("workDate").getAsString()
                            + " " + day_data.get("pmBeginTime").getAsString() + ":00");
                    day_data.addProperty("pmEndTime", day_data.get("workDate").getAsString()
                            + " " + day_data.get("pmEndTime").getAsString() + ":00");
                }
            }
            params.add("hire_times", datesArray);
        } else {//按月租赁
            params.addProperty("is_night", isNight);
            String beginDate = etMonthDate.getText().toString().trim();
            if (beginDate.isEmpty()) {
                ToastUtil.showToast("请选择作业开始日期");
                return;
            }
            String endDate = etMonthEndDate.getText().toString().trim();
            if (endDate.isEmpty()) {
                ToastUtil.showToast("请选择作业结束日期");
                return;
            }
            // Night shift uses the one picked start time on both dates, for example "22:00" gives
            // "start 22:00:00" and "end 22:00:00".
            if (isNight) {
                String beginTime = etMonthTime.getText().toString();
                if (beginTime.isEmpty()) {
                    ToastUtil.showToast("请选择作业开始时间");
                    return;
                }
                params.addProperty("month_begin_time", beginDate + " " + beginTime + ":00");
                params.addProperty("month_end_time", endDate + " " + beginTime + ":00");
            } else {//白班
                // Day shift sends the month bounds at midnight and the daily morning and afternoon
                // ranges separately in hire_time, dated on the start date.
                params.addProperty("month_begin_time", beginDate + " " + "00:00:00");
                params.addProperty("month_end_time", endDate + " " + "00:00:00");
                String amTime = etAmTime.getText().toString().trim();
                String pmTime = etPmTime.getText().toString().trim();
                // At least one of the morning and afternoon ranges must be filled.
                if (amTime.isEmpty() && pmTime.isEmpty()) {
                    ToastUtil.showToast("上午时间和下午时间不能都为空");
                    return;
                }
                JsonObject day_data = new JsonObject();
                day_data.addProperty("workDate", beginDate);
                if (!amTime.isEmpty()) {
                    day_data.addProperty("amBeginTime", beginDate + " " + amBeginTime + ":00");
                    day_data.addProperty("amEndTime", beginDate + " " + amEndTime + ":00");
                }
                if (!pmTime.isEmpty()) {
                    day_data.addProperty("pmBeginTime", beginDate + " " + pmBeginTime + ":00");
                    day_data.addProperty("pmEndTime", beginDate + " " + pmEndTime + ":00");
                }
                params.add("hire_time", day_data);
            }
        }
        // The tool list, with the user's counts, is sent as a JSON array converted from the
        // adapter's data.
        Gson gson = new Gson();
        JsonArray toolsRequestParams = gson.fromJson(gson.toJson(toolsAdapter.getData()),
                JsonArray.class);
        params.add("tools", toolsRequestParams);
        params.addProperty("order_pay_type", payType);
        // Keeps the same object rather than a copy, so submitOrder later extends exactly what was
        // quoted.
        submitParams = params;
        //需要显示搜索框了
        tvSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setText("正在为您搜索车辆，请稍候...");
        llPrice.setVisibility(View.GONE);
        presenter.continueRent(params);
    }


    /**
     * Brings the price panel back in place of the searching message.
     */
    @Override
    public void showAuthError() {
        tvSearchResult.setVisibility(View.GONE);
        llPrice.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the tools list with the catalogue the presenter loaded.
     */
    @Override
    public void showTools(List<Tools> tools) {
        toolsAdapter.replaceData(tools);
    }

    /**
     * Shows a confirm dialog built from the overdue-bill strings; only the confirm button acts,
     * opening BillAccountActivity.
     */
    @Override
    public void showServerError() {
        ConfirmDialog dialog = new ConfirmDialog(getContext(), "立即还款", false);
        dialog.setTitle(getContext().getString(R.string.bill_overdue_tips));
        dialog.setSubInfo(getContext().getString(R.string.bill_overdue_tips_1));
        dialog.setOnButtonClickListener((v) -> {
            int id = v.getId();
            switch (id) {
                case R.id.tv_sure:
                    com.blankj.utilcode.util.ActivityUtils.startActivity(BillAccountActivity.class);
                    break;
            }
        });
        dialog.show();
    }

    /**
     * Shows the status view's error state, whose retry reloads the order detail.
     */
    @Override
    public void showDetailError() {
        multiple_status_view.showError();
    }

    /**
     * Reuses the status view's no-network state for this case.
     */
    @Override
    public void showOrderCancelled() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showProgress() {
        getContext().showProgressDialog();
    }

    @Override
    public void hideStatus() {
        multiple_status_view.showContent();
    }

    /**
     * Fetches the user's info, then checks the stored user's sign-order identify state. If it is
     * not 1 the pay type falls back to offline, which fires the pay-type listener and sets payType
     * to 0, and the sign-order check flow starts; otherwise the date list takes the online mode
     * and the quote is reset.
     */
    public void checkPayType(BaseActivity baseActivity, io.reactivex.disposables.CompositeDisposable disposables, boolean isLoadAuth) {
        UserManager.fetchUserInfo(baseActivity, disposables, isLoadAuth, new UserManager.UserInfoCallback() {
            @Override
            public void onUserInfoLoaded() {
                if (SpUtil.getUser().getSign_order_identify_state() != 1) {
                    ((RadioButton) rg_pay_type.findViewById(R.id.rb_offline_pay)).setChecked(true);
                    AuthFlowUtils.checkSignOrderState(baseActivity);
                } else {
                    dayRentDateAdapter.setMode(payType);
                    resetPriceView();
                }
            }
        });


    }

    /**
     * Fills the form from the original order and proposes its next day as the first new work date.
     * Vehicle type ids 2 and 8 fix the shift and hide its choice; type ids 1, 2, 3 and 8 each show
     * their own set of option flags.
     */
    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        if (orderDetail.getVehicle_type_id() == 2) {
            llNightShift.setVisibility(View.GONE);
            isNight = true;
        } else if (orderDetail.getVehicle_type_id() == 8) {//默认白班
            llNightShift.setVisibility(View.GONE);
            isNight = false;
        }
        // The date list is read-only; setEnabled below decides per hire type whether it may still
        // be edited.
        dayRentDateAdapter.setReadOnly(true);
        DayRentDate date_day = new DayRentDate();
        Date date;
        //续租日期默认为原订单日期的后一天
        if (orderDetail.getHire_type() == 0) {
            dayRentDateAdapter.setEnabled(false);
            clRentType.setVisibility(View.GONE);
            //把夜班也隐藏
            llNightShift.setVisibility(View.GONE);
            date = DateUtil.parseDate("yyyy-MM-dd", orderDetail.getDay_work_time());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            //默认在原日期上加一天
            calendar.add(Calendar.DATE, 1);
            date = calendar.getTime();
            date_day.setWorkDate(DateUtil.formatDate("yyyy-MM-dd", date));
        } else {//按月租赁
            dayRentDateAdapter.setEnabled(true);
            // A monthly original's end time carries hours and minutes, so it is parsed with the
            // longer pattern; the next day fills both the date list and the monthly start field.
            date = DateUtil.parseDate("yyyy-MM-dd HH:mm", orderDetail.getMonth_end_time());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            //默认在原结束日期上加一天
            calendar.add(Calendar.DATE, 1);
            date = calendar.getTime();
            String date_string = DateUtil.formatDate("yyyy-MM-dd", date);
            date_day.setWorkDate(date_string);
            etMonthDate.setText(date_string);
        }
        // The proposed date becomes the single item the date list starts with.
        dayRentDates.add(date_day);
        dayRentDateAdapter.setItems(dayRentDates);
        driverAdapter = new DriverWithContinueRentAdapter();
        rcv_driver.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_driver.setNestedScrollingEnabled(false);
        rcv_driver.setAdapter(driverAdapter);
        driverAdapter.setItems(orderDetail.getDrivers());
        rcv_leader.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_leader.setNestedScrollingEnabled(false);
        leaderAdapter = new LeaderAdapter();
        // Contacts from the original order are shown as a selectable list.
        leaderAdapter.setSelectable(true);
        rcv_leader.setAdapter(leaderAdapter);
        leaderAdapter.setItems(orderDetail.getContacts_users());
        tvCarType.setText(orderDetail.getVehicle_type_name());
        tvWeight.setText(orderDetail.getTonnage_model());
        tvRentType.setText(AuthFlowUtils.getRentTypeText(orderDetail.getHire_type()));
        if (orderDetail.getLicense_plate() != null) {
            tvPlateNumber.setText(orderDetail.getLicense_plate());
        } else {
            tvPlateNumber.setText("-");
        }
        if (orderDetail.getVehicle_type_id() == 3) {
            llOption1.setVisibility(View.VISIBLE);
            llOption2.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the unused option slots' space in the layout.
            llOption3.setVisibility(View.INVISIBLE);
            llOption4.setVisibility(View.INVISIBLE);
            ivOption1.setImageResource(orderDetail.isIs_broken() ? R.drawable.ic_option_selected : R.drawable.ic_option_unselected);
            tvOption1.setText("破碎");
            ivOption2.setImageResource(orderDetail.isIs_night() ? R.drawable.ic_option_selected : R.drawable.ic_option_unselected);
            tvOption2.setText("夜班");
        } else if (orderDetail.getVehicle_type_id() == 1) {
            llOption1.setVisibility(View.VISIBLE);
            llOption2.setVisibility(View.VISIBLE);
            llOption3.setVisibility(View.VISIBLE);
            llOption4.setVisibility(View.VISIBLE);
            ivOption1.setImageResource(orderDetail.isIs_superlift() ? R.drawable.ic_option_selected : R.drawable.ic_option_unselected);
            tvOption1.setText("超起");
            ivOption2.setImageResource(orderDetail.isIs_takuang() ? R.drawable.ic_option_selected : R.drawable.ic_option_unselected);
            tvOption2.setText("塔况");
            ivOption3.setImageResource(orderDetail.isIs_commander() ? R.drawable.ic_option_selected : R.drawable.ic_option_unselected);
            tvOption3.setText("指挥工");
            ivOption4.setImageResource(orderDetail.isIs_night() ? R.drawable.ic_option_selected : R.drawable.ic_option_unselected);
            tvOption4.setText("夜班");

        } else if (orderDetail.getVehicle_type_id() == 2) {
            llOption1.setVisibility(View.VISIBLE);
            llOption2.setVisibility(View.VISIBLE);
            llOption3.setVisibility(View.VISIBLE);
            llOption4.setVisibility(View.INVISIBLE);
            ivOption1.setImageResource(orderDetail.isIs_superlift() ? R.drawable.ic_option_selected : R.drawable.ic_option_unselected);
            tvOption1.setText("超起");
            ivOption2.setImageResource(orderDetail.isIs_takuang() ? R.drawable.ic_option_selected : R.drawable.ic_option_unselected);
            tvOption2.setText("塔况");
            ivOption3.setImageResource(orderDetail.isIs_night() ? R.drawable.ic_option_selected : R.drawable.ic_option_unselected);
            tvOption3.setText("夜班");

        } else if (orderDetail.getVehicle_type_id() == 8) {
            llOption1.setVisibility(View.VISIBLE);
            llOption2.setVisibility(View.VISIBLE);
            llOption3.setVisibility(View.VISIBLE);
            llOption4.setVisibility(View.INVISIBLE);
            ivOption1.setImageResource(orderDetail.isDriver_need() ? R.drawable.ic_option_selected : R.drawable.ic_option_unselected);
            tvOption1.setText("驾驶员");
            ivOption2.setImageResource(orderDetail.isIs_commander() ? R.drawable.ic_option_selected : R.drawable.ic_option_unselected);
            tvOption2.setText("指挥工");
            ivOption3.setImageResource(orderDetail.isIs_night() ? R.drawable.ic_option_selected : R.drawable.ic_option_unselected);
            tvOption3.setText("夜班");
        }

        // The address is shown as province, city, area and street joined without separators.
        tvAddress.setText(orderDetail.getProvince() + orderDetail.getCity() + orderDetail.getArea() + orderDetail.getAddress());
        tvRemark.setText((orderDetail.getOther_demand() == null) ? "无" : orderDetail.getOther_demand());
        // Tool tags are only built when the original order lists tools; otherwise the flow layout
        // gets no adapter.
        if (orderDetail.getOrder_tools() != null && orderDetail.getOrder_tools().size() > 0) {
            TagAdapter<OrderDetail.OrderToolsBean> tagAdapter = new TagAdapter<OrderDetail.OrderToolsBean>(orderDetail.getOrder_tools()) {
                @Override
                public View getView(FlowLayout parent, int position, OrderDetail.OrderToolsBean toolsBean) {
                    View item = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_continue_rent_tool, null);
                    TextView tvToolName = (TextView) item.findViewById(R.id.tv_tool_name);
                    TextView tvToolCount = (TextView) item.findViewById(R.id.tv_tool_count);
                    tvToolName.setText(toolsBean.getTools_name() + ":");
                    tvToolCount.setText("x" + toolsBean.getCount());
                    return item;
                }
            };
            tfTools.setAdapter(tagAdapter);
        }

    }

    /**
     * Puts the presenter's message on the search result line, which stays visible in place of the
     * price panel.
     */
    @Override
    public void showErrorMessage(String msg) {
        tvSearchResult.setText(msg);
    }

    @Override
    public void dismissProgress() {
        getContext().hideProgressDialog();
    }

    /**
     * Shows a returned quote and then asks for a coupon with the same request. The total adds tax
     * and express fee to the base price: 1000 + 60 + 15 gives a total of 1075, shown as "¥" plus
     * two decimals, with the same figure as the actual amount.
     */
    @Override
    public void showContinueRentResult(ContinueRentAndOverTimeResponse response) {
        this.response = response;
        priceDetail = response.getPriceDetail();
        // The price breakdown gets a one-item freight list holding the quoted vehicle, replacing
        // what it had.
        List<FreightInfo> newFreightInfos = new ArrayList<>();
        newFreightInfos.add(response.getVehiclle());
        response.getPriceDetail().setFreightInfoList(newFreightInfos);
        tvSureRent.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
        tvSearchResult.setVisibility(View.GONE);
        llPrice.setVisibility(View.VISIBLE);
        tvPriceDetail.setVisibility(View.VISIBLE);
        llActualAmount.setVisibility(View.VISIBLE);
        totalAmount = priceDetail.getTotalMoney();
        double taxMoney = response.getTaxMoney();
        totalAmount += taxMoney;
        double expressFee = response.getExpressFee();
        totalAmount += expressFee;
        tvTotalAmount.setText("¥" + AppUtils.formatTwoDecimals(totalAmount));
        tvActualAmount.setText(AppUtils.formatTwoDecimals(totalAmount));
        // The down payment group appears only for offline payment with a positive down payment.
        groupDownPayment.setVisibility(payType == 0 && priceDetail.getDownPayment() > 0
                ? View.VISIBLE : View.GONE);
        tvDownPayment.setText("¥" + AppUtils.formatTwoDecimals(priceDetail.getDownPayment()));
        tvInvoiceFee.setText("（含发票税金：￥" + AppUtils.formatTwoDecimals(taxMoney) +
                "，发票快递费：￥" + AppUtils.formatTwoDecimals(expressFee) + "）");
        // Reuses the quote request so the coupon offer matches this quote; the reply goes to
        // showCoupon.
        presenter.loadCoupon(params);
    }

    /**
     * Stores the coupon offer for the new quote and resets it to untaken, so each quote can take
     * its coupon once. The row shows only for a positive amount, and the icon tells whether it can
     * be taken.
     */
    @Override
    public void showCoupon(CouponInfo result) {
        couponInfo = result;
        couponState = 0;
        clCoupon.setVisibility(result.getCouponAmount() > 0 ? View.VISIBLE : View.GONE);
        tvCoupon.setSelected(result.getHasCoupon() == 1);
        tvCouponName.setSelected(result.getHasCoupon() == 1);
        tvCouponName.setText(result.getCouponName());
        if (result.getHasCoupon() == 0) {//不可领
            ivCoupon.setImageResource(R.drawable.ic_coupon_unavailable);
            tvCoupon.setText(AppUtils.formatTwoDecimals(result.getCouponAmount()));
        } else {
            ivCoupon.setImageResource(R.drawable.ic_coupon_available);
            tvCoupon.setText(AppUtils.formatTwoDecimals(result.getCouponAmount()));
        }
    }


    /**
     * Closes this screen and opens the created order's detail: TotalOrderDetailActivity for
     * offline payment, SignOrderDetailActivity for online. finish() only schedules the close, so
     * the context can still start the next screen.
     */
    @Override
    public void showOrderId(long id) {
        getContext().finish();
        IntentHelper helper = IntentHelper.from(getContext());
        helper.put(id);
        helper.setTargetActivity(payType == 0 ? TotalOrderDetailActivity.class :
                SignOrderDetailActivity.class);
        helper.start();
        resetPriceView();
    }


    /**
     * 收到另一个活动的返回数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("======in onActivityResult========");
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 98) {//发票选择返回
            //重新计算价格- 设为空
            resetPriceView();
            Bundle bundle = data.getExtras();
            isInvoice = bundle.getInt("isInvoice");
            if (isInvoice == 0) {//不开发票
                etInvoice.setText("本次不开具发");
            } else if (isInvoice == 1) {//开发票
                String type = bundle.getInt("type") == 0 ? "纸质增值税普通发票" : "纸质增值税专用发票";
                String coName = bundle.getString("coName");
                invoiceId = bundle.getLong("id");
                etInvoice.setText(type + "-" + coName);
            }
        }
    }

    /**
     * The presenter hands each of its subscriptions here so they share one composite.
     */
    @Override
    public void bindDisposable(io.reactivex.disposables.Disposable d) {
        disposables.add(d);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_continue_rent;
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    /**
     * This object is its own contract implementation.
     */
    @Override
    public ContinueRentViewContract getView() {
        return this;
    }
}
