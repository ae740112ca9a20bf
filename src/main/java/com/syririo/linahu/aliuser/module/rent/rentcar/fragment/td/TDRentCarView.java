/*
 * A rental form for a tower-crane model: it collects the model, usage height, work address, search
 * distance, crew and night-shift options, work dates and times, tool counts, payment type, invoice
 * and discharge standard. submit turns these into one JSON request and hands it to the presenter,
 * either to search for a matching vehicle and price or to add the request to the cart. Results
 * come back through the TDRentCarView2 callbacks. A successful search stores the quote in
 * searchResult and converts the saved request (orderParams) into a one-item cartList, which
 * submitOrder passes to ConfirmOrderActivity. Most input changes call resetSearchResult, which
 * hides the quote and the order button, so ordering needs a fresh search after any edit.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.td;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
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

import cn.qqtheme.framework.util.ConvertUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.EffluentDischargeStandard;
import com.syririo.linahu.aliuser.bean.FreightInfo;
import com.syririo.linahu.aliuser.bean.RentCart;
import com.syririo.linahu.aliuser.bean.SearchResultWithRentCar;
import com.syririo.linahu.aliuser.bean.Tools;
import com.syririo.linahu.aliuser.bean.TowerDetail;
import com.syririo.linahu.aliuser.bean.User;
import com.syririo.linahu.aliuser.bean.other.Distance;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.common.PriceDetailActivity;
import com.syririo.linahu.aliuser.module.map.AddressMapActivity;
import com.syririo.linahu.aliuser.module.order.bill.list.HistoryBillActivity;
import com.syririo.linahu.aliuser.module.rent.confirmorder.ConfirmOrderActivity;
import com.syririo.linahu.aliuser.module.rent.historyaddress.HistoryAddressActivity;
import com.syririo.linahu.aliuser.module.rent.rentcar.adapter.ToolsRentAdapter;
import com.syririo.linahu.aliuser.module.rent.rentcart.RentCartActivity;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.BillAccountActivity;
import com.syririo.linahu.aliuser.util.CommonUtil;
import com.syririo.linahu.aliuser.util.DateUtil;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.JsonUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.UserManager;
import com.syririo.linahu.aliuser.util.WindowStyleUtils;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.widget.ConfirmDialogWithOperation;
import com.syririo.linahu.aliuser.widget.WarnDialog;

import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View half of a presenter/view pair. The presenter given to the constructor runs the loads,
 * searches and cart additions, and this class receives their results through the overridden
 * TDRentCarView2 methods, updating the bound widgets.
 */
public class TDRentCarView extends FragmentPresenter implements TDRentCarView2 {
    /**
     * Receives every load, search, cart and coupon request issued from this view.
     */
    TDRentCarPresenter presenter;
    /**
     * Shows the model chosen in carTypePicker and opens that picker when tapped; it is not typed
     * into directly.
     */
    @BindView(R.id.et_carTypeNo)
    EditText etCarTypeNo;
    /**
     * One of six radio groups that together hold the distance buttons; clearDistanceChecks keeps
     * at most one of them checked.
     */
    @BindView(R.id.rg_search_distance2)
    RadioGroup rg_search_distance2;
    /**
     * Switches orderPayType between 0 (rb_instant_pay) and 1 (rb_bill_pay); the bill option is
     * confirmed through checkPayType.
     */
    @BindView(R.id.rg_pay_type)
    RadioGroup rg_pay_type;
    /**
     * Each distance button below gets its own DistanceCheckListener, which sets distanceRange to
     * the button's kilometre value, or to 0 for rb_no_distance.
     */
    @BindView(R.id.rb_10)
    RadioButton rb_10;
    @BindView(R.id.rb_20)
    RadioButton rb_20;
    @BindView(R.id.rb_30)
    RadioButton rb_30;
    @BindView(R.id.rb_40)
    RadioButton rb_40;
    @BindView(R.id.rb_50)
    RadioButton rb_50;
    @BindView(R.id.rb_100)
    RadioButton rb_100;
    @BindView(R.id.rb_150)
    RadioButton rb_150;
    @BindView(R.id.rb_200)
    RadioButton rb_200;
    @BindView(R.id.rb_250)
    RadioButton rb_250;
    @BindView(R.id.rb_300)
    RadioButton rb_300;
    @BindView(R.id.rb_no_distance)
    RadioButton rb_no_distance;
    /**
     * Sets driverNeeded, which submit sends as driver_need.
     */
    @BindView(R.id.rg_driver)
    RadioGroup rg_driver;
    @BindView(R.id.rg_commander)
    RadioGroup rg_commander;
    /**
     * Night shift swaps the morning/afternoon time inputs for the single daily start time in
     * cl_month_time.
     */
    @BindView(R.id.rg_night_shift)
    RadioGroup rg_night_shift;
    /**
     * Daily start time for night shifts, filled from monthTimePicker; submit appends ":00" to it
     * for both the begin and end timestamps.
     */
    @BindView(R.id.et_month_time)
    EditText etMonthTime;
    /**
     * Work start date as year-month-day text written by monthDatePicker; showMonthEndDatePicker
     * parses it back with the yyyy-MM-dd pattern.
     */
    @BindView(R.id.et_month_date)
    TextView etMonthDate;
    /**
     * Holds the morning and afternoon range inputs; shown only while night shift is off.
     */
    @BindView(R.id.ll_selectWorkTime)
    LinearLayout llSelectWorkTime;
    @BindView(R.id.cl_month_date)
    ConstraintLayout clMonthDate;
    @BindView(R.id.cl_month_time)
    ConstraintLayout cl_month_time;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    /**
     * Shows the label of the entry chosen in distancePicker.
     */
    @BindView(R.id.et_search_distance)
    EditText etSearchDistance;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.cl_price_detail)
    ConstraintLayout clPriceDetail;
    @BindView(R.id.tv_totalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_price_detail)
    TextView tvPriceDetail;
    @BindView(R.id.tv_sure_rent)
    TextView tvSureRent;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;

    @BindView(R.id.tv_cart_number)
    TextView tvCartNumber;
    @BindView(R.id.cl_shoppingcart)
    ConstraintLayout cl_shoppingcart;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Address text from the map or history screen; made non-typeable in onViewsBound so it only
     * changes through onActivityResult.
     */
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.llMap)
    LinearLayout llMap;
    /**
     * Usage height, parsed with Integer.parseInt in the watcher and in submit, and checked against
     * towerDetail's highest height.
     */
    @BindView(R.id.et_height)
    EditText etHeight;

    /**
     * Shows the morning range as start-end; the two ends are kept separately in amBeginTime and
     * amEndTime.
     */
    @BindView(R.id.et_amTime)
    EditText etAmTime;

    @BindView(R.id.et_pmTime)
    TextView  etPmTime;
    @BindView(R.id.et_monthEndDate)
    TextView etMonthEndDate;

    /**
     * Invoice summary set in onActivityResult; made non-typeable in onViewsBound.
     */
    @BindView(R.id.et_invoice)
    EditText etInvoice;

    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;

    /**
     * ivRight5/ivDelete5 and ivRight6/ivDelete6 swap visibility as the morning and afternoon
     * fields gain or lose text.
     */
    @BindView(R.id.iv_right5)
    ImageView ivRight5;

    @BindView(R.id.iv_delete5)
    ImageView ivDelete5;

    @BindView(R.id.iv_right6)
    ImageView ivRight6;

    @BindView(R.id.iv_delete6)
    ImageView ivDelete6;
    @BindView(R.id.rv_tools)
    RecyclerView rcv_tools;
    @BindView(R.id.iv_tools)
    ImageView   ivTools;
    @BindView(R.id.cl_tools)
    ConstraintLayout clTools;

    /**
     * The distance watcher pairs groups 1 to 5 with two buttons each and group 6 with
     * rb_no_distance alone.
     */
    @BindView(R.id.rg_search_distance1)
    RadioGroup rg_search_distance1;
    @BindView(R.id.rg_search_distance3)
    RadioGroup rg_search_distance3;
    @BindView(R.id.rg_search_distance4)
    RadioGroup rg_search_distance4;
    @BindView(R.id.rg_search_distance5)
    RadioGroup rg_search_distance5;
    @BindView(R.id.rg_search_distance6)
    RadioGroup rg_search_distance6;
    /**
     * Down-payment row, shown only for instant payment when the quote has a positive down payment.
     */
    @BindView(R.id.group_down_payment)
    Group groupDownPayment;
    @BindView(R.id.tv_downPayment)
    TextView tvDownPayment;

    /**
     * Hosting context cast to BaseActivity in onViewsBound; pickers and the loading indicator rely
     * on it.
     */
    BaseActivity activity;
    /**
     * Selected model; empty until a model is picked, and submit refuses to run while it is empty.
     */
    String carTypeNo = "";
    /**
     * Request built by the latest submit call; buildCartList later removes zero-count tools from
     * its tools array in place.
     */
    private JsonObject orderParams;
    /**
     * Parsed address JSON; submit reads its prov, city, dist, longitude, latitude and address
     * keys.
     */
    private JsonObject addressInfo;
    /**
     * Latest quote; null until showSearchResult first runs, and read by the price detail click,
     * submitOrder and showCouponInfo.
     */
    private SearchResultWithRentCar searchResult;
    /**
     * One-element array holding the cart form of the searched request, rebuilt on each successful
     * search.
     */
    private JsonArray cartList;
    private boolean isNightShift = false,
            isCommander = false,
            driverNeeded = false;
    /**
     * Search radius in kilometres; 0 means no limit and suppresses the warning in
     * showRentCarUnavailable.
     */
    private int distanceRange = 5;
    /**
     * Label quoted in the no-vehicle warning; only distancePicker updates it, the radio buttons do
     * not.
     */
    private String distanceDesc = "5公里以内";
    SinglePicker<Distance> distancePicker;
    DoublePicker amTimePicker;
    DoublePicker pmTimePicker;
    /**
     * Despite its name, lists the model numbers delivered to showHistoryAddresses; null until that
     * list arrives non-empty.
     */
    SinglePicker<String> carTypePicker;
    DatePicker monthDatePicker;
    DatePicker monthEndDatePicker;

    /**
     * Raw SinglePicker of hour strings for the night-shift start time.
     */
    SinglePicker monthTimePicker;
    SinglePicker<EffluentDischargeStandard> effluentPicker;

    /**
     * Minutes chosen for afternoon and morning; both pickers check their sum against 480, and each
     * delete icon sets its half back to 0.
     */
    long   pmDuration,amDuration;
    @BindView(R.id.tv_highest_height)
    TextView tvHighestHeight;
    @BindView(R.id.tv_arm_length)
    TextView tvArmLength;
    @BindView(R.id.tv_basic_height)
    TextView tvBasicHeight;
    @BindView(R.id.tv_armend_weight)
    TextView tvArmendWeight;
    @BindView(R.id.tv_rated_weight)
    TextView tvRatedWeight;
    /**
     * Id of the chosen invoice record; updated only when the invoice screen returns isInvoice 1.
     */
    private long invoiceId;
    @BindView(R.id.tv_history_address)
    TextView  tvHistoryAddress;
    /**
     * 0 when no invoice is wanted, 1 when one was chosen; sent with both the search request and
     * the order.
     */
    private int  isInvoice = 0;
    ToolsRentAdapter toolsAdapter;
    /**
     * Whether the tools list is expanded; starts collapsed.
     */
    private boolean toolsExpanded=false;
    @BindView(R.id.tv_invoice_fee)
    TextView   tvInvoiceFee;
    /**
     * 0 for instant payment, 1 for bill payment; stays 0 unless the bill option is confirmed.
     */
    private int orderPayType;
    /**
     * Chosen discharge standard id; -1 means the prepended "unlimited" entry or nothing chosen,
     * and then the field is left out of the request.
     */
    private int effluentStandardId = -1;
    @BindView(R.id.et_EDStandard)
    EditText  etEDStandard;

    /**
     * Collects subscriptions passed in through addDisposable and the user refresh calls.
     */
    CompositeDisposable disposables;

    public TDRentCarView(Context context, TDRentCarPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Order matters: disposables must exist before refreshCartCount and the presenter loads add to
     * it, activity must be set before the pickers are built, and toolsAdapter must exist before
     * bindListeners attaches its child-click handler.
     */
    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        disposables = new CompositeDisposable();
        Log.e("init","td init");
        activity = (BaseActivity) getContext();
        // Day-shift inputs are shown by default, matching isNightShift starting false.
        llSelectWorkTime.setVisibility(View.VISIBLE);
        cl_month_time.setVisibility(View.GONE);
        // The result reaches showHistoryAddresses, which builds carTypePicker; until then taps on
        // the model field are ignored.
        presenter.loadHistoryAddresses();
        toolsAdapter = new ToolsRentAdapter();
        rcv_tools.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_tools.setAdapter(toolsAdapter);
        bindListeners();
        initMonthTimePicker();
        initMonthDatePicker();
        initAmTimePicker();
        initPmTimePicker();
        refreshCartCount();
        initDistancePicker();
        // Removing the movement method and key listener keeps these fields from being typed into
        // while leaving their click listeners active.
        etInvoice.setMovementMethod(null);
        etInvoice.setKeyListener(null);
        etAddress.setMovementMethod(null);
        etAddress.setKeyListener(null);
        // The list arrives in showTools, which also reveals the tools header when the list is
        // non-empty.
        presenter.loadTools();

    }

    /**
     * Returns this view; the getRentCarContract result is not used.
     */
    @Override
    public BaseView getView() {
        getRentCarContract();
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called from showSearchResult once searchResult is set; orderParams must already hold the
     * request from submit. Example: tools [{Id:3,name:"A",count:2},{Id:4,name:"B",count:0}] leaves
     * only the first, gaining tools_id 3 and tools_name "A".
     */
    public void buildCartList(){
        JsonArray tools =orderParams.get("tools").getAsJsonArray();
        Iterator<JsonElement> iterator = tools.iterator();

        // Drop tools with zero count and add the id/name fields the cart expects
        while (iterator.hasNext()) {
            // Each element is cast to JsonObject, and its count, Id and name are read as int, int
            // and string.
            JsonObject  tool = (JsonObject) iterator.next();
            if(tool.get("count").getAsInt()==0) {
                iterator.remove();
            }else{
                tool.addProperty("tools_id",tool.get("Id").getAsInt());
                tool.addProperty("tools_name",tool.get("name").getAsString());
            }
        }

        // Gson fills a RentCart from the request keys that match its fields; vehicle count and the
        // quoted price are then set on it.
        RentCart rentCart = ((new Gson()).fromJson(orderParams, RentCart.class));
        rentCart.setVehicle_num(1);
        rentCart.setPrice_detail(searchResult.getPrice());
        // The name is taken from the field text, which showDischargeStandards set when the id was
        // chosen.
        if(effluentStandardId!=-1) rentCart.setStandard_name(etEDStandard.getText().toString().trim());
        JsonObject cartObj = JsonUtils.parseJsonObject(JsonUtils.toJson(rentCart));
        // A new array replaces the old one, so each search leaves exactly one cart item.
        cartList = new JsonArray();
        cartList.add(cartObj);
    }

    /**
     * Builds twelve entries, from 5 km up to 300 km plus an unlimited entry with range 0; the
     * picked index selects from the same list, so label and range stay in step.
     */
    public void initDistancePicker() {
        List<Distance> distances = new ArrayList<>();
        distances.add(new Distance("5公里以内", 5));
        distances.add(new Distance("10公里以内", 10));
        distances.add(new Distance("20公里以内", 20));
        distances.add(new Distance("30公里以内", 30));
        distances.add(new Distance("40公里以内", 40));
        distances.add(new Distance("50公里以内", 50));
        distances.add(new Distance("100公里以内", 100));
        distances.add(new Distance("150公里以内", 150));
        distances.add(new Distance("200公里以内", 200));
        distances.add(new Distance("250公里以内", 250));
        distances.add(new Distance("300公里以内", 300));
        distances.add(new Distance("不限", 0));

        distancePicker = new SinglePicker<>((Activity)getContext(), distances);
        WindowStyleUtils.applyStyle(distancePicker,getContext());
        // The first entry is preselected to match the defaults of distanceRange (5) and
        // distanceDesc.
        etSearchDistance.setText(distances.get(0).getDesc());
        distanceRange=5;
        distancePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                etSearchDistance.setText(distances.get(index).getDesc());
                resetSearchResult();
                distanceRange = distances.get(index).getRange();
                distanceDesc = distances.get(index).getDesc();
            }
        });
    }

    /**
     * Both wheels list the morning times from CommonUtil.getWorkTimes(true). Preselecting indexes
     * 0 and 1 offers a start with the next slot as end. Example: if the afternoon already holds
     * 300 minutes, a 240-minute morning gives 540 and is rejected.
     */
    public void initAmTimePicker(){
        List<String> starts = CommonUtil.getWorkTimes(true);
        List<String> ends = CommonUtil.getWorkTimes(true);
        amTimePicker = new DoublePicker(activity, starts, ends);
        amTimePicker.setCycleDisable(true);
        amTimePicker.setFirstLabel("开始时间", "结束时间");
        amTimePicker.setContentPadding(30, 10);
        amTimePicker.setSelectedIndex(0, 1);
        WindowStyleUtils.applyStyle(amTimePicker,getContext());
        amTimePicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int firstIndex, int secondIndex) {
                // The duration is stored only once both checks pass, so a rejected selection keeps
                // amDuration with the displayed time and amBeginTime and amEndTime.
                long duration = DateUtil.minutesBetween(starts.get(firstIndex),ends.get(secondIndex));
                // Morning and afternoon together may not exceed eight hours
                if(duration+ pmDuration>480){
                    ToastUtil.showToast("作业时间不能超过八小时，请重新选择");
                    return;
                }
                // A lexicographic comparison, which orders the times correctly only when they
                // share one fixed zero-padded format.
                if(starts.get(firstIndex).compareTo(ends.get(secondIndex))>=0){
                    ToastUtil.showToast("结束时间应大于开始时间");
                    return;
                }
                amDuration = duration;
                amBeginTime = starts.get(firstIndex);
                amEndTime = ends.get(secondIndex);
                etAmTime.setText(starts.get(firstIndex)+"-"+ends.get(secondIndex));
                resetSearchResult();
            }
        });
    }

    /**
     * The selectable range runs from tomorrow to the same day one year later, with tomorrow
     * preselected; curYear, curMonth and curDay are captured before the year is added.
     */
    public void initMonthDatePicker(){
        monthDatePicker = new DatePicker(activity);
        monthDatePicker.setAnimationStyle(R.style.MyDialogTheme);
        monthDatePicker.setUseWeight(true);
        monthDatePicker.setTopPadding(ConvertUtils.toPx(getContext(),10.0F));
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        // Calendar months are zero-based, while the picker expects 1 to 12, hence the +1 here and
        // in every setRangeStart, setRangeEnd and setSelectedItem call.
        monthDatePicker.setRangeStart(DateUtil.getYear(calendar), DateUtil.getMonth(calendar)+1, DateUtil.getDayOfMonth(calendar));
        int curYear =DateUtil.getYear(calendar),curMonth = DateUtil.getMonth(calendar)+1,curDay = DateUtil.getDayOfMonth(calendar);
        calendar.add(Calendar.YEAR, 1);
        monthDatePicker.setRangeEnd(DateUtil.getYear(calendar), DateUtil.getMonth(calendar)+1, DateUtil.getDayOfMonth(calendar));
        monthDatePicker.setSelectedItem(curYear, curMonth,curDay);
        monthDatePicker.setResetWhileWheel(false);
        WindowStyleUtils.applyStyle(monthDatePicker,getContext());
        monthDatePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                etMonthDate.setText(year+"-"+month+"-"+day);
                // The end date's lower bound depends on the start date, so a new start clears the
                // end and forces a new pick.
                etMonthEndDate.setText("");
                resetSearchResult();
            }
        });

    }

    /**
     * Builds a new end-date picker for each tap; the click listener has already checked that the
     * start date is not empty. The earliest end is three months after the start, minus one day
     * when the day of month is unchanged: a start on the 15th gives the 14th three months later, a
     * span of three full months.
     */
    public void showMonthEndDatePicker(){
        Date startDate = DateUtil.parseDateWithFormat(etMonthDate.getText().toString().trim(),"yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        int startDay = DateUtil.getDayOfMonth(calendar);
        calendar.add(Calendar.MONTH, 3);
        monthEndDatePicker = new DatePicker(activity);
        monthEndDatePicker.setAnimationStyle(R.style.MyDialogTheme);
        monthEndDatePicker.setUseWeight(true);
        monthEndDatePicker.setTopPadding(ConvertUtils.toPx(getContext(),10.0F));
        // Calendar.add clamps to the end of a shorter month, for example the 31st to the 30th, so
        // the days differ and no day is taken off.
        if(startDay==DateUtil.getDayOfMonth(calendar)){
            calendar.add(Calendar.DATE, -1);
        }
        monthEndDatePicker.setRangeStart(DateUtil.getYear(calendar), DateUtil.getMonth(calendar)+1, DateUtil.getDayOfMonth(calendar));
        int curYear =DateUtil.getYear(calendar),curMonth = DateUtil.getMonth(calendar)+1,curDay = DateUtil.getDayOfMonth(calendar);
        calendar.add(Calendar.YEAR, 1);
        monthEndDatePicker.setRangeEnd(DateUtil.getYear(calendar), DateUtil.getMonth(calendar)+1, DateUtil.getDayOfMonth(calendar));
        monthEndDatePicker.setSelectedItem(curYear, curMonth,curDay);
        monthEndDatePicker.setResetWhileWheel(false);
        WindowStyleUtils.applyStyle(monthEndDatePicker,getContext());
        monthEndDatePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                etMonthEndDate.setText(year+"-"+month+"-"+day);
                resetSearchResult();
            }
        });
        monthEndDatePicker.show();
    }

    /**
     * Set only by the time pickers and read by submit, which uses them only while the matching
     * text field is non-empty; the delete icons clear the text but not these strings.
     */
    String  pmBeginTime,pmEndTime,amBeginTime,amEndTime;

    /**
     * Mirrors initAmTimePicker with the afternoon list from CommonUtil.getWorkTimes(false).
     */
    public void initPmTimePicker(){
        List<String> starts = CommonUtil.getWorkTimes(false);
        List<String> ends = CommonUtil.getWorkTimes(false);
        pmTimePicker = new DoublePicker(activity, starts, ends);
        pmTimePicker.setCycleDisable(true);
        pmTimePicker.setFirstLabel("开始时间", "结束时间");
        pmTimePicker.setContentPadding(30, 10);
        pmTimePicker.setSelectedIndex(0, 1);
        WindowStyleUtils.applyStyle(pmTimePicker,getContext());
        pmTimePicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int firstIndex, int secondIndex) {
                // The same 480-minute combined limit as in the morning picker. pmDuration is
                // likewise updated only after validation.
                long duration = DateUtil.minutesBetween(starts.get(firstIndex),ends.get(secondIndex));
                if(amDuration+ duration>480){
                    ToastUtil.showToast("作业时间不能超过八小时，请重新选择");
                    return;
                }
                if(starts.get(firstIndex).compareTo(ends.get(secondIndex))>=0){
                    ToastUtil.showToast("结束时间应大于开始时间");
                    return;
                }
                pmDuration = duration;
                pmBeginTime = starts.get(firstIndex);
                pmEndTime  =ends.get(secondIndex);
                etPmTime.setText(starts.get(firstIndex)+"-"+ends.get(secondIndex));
                resetSearchResult();
            }
        });
    }

    /**
     * If CommonUtil.getHourTimes returns an empty list, the method shows a toast and leaves
     * monthTimePicker unbuilt.
     */
    public void initMonthTimePicker(){
        List<String> monthTimeList = CommonUtil.getHourTimes();

        if (monthTimeList.isEmpty()) {
            ToastUtil.showToast("没有数据");
            return;
        }

        monthTimePicker = new SinglePicker(activity, monthTimeList);
        WindowStyleUtils.applyStyle(monthTimePicker,getContext());
        monthTimePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                // The item is turned into text with string concatenation before it is shown.
                etMonthTime.setText(item+"");
                resetSearchResult();
            }
        });
    }

    /**
     * Wires every input; most handlers call resetSearchResult so a displayed quote never outlives
     * the inputs it was computed from.
     */
    public void bindListeners() {
        etSearchDistance.setOnClickListener(v -> {
            distancePicker.show();
        });

        etCarTypeNo.setOnClickListener(v -> {
            // carTypePicker stays null until showHistoryAddresses receives a non-empty list.
            if (carTypePicker != null) {
                carTypePicker.show();
            }
        });

        rb_10.setOnCheckedChangeListener(new DistanceCheckListener());
        rb_20.setOnCheckedChangeListener(new DistanceCheckListener());
        rb_30.setOnCheckedChangeListener(new DistanceCheckListener());
        rb_40.setOnCheckedChangeListener(new DistanceCheckListener());
        rb_50.setOnCheckedChangeListener(new DistanceCheckListener());
        rb_100.setOnCheckedChangeListener(new DistanceCheckListener());
        rb_150.setOnCheckedChangeListener(new DistanceCheckListener());
        rb_200.setOnCheckedChangeListener(new DistanceCheckListener());
        rb_250.setOnCheckedChangeListener(new DistanceCheckListener());
        rb_300.setOnCheckedChangeListener(new DistanceCheckListener());
        rb_no_distance.setOnCheckedChangeListener(new DistanceCheckListener());

        rg_commander.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The quote is hidden before the flag changes; both happen in the same callback,
                // so the order has no visible effect.
                resetSearchResult();
                if (checkedId == R.id.rb_yes_commander) {
                    isCommander = true;
                } else if (checkedId == R.id.rb_no_commander) {
                    isCommander = false;
                }
            }
        });


        rg_driver.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                resetSearchResult();
                if (checkedId == R.id.rb_need) {
                    driverNeeded = true;
                } else if (checkedId == R.id.rb_no_need) {
                    driverNeeded = false;
                }
            }
        });

        rg_night_shift.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                resetSearchResult();
                // Night shift uses one start time per day (etMonthTime) instead of morning and
                // afternoon ranges, so the two layouts are swapped.
                if (checkedId == R.id.rb_need_night) {
                    isNightShift = true;
                    llSelectWorkTime.setVisibility(View.GONE);
                    cl_month_time.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_no_night) {
                    isNightShift = false;
                    llSelectWorkTime.setVisibility(View.VISIBLE);
                    cl_month_time.setVisibility(View.GONE);
                }
            }
        });

        etMonthDate.setOnClickListener(v -> monthDatePicker.show());
        etMonthEndDate.setOnClickListener(v -> {
            String  monthDate = etMonthDate.getText().toString().trim();
            if(monthDate.isEmpty()) {
                ToastUtil.showToast("请先选择作业开始日期");
                return;
            }
            showMonthEndDatePicker();
        });
        etMonthTime.setOnClickListener(v -> monthTimePicker.show());
        etAmTime.setOnClickListener(v -> amTimePicker.show());
        etPmTime.setOnClickListener(v -> pmTimePicker.show());
        // Type 0 asks the presenter to search; the quote then arrives in showSearchResult.
        tvSureRent.setOnClickListener(v ->
        {
           submit(0);
        });

        tvAddCart.setOnClickListener(v -> {
            // Bill-paid requests cannot be added to the cart; only type 1 adds to the cart.
            if(orderPayType==1){
                ToastUtils.showShort(getContext().getString(R.string.tip_for_bill_pay));
                return;
            }
            submit(1);
        });
        // tvSubmit becomes visible only in showSearchResult, after a quote exists.
        tvSubmit.setOnClickListener(v -> submitOrder());

        cl_shoppingcart.setOnClickListener(v ->{
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(RentCartActivity.class);
            intentHelper.start();
        });
        rlAddress.setOnClickListener(v ->{
            Intent intent = new Intent(getContext(),AddressMapActivity.class);
            // onActivityResult tells results apart by result code, not request code, so both
            // address screens reach the same branch only by returning 99.
            getFragment().startActivityForResult(intent,99);
        });

        tvHistoryAddress.setOnClickListener(v ->{
            Intent intent = new Intent(getContext(),HistoryAddressActivity.class);
            getFragment().startActivityForResult(intent,99);
        });

        tvPriceDetail.setOnClickListener(v ->{
            // Stamps the current payment type on the quote's price object before passing it to the
            // price detail screen.
            searchResult.getPrice().setOrderPayType(orderPayType);
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(searchResult.getPrice());
            intentHelper.setTargetActivity(PriceDetailActivity.class);
            intentHelper.start();
        });

        etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any edit invalidates the quote. A value above the selected model's highest height is
            // cleared, once that model's detail has come. That setText("") re-enters this watcher
            // with an empty string and returns early.
            @Override
            public void afterTextChanged(Editable s) {
                // The quote is reset before validation, so even a rejected height hides the
                // current result.
                resetSearchResult();
                String height = s.toString();
                if(height.isEmpty()) return;
                int current = Integer.parseInt(height);
                if(towerDetail != null && current>towerDetail.getHighest_height()){
                    ToastUtil.showToast("使用高度不能超过最高高度");
                    etHeight.setText("");
                    return;
                }
            }
        });

        // Only toggles the arrow/delete icons; the quote was already reset by the picker that set
        // the text.
        etAmTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!s.toString().isEmpty()){
                    ivRight5.setVisibility(View.GONE);
                    ivDelete5.setVisibility(View.VISIBLE);
                }else{
                    ivRight5.setVisibility(View.VISIBLE);
                    ivDelete5.setVisibility(View.GONE);
                }
            }
        });

        etPmTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!s.toString().isEmpty()){
                    ivRight6.setVisibility(View.GONE);
                    ivDelete6.setVisibility(View.VISIBLE);
                }else{
                    ivRight6.setVisibility(View.VISIBLE);
                    ivDelete6.setVisibility(View.GONE);
                }
            }
        });

        // Clearing the morning range zeroes amDuration, so the 480-minute limit then counts only
        // the afternoon.
        ivDelete5.setOnClickListener(v ->{
            etAmTime.setText("");
            amDuration = 0;
            resetSearchResult();
        });

        ivDelete6.setOnClickListener(v ->{
            etPmTime.setText("");
            pmDuration = 0;
            resetSearchResult();
        });

        llInvoice.setOnClickListener(v ->{
            Intent intent = new Intent(getContext(),HistoryBillActivity.class);
            // The invoice screen's result is handled in onActivityResult under result code 98.
            getFragment().startActivityForResult(intent,98);
         });

        // Counts are changed on the adapter's own items, which submit later serialises; minus
        // stops at 0, so counts never go negative.
        toolsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btn_plus:
                        toolsAdapter.getItem(position).setCount(toolsAdapter.getItem(position).getCount()+1);
                        toolsAdapter.notifyDataSetChanged();
                        resetSearchResult();
                        break;
                    case R.id.btn_minus:
                        if(toolsAdapter.getItem(position).getCount()==0){
                            ToastUtils.showShort("数量不能再减少了");
                            return;
                        }
                        toolsAdapter.getItem(position).setCount(toolsAdapter.getItem(position).getCount()-1);
                        toolsAdapter.notifyDataSetChanged();
                        resetSearchResult();
                        break;
                    default:
                        break;
                }
            }
        });

        clTools.setOnClickListener(v ->{
            toolsExpanded=!toolsExpanded;
            // Tapping the header toggles the list and swaps the up/down arrow.
            rcv_tools.setVisibility(toolsExpanded?View.VISIBLE:View.GONE);
            ivTools.setImageResource(toolsExpanded?R.drawable.icon_arrow_up:R.drawable.icon_arrow_blue_down);
        });

        // Instant payment resets the quote right away; bill payment waits for checkPayType, which
        // either keeps it or switches back to instant.
        rg_pay_type.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_instant_pay) {
                orderPayType=0;
                resetSearchResult();
            } else if (checkedId == R.id.rb_bill_pay) {
                orderPayType=1;
                checkPayType((BaseActivity) getContext(),disposables,true);
            }
        });

        // Each tap reloads the list; the picker is built and shown in showDischargeStandards.
        etEDStandard.setOnClickListener(v ->{
            presenter.loadDischargeStandards();
        });

    }

    /**
     * Hides the quote and the order button and shows the search button again; searchResult and
     * cartList keep their old values.
     */
    public void resetSearchResult(){
        llSearchResult.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
        tvSureRent.setVisibility(View.VISIBLE);
    }

    /**
     * Refreshes the stored user and shows the cart count as a badge, hidden when the count is 0 or
     * no user is stored.
     */
    public void refreshCartCount(){
        UserManager.refreshUserInfoAndFinish((BaseActivity) getContext(),disposables, new UserManager.RefreshCallback() {
            @Override
            public void onRefreshed() {
                User user = SpUtil.getUser();
                if (user == null) {
                    tvCartNumber.setText("0");
                    tvCartNumber.setVisibility(View.GONE);
                } else {
                    int count = user.getCount();
                    tvCartNumber.setText(count + "");
                    tvCartNumber.setVisibility((count != 0) ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * Needs cartList and searchResult from a successful search. It bundles the cart item with the
     * quote's tax, tax point and express fee plus the invoice and payment choices for
     * ConfirmOrderActivity, resetting the quote first so returning to the form needs a new search.
     */
    public void submitOrder(){
        JsonObject param = new JsonObject();
        param.add("cartList",cartList);
        param.addProperty("taxMoney",searchResult.getTaxMoney());
        param.addProperty("taxPoint",searchResult.getTaxPoint());
        param.addProperty("expressFee",searchResult.getExpressFee());
        param.addProperty("isInvoice",isInvoice);
        param.addProperty("invoiceId",invoiceId);
        param.addProperty("orderType",orderPayType);
        resetSearchResult();
        IntentHelper helper = IntentHelper.from(getContext());
        helper.put2(param);
        helper.setTargetActivity(ConfirmOrderActivity.class);
        helper.start();
    }

    /**
     * Delivered on the main thread; only the refreshCartNumber event type is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getType().equals("refreshCartNumber")) {
            refreshCartCount();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        EventBus.getDefault().register(this);
    }

    /**
     * Shows an overdue-bill dialog whose confirm button opens BillAccountActivity; other buttons
     * only close it.
     */
    @Override
    public void onServerBusy() {
        ConfirmDialog dialog = new ConfirmDialog(getContext(), "立即还款",false);
        dialog.setTitle(getContext().getString(R.string.bill_overdue));
        dialog.setSubInfo(getContext().getString(R.string.immediate_repayment));
        dialog.setListener((View view) -> {
            if (view.getId() == R.id.tv_sure) {
                ActivityUtils.startActivity(BillAccountActivity.class);
            }
        });
        dialog.show();
    }

    public TDRentCarView2 getRentCarContract() {
        return this;
    }

    /**
     * Shows the no-vehicle message and hides the price area. A warning dialog naming distanceDesc
     * appears only when the search radius is limited (distanceRange not 0).
     */
    @Override
    public void showRentCarUnavailable() {
        llSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setText("抱歉没有搜索到符合要求的车辆");
        clPriceDetail.setVisibility(View.GONE);
        if(distanceRange!=0){
            WarnDialog warnDialog = new WarnDialog(getContext(), false);
            warnDialog.setButtonText("知道了");
            warnDialog.setText("\"" + distanceDesc + "\"" + getContext().getString(R.string.unavailable_hire_range));
            warnDialog.show();
        }
    }

    @Override
    public void onAddCartSuccess() {
       refreshCartCount();
    }

    @Override
    public void showSearchLoading() {
        llSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setText("正在为您搜索车辆，请稍后...");
        clPriceDetail.setVisibility(View.GONE);
    }

    /**
     * Hides only the result container; the search and order buttons keep their state.
     */
    @Override
    public void resetSearchState() {
        llSearchResult.setVisibility(View.GONE);
    }

    /**
     * Despite its name, the list fills the model picker; picking a model stores it in carTypeNo
     * and asks the presenter for that model's tower detail. An empty list shows a toast and leaves
     * any earlier picker in place.
     */
    @Override
    public void showHistoryAddresses(List<String> addresses) {
        if (addresses.isEmpty()) {
            ToastUtil.showToast("没有数据");
            return;
        }
        carTypePicker = new SinglePicker(activity, addresses);
        WindowStyleUtils.applyStyle(carTypePicker,getContext());
        carTypePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                carTypeNo = addresses.get(index);
                etCarTypeNo.setText(addresses.get(index));
                presenter.loadTowerDetail(carTypeNo);
            }
        });

    }

    /**
     * Acts only on the newly checked button. clearCheck in the other groups fires this listener
     * with isChecked false for the button being cleared, and that call is ignored. Example:
     * checking rb_30 sets distanceRange 30 and clears groups 1, 3, 4, 5 and 6.
     */
    class DistanceCheckListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_10:
                    if (isChecked) {
                        resetSearchResult();
                        distanceRange = 10;
                        clearDistanceChecks(R.id.rg_search_distance1);
                    }
                    break;
                case R.id.rb_20:
                    if (isChecked) {
                        resetSearchResult();
                        distanceRange = 20;
                        clearDistanceChecks(R.id.rg_search_distance1);
                    }
                    break;
                case R.id.rb_30:
                    if (isChecked) {
                        resetSearchResult();
                        distanceRange = 30;
                        clearDistanceChecks(R.id.rg_search_distance2);
                    }
                    break;
                case R.id.rb_40:
                    if (isChecked) {
                        resetSearchResult();
                        distanceRange = 40;
                        clearDistanceChecks(R.id.rg_search_distance2);
                    }
                    break;
                case R.id.rb_50:
                    if (isChecked) {
                        resetSearchResult();
                        distanceRange = 50;
                        clearDistanceChecks(R.id.rg_search_distance3);
                    }
                    break;
                case R.id.rb_100:
                    if (isChecked) {
                        resetSearchResult();
                        distanceRange = 100;
                        clearDistanceChecks(R.id.rg_search_distance3);
                    }
                    break;
                case R.id.rb_150:
                    if (isChecked) {
                        resetSearchResult();
                        distanceRange = 150;
                        clearDistanceChecks(R.id.rg_search_distance4);
                    }
                    break;
                case R.id.rb_200:
                    if (isChecked) {
                        resetSearchResult();
                        distanceRange = 200;
                        clearDistanceChecks(R.id.rg_search_distance4);
                    }
                    break;
                case R.id.rb_250:
                    if (isChecked) {
                        resetSearchResult();
                        distanceRange = 250;
                        clearDistanceChecks(R.id.rg_search_distance5);
                    }
                    break;
                case R.id.rb_300:
                    if (isChecked) {
                        resetSearchResult();
                        distanceRange = 300;
                        clearDistanceChecks(R.id.rg_search_distance5);
                    }
                    break;
                case R.id.rb_no_distance:
                    if (isChecked) {
                        resetSearchResult();
                        distanceRange = 0;
                        clearDistanceChecks(R.id.rg_search_distance6);
                    }
                    break;
            }
        }
    }

    // The distance buttons span several radio groups; clear every group except the one just used
    public void clearDistanceChecks(int checkedId) {
        if (R.id.rg_search_distance1 != checkedId) {
            rg_search_distance1.clearCheck();
        }
        if (R.id.rg_search_distance2 != checkedId) {
            rg_search_distance2.clearCheck();
        }
        if (R.id.rg_search_distance3 != checkedId) {
            rg_search_distance3.clearCheck();
        }
        if (R.id.rg_search_distance4 != checkedId) {
            rg_search_distance4.clearCheck();
        }
        if (R.id.rg_search_distance5 != checkedId) {
            rg_search_distance5.clearCheck();
        }
        if (R.id.rg_search_distance6 != checkedId) {
            rg_search_distance6.clearCheck();
        }
    }

    /**
     * Type 0 searches, any other value adds to the cart. Validation runs in order: model, height,
     * address, start date, end date, then the time inputs; each failure shows a toast and returns
     * before the presenter is called. vehicle_type_id 8 and hire_type 1 are fixed for this form.
     */
    public void submit(int type) {
        if(carTypeNo.isEmpty()){
            ToastUtil.showToast("请选择型号");
            return;
        }

        String height = etHeight.getText().toString().trim();

        if(height.isEmpty()){
            ToastUtil.showToast("请输入塔吊使用高度");
            return;
        }

        if (addressInfo == null) {
            ToastUtil.showToast("请选择作业地址");
            return;
        }
        JsonObject hireInfo = new JsonObject();
        hireInfo.addProperty("token", SpUtil.getToken());
        // Integer.parseInt throws on text that is not a whole number.
        hireInfo.addProperty("height",Integer.parseInt(height));
        hireInfo.addProperty("vehicle_type_id",8);
        hireInfo.addProperty("tonnage_model", carTypeNo);
        hireInfo.addProperty("hire_type", 1);

        // Each key must be present in addressInfo: get returns null for a missing key, and the
        // chained getAsString would throw.
        hireInfo.addProperty("province", addressInfo.get("prov").getAsString());
        hireInfo.addProperty("city", addressInfo.get("city").getAsString());
        hireInfo.addProperty("area", addressInfo.get("dist").getAsString());
        hireInfo.addProperty("longitude", addressInfo.get("longitude").getAsString());
        hireInfo.addProperty("latitude", addressInfo.get("latitude").getAsString());
        hireInfo.addProperty("address", addressInfo.get("address").getAsString());

        hireInfo.addProperty("distance_range",distanceRange);
        hireInfo.addProperty("is_night", isNightShift);
        hireInfo.addProperty("is_commander", isCommander);
        hireInfo.addProperty("driver_need", driverNeeded);
        hireInfo.addProperty("location",etAddressDetail.getText().toString().trim());

        hireInfo.addProperty("isInvoice",isInvoice);

        // The date checks run after part of the request is built; an early return simply discards
        // it.
        String monthDate = etMonthDate.getText().toString().trim();
        if(monthDate.isEmpty()){
            ToastUtil.showToast("请选择作业开始日期");
            return;
        }

        String monthEndDate = etMonthEndDate.getText().toString().trim();

        if(monthEndDate.isEmpty()){
            ToastUtil.showToast("请选择作业结束日期");
            return;
        }

         // A night shift uses the same clock time at both ends. Example: start D, end E, time
         // 20:00 gives "D 20:00:00" and "E 20:00:00".
         if (isNightShift) {
            String monthTime = etMonthTime.getText().toString();
            if(monthTime.isEmpty()){
                ToastUtil.showToast("请选择作业开始时间");
                return;
            }
            hireInfo.addProperty("month_begin_time", monthDate + " " + monthTime + ":00");
            hireInfo.addProperty("month_end_time", monthEndDate + " " + monthTime + ":00");
        }else{
             // A day shift spans midnight to midnight, and hire_time carries the morning and
             // afternoon ranges stamped on the start date only.
             hireInfo.addProperty("month_begin_time", monthDate + " 00:00:00");
             hireInfo.addProperty("month_end_time", monthEndDate + " 00:00:00");

             String amTime = etAmTime.getText().toString().trim();
             String pmTime = etPmTime.getText().toString().trim();

             if(amTime.isEmpty()&&pmTime.isEmpty()){
                 ToastUtil.showToast("上午时间和下午时间不能都为空");
                 return;
             }

            JsonObject hireTime = new JsonObject();
            hireTime.addProperty("workDate",monthDate);

            // A half is included only when its field has text; its begin and end strings come from
            // the picker that filled the field.
            if(!amTime.isEmpty()){
                hireTime.addProperty("amBeginTime",monthDate+" "+ amBeginTime +":00");
                hireTime.addProperty("amEndTime",monthDate+" "+ amEndTime +":00");
            }

             if(!pmTime.isEmpty()){
                 hireTime.addProperty("pmBeginTime",monthDate+" "+pmBeginTime+":00");
                 hireTime.addProperty("pmEndTime",monthDate+" "+pmEndTime+":00");
             }
            hireInfo.add("hire_time",hireTime);
        }

         // The adapter's tools, zero counts included, pass through JSON into a JsonArray;
         // buildCartList removes the zero counts only after a successful search.
         Gson gson = new Gson();
        String json = gson.toJson(toolsAdapter.getData());
        JsonArray array = gson.fromJson(json,JsonArray.class);

        hireInfo.add("tools",array);

        hireInfo.addProperty("order_pay_type", orderPayType);

        if(effluentStandardId!=-1){
            hireInfo.addProperty("effluent_discharge_standard",effluentStandardId);
        }

        // Kept for buildCartList; it is also overwritten on add-to-cart, but then no cart list is
        // built from it.
        orderParams = hireInfo;

        if (type == 0) {
            presenter.searchRentCars(hireInfo);
        } else {
            presenter.addToCart(hireInfo);
        }
    }

    /**
     * Replaces the tool list; the header is hidden when the list is empty, and the list stays
     * collapsed until the header is tapped.
     */
    @Override
    public void showTools(List<Tools> tools) {
        toolsAdapter.replaceData(tools);
        clTools.setVisibility(tools.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Fetches fresh user info. If the sign-order identity state is not 1, checking rb_instant_pay
     * fires the pay-type listener, which sets orderPayType back to 0 and resets the quote before
     * the tip is shown.
     */
    public void checkPayType(BaseActivity baseActivity, CompositeDisposable disposable, boolean showLoading) {
        UserManager.fetchUserInfo(baseActivity, disposable, showLoading, new UserManager.UserInfoCallback() {
            @Override
            public void onUserInfoLoaded() {
                // Bill payment needs a verified sign-order identity; otherwise fall back to instant payment
                if (SpUtil.getUser().getSign_order_identify_state() != 1) {
                    ((RadioButton) rg_pay_type.findViewById(R.id.rb_instant_pay)).setChecked(true);
                    CommonUtil.showSignOrderTip(baseActivity);
                } else {
                    resetSearchResult();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tdrent;
    }


    /**
     * Result code 99 carries an address JSON string; 98 carries the invoice choice. data must be
     * non-null in both branches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("======in onActivityResult========");
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 99) {
            Bundle bundle = data.getExtras();
            String addressInfo = bundle.getString("addressInfo");
            this.addressInfo = new JsonParser().parse(addressInfo).getAsJsonObject();
            String address = this.addressInfo.get("address").getAsString();
            etAddress.setText(address);
            resetSearchResult();
        } else if (resultCode == 98) {
            resetSearchResult();
            Bundle extras = data.getExtras();
            // isInvoice 0 leaves invoiceId at its previous value; submitOrder sends both, with
            // isInvoice 0.
            isInvoice= extras.getInt("isInvoice");
            if(isInvoice==0){
                etInvoice.setText("本次不开具发");
            }else if(isInvoice==1){
                int type = extras.getInt("type");
                // Invoice type 0 selects the first label and any other value selects the second,
                // followed by the company name.
                String t = type==0?"纸质增值税普通发票":"纸质增值税专用发票";
                String coName = extras.getString("coName");
                invoiceId = extras.getLong("id");
                etInvoice.setText(t+"-"+coName);
            }
        }
    }


    /**
     * Inserts an entry with id -1 at the front of the passed-in list, so picking it sets
     * effluentStandardId back to -1 and submit omits the standard. A new picker is built and shown
     * on every load.
     */
    @Override
    public void showDischargeStandards(List<EffluentDischargeStandard> standards) {
        standards.add(0, new EffluentDischargeStandard(-1,"不限"));
        effluentPicker = new SinglePicker((Activity) getContext(),standards);
        WindowStyleUtils.applyStyle(effluentPicker, getContext());
        effluentPicker.setOnItemPickListener((index, item) -> {
            etEDStandard.setText(standards.get(index).getName());
            resetSearchResult();
            effluentStandardId= standards.get(index).getId();
        });
        effluentPicker.show();
    }


    /**
     * Null until a model is picked and its detail arrives; the height watcher skips the maximum
     * check until then.
     */
    TowerDetail towerDetail;
    /**
     * Stores the detail for the height check and shows the model's numbers as plain text.
     */
    @Override
    public void showTowerDetail(TowerDetail detail) {
        towerDetail = detail;
        tvArmLength.setText(""+detail.getArm_length());
        tvArmendWeight.setText(""+detail.getArmend_weight());
        tvBasicHeight.setText(""+detail.getBasic_height());
        tvRatedWeight.setText(""+detail.getRated_weight());
        tvHighestHeight.setText(""+detail.getHighest_height());
    }

    /**
     * Collects subscriptions from the presenter so they are disposed together with the user
     * refresh calls.
     */
    @Override
    public void addDisposable(Disposable d) {
        disposables.add(d);
    }


    /**
     * Wraps the single vehicle from getVehiclle in the price's freight list and stores the quote.
     * Total = totalMoney + freight_money + taxMoney + expressFee; for example 1000 + 200 + 60 + 10
     * = 1270, then formatted by AppUtils.formatTwoDecimals. Finally builds the cart item and asks
     * for coupon info.
     */
    @Override
    public void showSearchResult(SearchResultWithRentCar dto) {
        dto.getPrice().setHireType(1);
        List<FreightInfo> freightInfoList = new ArrayList<>();
        freightInfoList.add(dto.getVehiclle());
        dto.getPrice().setFreightInfoList(freightInfoList);
        searchResult = dto;
         double total = dto.getPrice().getTotalMoney()+dto.getVehiclle().getFreight_money()+dto.getTaxMoney()+dto.getExpressFee();
        tvTotalAmount.setText(AppUtils.formatTwoDecimals(total));
        llSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setVisibility(View.GONE);
        clPriceDetail.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.VISIBLE);
        tvSureRent.setVisibility(View.GONE);
        if(orderPayType==0&&dto.getPrice().getDownPayment()>0){
            groupDownPayment.setVisibility(View.VISIBLE);
        }else{
            groupDownPayment.setVisibility(View.GONE);
        }
        // The down-payment figure adds the same freight, tax and express fees; it is written even
        // when the row stays hidden.
        double downPayment = dto.getPrice().getDownPayment()+dto.getVehiclle().getFreight_money()+dto.getTaxMoney()+dto.getExpressFee();
        tvDownPayment.setText("¥"+AppUtils.formatTwoDecimals(downPayment));
        buildCartList();
        // Gson builds new RentCart objects from cartList, so the vehicle ids and bonus points set
        // below reach only the coupon request, not the cartList later sent by submitOrder.
        List<RentCart> rentCartList = (new Gson()).fromJson(cartList,new TypeToken<List<RentCart>>(){}.getType());
        for (RentCart rentCart:rentCartList){
            List<RentCart.VehicleIds> vehicle_ids = new ArrayList<>();
            for(FreightInfo freightInfo:rentCart.getPrice_detail().getFreightInfoList()){
                RentCart.VehicleIds vehicleIds = new RentCart.VehicleIds(freightInfo.getId(),freightInfo.getPartner_id());
                vehicle_ids.add(vehicleIds);
            }
            rentCart.setVehicle_ids(vehicle_ids);
            rentCart.setAgent_bonus_point(rentCart.getPrice_detail().getBonusPoint());
        }
        presenter.loadCouponInfo(rentCartList);
    }


    /**
     * Labels the order button by coupon availability. The dialog appears only when tax plus
     * express fee is positive: confirming places the order, cancelling resets the quote. Otherwise
     * the user orders with tvSubmit.
     */
    @Override
    public void showCouponInfo(CouponInfo couponInfo) {
        if(couponInfo.getHasCoupon()==1&&couponInfo.getCouponAmount()>0){
            tvSubmit.setText("领券下单");
        }else{
            tvSubmit.setText("立即下单");
        }
        double expressAndTax = searchResult.getTaxMoney()+searchResult.getExpressFee();
        if (expressAndTax>0){
            ConfirmDialogWithOperation dialog = new ConfirmDialogWithOperation(getContext(), "继续下单",false);
            dialog.setTitle("此订单将产生发票税金"+AppUtils.formatTwoDecimals(searchResult.getTaxMoney())+"元，快递费"+AppUtils.formatTwoDecimals(searchResult.getExpressFee())+"元，是否继续下单？");
            if(couponInfo.getHasCoupon()==1&&couponInfo.getCouponAmount()>0){
                dialog.setText("领券下单");
            }else{
                dialog.setText("立即下单");
            }
            dialog.setListener((View view) -> {
                if (view.getId() == R.id.tv_sure) {
                    submitOrder();
                } else if (view.getId() == R.id.tv_cancel) {
                    resetSearchResult();
                }
            });
            dialog.show();
        }

    }

    /**
     * Both loading calls go to the hosting activity set in onViewsBound.
     */
    @Override
    public void hideLoading() {
        activity.hideLoading();
    }


    @Override
    public void showLoading() {
        activity.showLoading();
    }
}
