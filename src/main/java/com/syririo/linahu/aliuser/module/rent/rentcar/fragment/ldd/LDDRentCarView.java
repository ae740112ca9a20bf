/*
 * Runs a monthly equipment-rental form: the user picks a tonnage model, a work address, a distance
 * limit, start and end dates, work hours, options, tools, an invoice and a pay type. Every input
 * change calls resetSearchState, which hides any previous price and the order button until a new
 * search is made. submitRent checks the inputs, builds one JSON request and keeps it in
 * orderParams; it then either searches for a vehicle or adds the request to the cart through the
 * presenter. The presenter updates the page through the RentCarPageView methods. showSearchResult
 * shows the totals, turns orderParams into a one-entry cart list and asks for an order.
 * submitOrder passes that cart list to the confirm screen. A front panel (the form) and a back
 * panel (the weight grid) swap with a flip animation.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.ldd;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.EffluentDischargeStandard;
import com.syririo.linahu.aliuser.bean.FreightInfo;
import com.syririo.linahu.aliuser.bean.RentCart;
import com.syririo.linahu.aliuser.bean.SearchResultWithRentCar;
import com.syririo.linahu.aliuser.bean.Tools;
import com.syririo.linahu.aliuser.bean.User;
import com.syririo.linahu.aliuser.bean.other.Distance;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.common.PriceDetailActivity;
import com.syririo.linahu.aliuser.module.map.AddressMapActivity;
import com.syririo.linahu.aliuser.module.order.bill.list.HistoryBillActivity;
import com.syririo.linahu.aliuser.module.rent.confirmorder.ConfirmOrderActivity;
import com.syririo.linahu.aliuser.module.rent.historyaddress.HistoryAddressActivity;
import com.syririo.linahu.aliuser.module.rent.rentcar.adapter.SelectWeightAdapter;
import com.syririo.linahu.aliuser.module.rent.rentcar.adapter.ToolsRentAdapter;
import com.syririo.linahu.aliuser.module.rent.rentcart.RentCartActivity;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.BillAccountActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.DateUtil;
import com.syririo.linahu.aliuser.util.GridSpaceDecoration;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.JsonUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.UserManager;
import com.syririo.linahu.aliuser.util.WindowStyleUtils;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.widget.ConfirmDialogWithOperation;
import com.syririo.linahu.aliuser.widget.WarnDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 按月租车
 */

public class LDDRentCarView extends FragmentPresenter implements RentCarPageView {

    /**
     * All loading goes through this object: tools, tonnage models, effluent standards, vehicle
     * search, cart and order creation. The RentCarPageView methods here are how its results reach
     * the screen.
     */
    RentCarPagePresenter presenter;
    @BindView(R.id.rb_commander_need)
    RadioButton rb_commander_need;
    @BindView(R.id.rb_commander_unneed)
    RadioButton rb_commander_unneed;
    @BindView(R.id.clSelWeight)
    ConstraintLayout clSelWeight;
    /**
     * Created in onViewsBound. Holds the subscriptions given to addDisposable and is passed to the
     * UserManager calls in refreshCartCount and checkSignOrder.
     */
    CompositeDisposable disposables;
    @BindView(R.id.clBack)
    ConstraintLayout clBack;
    @BindView(R.id.clFront)
    ConstraintLayout clFront;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tv_under_100)
    TextView tvUnder100;
    @BindView(R.id.tv_100_to_200)
    TextView tv100To200;
    @BindView(R.id.tv_200_to_300)
    TextView tv200To300;
    @BindView(R.id.tv_up_300)
    TextView tvUp300;
    @BindView(R.id.rcv_weight)
    RecyclerView rcv_weight;
    @BindView(R.id.et_search_distance)
    EditText etSearchDistance;
    @BindView(R.id.rb_no_distance)
    RadioButton rb_no_distance;
    @BindView(R.id.rb_10)
    RadioButton rb_10;
    @BindView(R.id.rb_20)
    RadioButton rb_20;
    @BindView(R.id.rg_search_distance1)
    RadioGroup rg_search_distance1;
    @BindView(R.id.rg_search_distance2)
    RadioGroup rg_search_distance2;
    @BindView(R.id.rb_30)
    RadioButton rb_30;
    @BindView(R.id.rg_search_distance3)
    RadioGroup rg_search_distance3;
    @BindView(R.id.rb_40)
    RadioButton rb_40;
    @BindView(R.id.rb_50)
    RadioButton rb_50;
    @BindView(R.id.rg_search_distance4)
    RadioGroup rg_search_distance4;
    @BindView(R.id.rb_100)
    RadioButton rb_100;
    @BindView(R.id.rb_150)
    RadioButton rb_150;
    @BindView(R.id.rg_search_distance5)
    RadioGroup rg_search_distance5;
    @BindView(R.id.rb_200)
    RadioButton rb_200;
    @BindView(R.id.rb_250)
    RadioButton rb_250;
    @BindView(R.id.rb_300)
    RadioButton rb_300;
    @BindView(R.id.rg_search_distance6)
    RadioGroup rg_search_distance6;
    @BindView(R.id.cl_shoppingcart)
    ConstraintLayout cl_shoppingcart;
    @BindView(R.id.tv_cart_number)
    TextView tvCartNumber;
    @BindView(R.id.rb_superup_unneed)
    RadioButton rb_superup_unneed;
    @BindView(R.id.rb_superup_need)
    RadioButton rb_superup_need;
    @BindView(R.id.rb_tower_condition_unneed)
    RadioButton rb_tower_condition_unneed;
    @BindView(R.id.rb_tower_condition_need)
    RadioButton rb_tower_condition_need;
    @BindView(R.id.clSuperUp)
    ConstraintLayout clSuperUp;
    @BindView(R.id.clTowerCondition)
    ConstraintLayout clTowerCondition;
    @BindView(R.id.clNightShift)
    ConstraintLayout clNightShift;
    @BindView(R.id.llMap)
    LinearLayout llMap;
    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.tvHistoryAddress)
    TextView tvHistoryAddress;
    @BindView(R.id.clPriceDetail)
    ConstraintLayout clPriceDetail;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvPriceDetail)
    TextView tvPriceDetail;
    @BindView(R.id.llSearchResult)
    LinearLayout llSearchResult;
    @BindView(R.id.rb_immediately)
    RadioButton rb_immediately;
    @BindView(R.id.rb_sign_order)
    RadioButton rb_sign_order;
    @BindView(R.id.rg_night_shift)
    RadioGroup rg_night_shift;
    @BindView(R.id.rg_pay_type)
    RadioGroup rg_pay_type;
    @BindView(R.id.et_month_date)
    TextView etMonthDate;
    @BindView(R.id.et_month_end_date)
    TextView etMonthEndDate;
    @BindView(R.id.et_month_time)
    EditText etMonthTime;
    @BindView(R.id.et_am_time)
    EditText etAmTime;
    @BindView(R.id.et_pm_time)
    TextView etPmTime;
    @BindView(R.id.llSelectWorkTime)
    LinearLayout llSelectWorkTime;
    @BindView(R.id.cl_month_time)
    ConstraintLayout cl_month_time;
    @BindView(R.id.tvSureRent)
    TextView tvSureRent;
    @BindView(R.id.tvAddCart)
    TextView tvAddCart;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.flSelWeight)
    FrameLayout flSelWeight;
    /**
     * Both animators are loaded once in initAnimators. showSelectWeight and flipToFront set new
     * targets on them before each flip.
     */
    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;
    @BindView(R.id.clCommander)
    ConstraintLayout clCommander;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tvSearchResult)
    TextView tvSearchResult;
    @BindView(R.id.rcv_tools)
    RecyclerView rcv_tools;
    @BindView(R.id.clTools)
    ConstraintLayout clTools;
    @BindView(R.id.iv_tools)
    ImageView ivTools;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.llInvoice)
    LinearLayout llInvoice;
    @BindView(R.id.tvInvoiceFee)
    TextView tvInvoiceFee;
    @BindView(R.id.etInvoice)
    EditText etInvoice;
    @BindView(R.id.clMonthDate)
    ConstraintLayout clMonthDate;
    @BindView(R.id.group_down_payment)
    Group groupDownPayment;
    @BindView(R.id.tv_down_payment)
    TextView tvDownPayment;
    @BindView(R.id.et_ed_standard)
    EditText etEDStandard;
    /**
     * Set only by the invoice branch of onActivityResult when isInvoice is 1. When a later result
     * has isInvoice 0, it keeps its earlier value, and submitOrder sends it anyway.
     */
    private long invoiceId;
    /**
     * Holds a single cart entry. buildCartList rebuilds it for each search result, and submitOrder
     * sends it to the confirm screen.
     */
    private JsonArray cartList;


    cn.qqtheme.framework.picker.DatePicker startDatePicker;
    cn.qqtheme.framework.picker.DatePicker endDatePicker;
    /**
     * Tells the hideAnimator end listener which panel to set to GONE. When true it removes clBack,
     * and when false it removes clFront.
     */
    boolean isBackShowing = true;
    /**
     * Its positions match the weightAdapter rows. onWeightSelected reads it by index, so it must
     * be replaced together with the adapter data.
     */
    private List<String> weightOptions = new ArrayList<>();
    private SearchResultWithRentCar searchResult;
    private boolean isNightShift = true;
    private boolean isSuperLift = false;
    private boolean isTakuang = false;
    private boolean isCommander = false;
    /**
     * The integer before the first "吨" of the chosen model. It sets whether the super-lift and
     * tower-condition panels are visible, and whether those flags are sent.
     */
    private int tonnage;
    /**
     * An empty string means no model has been chosen, and submitRent stops on that check first.
     */
    private String tonnageModel = "";

    SelectWeightAdapter weightAdapter;
    SinglePicker monthTimePicker;
    String amBeginTime;
    String amEndTime;
    String pmBeginTime;
    String pmEndTime;
    DoublePicker amTimePicker;
    DoublePicker pmTimePicker;
    /**
     * Set by the morning picker. The afternoon picker adds its own span to this value to keep the
     * daily total within 480 minutes.
     */
    long workDurationMinutes;
    /**
     * 0 means no limit: the "不限" picker entry and rb_no_distance both set 0, and
     * showOutOfServiceArea skips its dialog for 0. The default of 5 matches the first picker
     * entry.
     */
    private int distanceRange = 5;
    /**
     * Only the distance picker updates this text; the radio buttons change distanceRange alone.
     * showOutOfServiceArea quotes it in its dialog.
     */
    private String distanceDesc = "5公里以内";
    /**
     * Copied from the invoice result: 0 means no invoice and 1 means an invoice. It is sent as
     * isInvoice in both the search request and the order payload.
     */
    private int invoiceFlag = 0;
    ToolsRentAdapter toolsAdapter;
    private boolean toolsExpanded = false;
    /**
     * Parsed from the JSON string returned to onActivityResult. submitRent reads its prov, city,
     * dist, longitude, latitude and address keys, and fails if any is absent.
     */
    private JsonObject addressInfo;
    /**
     * -1 means no standard chosen. With -1, submitRent leaves out effluent_discharge_standard and
     * buildCartList leaves out standard_name.
     */
    private int effluentStandardId = -1;
    SinglePicker<EffluentDischargeStandard> effluentStandardPicker;
    /**
     * The last request built by submitRent, kept so buildCartList can turn it into a cart entry.
     * buildCartList removes zero-count tools from it in place.
     */
    private JsonObject orderParams;
    /**
     * 0 for pay now and 1 for sign order, set by rg_pay_type. With 1, add-to-cart is refused and
     * the down-payment row stays hidden.
     */
    private int orderPayType;
    SinglePicker<Distance> distancePicker;
    BaseActivity activity;

    public LDDRentCarView(Context context, RentCarPagePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Builds the two animators used for the front/back flip. While a flip runs, flSelWeight is not
     * clickable so a second tap cannot start another flip. The listener on hideAnimator decides
     * which panel is left visible when it ends.
     */
    private void initAnimators() {
        showAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(
                getContext(), R.animator.disappear);
        hideAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(
                getContext(), R.animator.appear);
        // Both panels are made visible at the start so both faces can be drawn during the
        // rotation. The end listener then removes one of them.
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                flSelWeight.setClickable(false);
                clBack.setVisibility(View.VISIBLE);
                clFront.setVisibility(View.VISIBLE);
            }
        });
        // The panel removed here depends on isBackShowing: after showSelectWeight clFront goes
        // GONE, and after flipToFront clBack goes GONE.
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                flSelWeight.setClickable(true);
                if (isBackShowing) {
                    clBack.setVisibility(View.GONE);
                } else {
                    clFront.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * setCameraDistance sets the perspective for rotation around the X or Y axis. Multiplying by
     * screen density keeps the same apparent depth on every screen; at density 3 the distance is
     * 48000.
     */
    private void initCameraDistance() {
        int distance = 16000;
        float scale = getContext().getResources().getDisplayMetrics().density * distance;
        clFront.setCameraDistance(scale);
        clBack.setCameraDistance(scale);

    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();

        // Must exist before refreshCartCount and the presenter calls below, because they add
        // subscriptions to it.
        disposables = new CompositeDisposable();
        Log.e("init", "zs ldd");
        // The host context must be a BaseActivity. The time and date pickers below are built with
        // this field, so it has to be assigned before the init calls.
        activity= (BaseActivity) getContext();
        weightAdapter = new SelectWeightAdapter();
        // The weight models are shown as a grid with three items per row.
        GridLayoutManager glm = new GridLayoutManager(getContext(), 3);
        HashMap<String, Integer> map = new HashMap<>();
        map.put("bottom_decoration", 30);
        rcv_weight.addItemDecoration(new GridSpaceDecoration(map));
        rcv_weight.setLayoutManager(glm);
        rcv_weight.setAdapter(weightAdapter);

        toolsAdapter = new ToolsRentAdapter();
        rcv_tools.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_tools.setAdapter(toolsAdapter);
        // bindListeners adds listeners to weightAdapter and toolsAdapter, so both adapters must be
        // created first. The pickers and animators it uses are only read later, inside click
        // handlers.
        bindListeners();
        initAnimators();
        initCameraDistance();
        initMonthTimePicker();
        initStartDatePicker();
        initAmTimePicker();
        initPmTimePicker();
        refreshCartCount();
        initDistancePicker();
        // Removing the movement method and key listener makes the invoice and address fields
        // display-only. Their text is filled only from onActivityResult.
        etInvoice.setMovementMethod(null);
        etInvoice.setKeyListener(null);
        etAddress.setMovementMethod(null);
        etAddress.setKeyListener(null);
        // The presenter's reply arrives in showTools, which fills the tools list and shows clTools
        // only when there is at least one tool.
        presenter.loadTools();


    }


    @Override
    public RentCarPageView getView() {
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
     * Turns the saved request into the single cart entry the order needs. It must run after
     * searchResult is set, because it copies searchResult's price into the entry. It removes tools
     * with count 0 from orderParams and copies Id and name into tools_id and tools_name on the
     * rest. The standard's display name is added only when one is chosen.
     */
    public void buildCartList() {
        JsonArray jsonArray = orderParams.get("tools").getAsJsonArray();
        for (Iterator<JsonElement> iterator = jsonArray.iterator(); iterator.hasNext(); ) {
            JsonElement element = iterator.next();
            JsonObject jsonObject = (JsonObject) element;
            if (jsonObject.get("count").getAsInt() == 0) {
                // Removing through the iterator is the only way to delete while looping over a
                // Gson JsonArray. This changes the tools array held by orderParams itself.
                iterator.remove();
            } else {
                jsonObject.addProperty("tools_id", jsonObject.get("Id").getAsInt());
                jsonObject.addProperty("tools_name", jsonObject.get("name").getAsString());
            }
        }
        // Gson fills RentCart from the request's JSON keys. The vehicle count is always 1 here,
        // because a search returns a single vehicle.
        RentCart rentCart = new Gson().fromJson(orderParams, RentCart.class);
        rentCart.setVehicle_num(1);
        rentCart.setPrice_detail(searchResult.getPrice());
        if (effluentStandardId != -1) {
            rentCart.setStandard_name(etEDStandard.getText().toString().trim());
        }
        // Converting back to a JsonObject through JsonUtils gives the entry the field names
        // RentCart serializes to. cartList is the form submitOrder sends.
        JsonObject jsonObject = JsonUtils.parseJsonObject(JsonUtils.toJson(rentCart));
        cartList = new JsonArray();
        cartList.add(jsonObject);
    }

    /**
     * Builds the distance list shown when the distance field is tapped. Each pick shows the entry
     * text, clears the current result, and stores both the range and its text.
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
        // Range 0 stands for no limit, as described for distanceRange.
        distances.add(new Distance("不限", 0));
        distancePicker = new SinglePicker<Distance>((Activity) getContext(), distances);
        WindowStyleUtils.applyStyle(distancePicker, getContext());
        // The initial text and distanceRange are set to match the first entry, so a search without
        // any pick uses 5.
        etSearchDistance.setText(distances.get(0).getDesc());
        distanceRange = 5;
        distancePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object item) {
                etSearchDistance.setText(distances.get(position).getDesc());
                resetSearchState();
                distanceRange = distances.get(position).getRange();
                distanceDesc = distances.get(position).getDesc();
            }

        });
    }

    /**
     * Sets up the morning start/end picker. A pick is rejected with a toast when the span is over
     * 480 minutes, or when the start text is not before the end text. Only an accepted pick
     * updates amBeginTime, amEndTime and the field.
     */
    public void initAmTimePicker() {
        List<String> startEndList = AuthFlowUtils.buildAmHourSlots(true);
        List<String> endEndList = AuthFlowUtils.buildAmHourSlots(true);

        amTimePicker = new DoublePicker(activity, startEndList, endEndList);
        amTimePicker.setCycleDisable(true);
        amTimePicker.setFirstLabel("开始时间", "结束时间");
        amTimePicker.setContentPadding(30, 10);
        amTimePicker.setSelectedIndex(0, 1);
        WindowStyleUtils.applyStyle(amTimePicker, getContext());
        amTimePicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int startPosition, int endPosition) {
                // The span is stored before the checks, so the afternoon picker always adds the
                // last morning span that was computed.
                workDurationMinutes = DateUtil.minutesBetween(startEndList.get(startPosition), endEndList.get(endPosition));
                if (workDurationMinutes > 8 * 60) {
                    ToastUtil.showToast("作业时间不能超过八小时，请重新选择");
                    return;
                }
                // The slots are compared as strings. A start equal to or after the end is refused.
                if (startEndList.get(startPosition).compareTo(endEndList.get(endPosition)) >= 0) {
                    ToastUtil.showToast("结束时间应大于开始时间");
                    return;
                }
                amBeginTime = startEndList.get(startPosition);
                amEndTime = endEndList.get(endPosition);
                etAmTime.setText(startEndList.get(startPosition) + "-" + endEndList.get(endPosition));
                resetSearchState();
            }
        });

    }

    /**
     * Dates from tomorrow up to one year after tomorrow can be chosen, with tomorrow selected at
     * first. One month is added to DateUtil.getMonth for the picker, in every picker here.
     */
    public void initStartDatePicker() {
        startDatePicker = new cn.qqtheme.framework.picker.DatePicker(activity);
        startDatePicker.setAnimationStyle(R.style.WheelPickerStyle);
        startDatePicker.setUseWeight(true);
        startDatePicker.setTopPadding(cn.qqtheme.framework.util.ConvertUtils.toPx(getContext(), 10.0F));
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        startDatePicker.setRangeStart(DateUtil.getYear(calendar), DateUtil.getMonth(calendar) + 1, DateUtil.getDayOfMonth(calendar));
        int year = DateUtil.getYear(calendar);
        int month = DateUtil.getMonth(calendar) + 1;
        int day = DateUtil.getDayOfMonth(calendar);
        // The same calendar is moved one year ahead to get the range end, so year, month and day
        // must be read before this line.
        calendar.add(Calendar.YEAR, 1);
        startDatePicker.setRangeEnd(DateUtil.getYear(calendar), DateUtil.getMonth(calendar) + 1, DateUtil.getDayOfMonth(calendar));
        startDatePicker.setSelectedItem(year, month, day);
        startDatePicker.setResetWhileWheel(false);
        WindowStyleUtils.applyStyle(startDatePicker, getContext());
        startDatePicker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Clearing the end date forces a new end pick, because the end picker's range is
                // based on the start date.
                etMonthDate.setText(year + "-" + month + "-" + day);
                etMonthEndDate.setText("");
                resetSearchState();

            }
        });
    }

    /**
     * Builds a new end-date picker each time, based on the chosen start date. The earliest end is
     * one month later, one day earlier when the day of month is unchanged; the range runs one year
     * past that. Example: a start on the 15th gives an earliest end on the 14th of the next month.
     * A start on the 31st before a 30-day month lands on the 30th through Calendar's clamping, so
     * no day is taken off.
     */
    public void showEndDatePicker() {
        // The start field is filled as year-month-day by the start picker. The click handler
        // refuses an empty start before this method runs.
        Date date = DateUtil.parseDateWithFormat(etMonthDate.getText().toString().trim(), "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int beginDay = DateUtil.getDayOfMonth(calendar);
        calendar.add(Calendar.MONTH, 1);
        endDatePicker = new cn.qqtheme.framework.picker.DatePicker(activity);
        endDatePicker.setAnimationStyle(R.style.WheelPickerStyle);
        endDatePicker.setUseWeight(true);
        endDatePicker.setTopPadding(cn.qqtheme.framework.util.ConvertUtils.toPx(getContext(), 10.0F));
        // one month later on the same day of month: end on the day before
        if (beginDay == DateUtil.getDayOfMonth(calendar)) {
            calendar.add(Calendar.DATE, -1);
        }
        endDatePicker.setRangeStart(DateUtil.getYear(calendar), DateUtil.getMonth(calendar) + 1, DateUtil.getDayOfMonth(calendar));
        int year = DateUtil.getYear(calendar);
        int month = DateUtil.getMonth(calendar) + 1;
        int day = DateUtil.getDayOfMonth(calendar);
        calendar.add(Calendar.YEAR, 1);
        endDatePicker.setRangeEnd(DateUtil.getYear(calendar), DateUtil.getMonth(calendar) + 1, DateUtil.getDayOfMonth(calendar));
        endDatePicker.setSelectedItem(year, month, day);
        endDatePicker.setResetWhileWheel(false);
        WindowStyleUtils.applyStyle(endDatePicker, getContext());
        endDatePicker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                etMonthEndDate.setText(year + "-" + month + "-" + day);
                resetSearchState();

            }
        });
        endDatePicker.show();
    }

    /**
     * Sets up the afternoon picker. It uses the same checks as the morning picker, except that the
     * limit is on the afternoon span plus workDurationMinutes.
     */
    public void initPmTimePicker() {
        List<String> startEndList = AuthFlowUtils.buildAmHourSlots(false);
        List<String> endEndList = AuthFlowUtils.buildAmHourSlots(false);
        pmTimePicker = new DoublePicker(activity, startEndList, endEndList);
        pmTimePicker.setCycleDisable(true);
        pmTimePicker.setFirstLabel("开始时间", "结束时间");
        pmTimePicker.setContentPadding(30, 10);
        pmTimePicker.setSelectedIndex(0, 1);
        WindowStyleUtils.applyStyle(pmTimePicker, getContext());
        pmTimePicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int startPosition, int endPosition) {
                // The two spans together must stay within 480 minutes: with a 240-minute morning,
                // an afternoon span over 240 minutes is refused.
                if (DateUtil.minutesBetween(startEndList.get(startPosition), endEndList.get(endPosition)) + workDurationMinutes > 8 * 60) {
                    ToastUtil.showToast("作业时间不能超过八小时，请重新选择");
                    return;
                }
                if (startEndList.get(startPosition).compareTo(endEndList.get(endPosition)) >= 0) {
                    ToastUtil.showToast("结束时间应大于开始时间");
                    return;
                }
                pmBeginTime = startEndList.get(startPosition);
                pmEndTime = endEndList.get(endPosition);
                etPmTime.setText(startEndList.get(startPosition) + "-" + endEndList.get(endPosition));
                resetSearchState();
            }
        });
    }

    /**
     * A single list of hour slots used for the start time on the night-shift path. When the slot
     * list is empty, a toast is shown and no picker is built.
     */
    public void initMonthTimePicker() {
        List<String> timeList = AuthFlowUtils.buildAllHourSlots();
        if (timeList.isEmpty()) {
            ToastUtil.showToast("没有数据");
            return;
        }
        monthTimePicker = new SinglePicker(activity, timeList);
        WindowStyleUtils.applyStyle(monthTimePicker, getContext());
        monthTimePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object item) {
                etMonthTime.setText("" + item);
                resetSearchState();

            }
        });
    }

    /**
     * Connects every input to its handler. Each change to a search input calls resetSearchState,
     * so the order button only appears for a result that matches the current inputs.
     */
    public void bindListeners() {
        etSearchDistance.setOnClickListener(view -> {
            distancePicker.show();
        });

        tvUnder100.setOnClickListener(view -> {
            showSelectWeight(0, 100);

        });
        tv100To200.setOnClickListener(view -> {
            showSelectWeight(100, 200);

        });
        tv200To300.setOnClickListener(view -> {
            showSelectWeight(200, 300);

        });
        tvUp300.setOnClickListener(view -> {
            // 10000 works as an open upper bound for the 300-and-above bucket.
            showSelectWeight(300, 10000);

        });

        // One OptionCheckedListener class handles the commander, super-lift, tower-condition and
        // distance radio buttons, choosing the action by view id.
        rb_commander_need.setOnCheckedChangeListener(new OptionCheckedListener());
        rb_commander_unneed.setOnCheckedChangeListener(new OptionCheckedListener());
        rb_superup_need.setOnCheckedChangeListener(new OptionCheckedListener());
        rb_superup_unneed.setOnCheckedChangeListener(new OptionCheckedListener());
        rb_tower_condition_need.setOnCheckedChangeListener(new OptionCheckedListener());
        rb_tower_condition_unneed.setOnCheckedChangeListener(new OptionCheckedListener());
        rb_10.setOnCheckedChangeListener(new OptionCheckedListener());
        rb_20.setOnCheckedChangeListener(new OptionCheckedListener());
        rb_30.setOnCheckedChangeListener(new OptionCheckedListener());
        rb_40.setOnCheckedChangeListener(new OptionCheckedListener());
        rb_50.setOnCheckedChangeListener(new OptionCheckedListener());
        rb_100.setOnCheckedChangeListener(new OptionCheckedListener());
        rb_150.setOnCheckedChangeListener(new OptionCheckedListener());
        rb_200.setOnCheckedChangeListener(new OptionCheckedListener());
        rb_250.setOnCheckedChangeListener(new OptionCheckedListener());
        rb_300.setOnCheckedChangeListener(new OptionCheckedListener());
        rb_no_distance.setOnCheckedChangeListener((new OptionCheckedListener()));
        tvBack.setOnClickListener(view -> {
            flipToFront();

        });


        // Stores the chosen model and its numeric tonnage, then shows the super-lift and
        // tower-condition panels from 180 upward. The text before the first "吨" must be an
        // integer: "220吨" gives 220, and anything else throws NumberFormatException.
        weightAdapter.setOnWeightSelectedListener(new SelectWeightAdapter.OnWeightSelectedListener() {
            @Override
            public void onWeightSelected(int position) {
                tonnageModel = weightOptions.get(position);
                String s = weightOptions.get(position);
                tonnage = Integer.parseInt(s.split("吨")[0]);
                if (tonnage >= 180) {
                    clSuperUp.setVisibility(View.VISIBLE);
                    clTowerCondition.setVisibility(View.VISIBLE);
                } else {
                    clSuperUp.setVisibility(View.GONE);
                    clTowerCondition.setVisibility(View.GONE);
                }
                resetSearchState();

            }
        });
        // Night shift uses one start time (cl_month_time). The other choice shows the separate
        // morning and afternoon pickers. submitRent builds a different time payload for each.
        rg_night_shift.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                resetSearchState();
                if (checkedId == R.id.rb_night) {
                    isNightShift = true;
                    llSelectWorkTime.setVisibility(View.GONE);
                    cl_month_time.setVisibility(View.VISIBLE);

                } else if (checkedId == R.id.rb_non_night) {
                    isNightShift = false;
                    llSelectWorkTime.setVisibility(View.VISIBLE);
                    cl_month_time.setVisibility(View.GONE);
                }
            }
        });
        etMonthDate.setOnClickListener(view -> {
            startDatePicker.show();
        });
        // The end picker's range comes from the start date, so an empty start is refused here.
        etMonthEndDate.setOnClickListener(view -> {
            if (etMonthDate.getText().toString().trim().isEmpty()) {
                ToastUtil.showToast("请先选择作业开始日期");
                return;
            }
            showEndDatePicker();
        });
        etMonthTime.setOnClickListener(view -> {
            monthTimePicker.show();
        });
        etAmTime.setOnClickListener(view -> {
            amTimePicker.show();
        });
        etPmTime.setOnClickListener(view -> {
            pmTimePicker.show();
        });
        // 0 runs a search and 1 adds to the cart. Both go through the same checks in submitRent.
        tvSureRent.setOnClickListener(view -> {
            submitRent(0);
        });
        tvAddCart.setOnClickListener(view -> {
            // A sign-order request cannot be added to the cart; only a direct search is allowed.
            if (orderPayType == 1) {
                com.blankj.utilcode.util.ToastUtils.showShort(getContext().getString(R.string.can_not_add_to_cart));
            } else {
                submitRent(1);
            }
        });
        tvSubmit.setOnClickListener(view -> {
            submitOrder();
        });
        cl_shoppingcart.setOnClickListener(view -> {
            IntentHelper helper = IntentHelper.from(getContext());
            helper.setTargetActivity(RentCartActivity.class);
            helper.start();
        });
        // The map and history-address screens both use request code 99. onActivityResult chooses
        // its branch from the result code, not the request code.
        rlAddress.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), AddressMapActivity.class);
            getFragment().startActivityForResult(intent, 99);
        });
        tvHistoryAddress.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), HistoryAddressActivity.class);
            getFragment().startActivityForResult(intent, 99);

        });
        // Only reachable after showSearchResult has made the price detail visible, so searchResult
        // is set. The pay type is copied onto the price before it is passed on.
        tvPriceDetail.setOnClickListener(view -> {
            searchResult.getPrice().setOrderPayType(orderPayType);
            IntentHelper helper = IntentHelper.from(getContext());
            helper.put2(searchResult.getPrice());
            helper.setTargetActivity(PriceDetailActivity.class);
            helper.start();
        });
        llInvoice.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), HistoryBillActivity.class);
            getFragment().startActivityForResult(intent, 98);
        });

        // Plus and minus change the tool count in place. The count never goes below 0, and each
        // change clears the shown result.
        toolsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_plus: {
                        toolsAdapter.getItem(position).setCount(toolsAdapter.getItem(position).getCount() + 1);
                        toolsAdapter.notifyDataSetChanged();
                        resetSearchState();

                        break;
                    }
                    case R.id.btn_minus: {
                        if (toolsAdapter.getItem(position).getCount() == 0) {
                            com.blankj.utilcode.util.ToastUtils.showShort("数量不能再减少了");
                        } else {
                            toolsAdapter.getItem(position).setCount(toolsAdapter.getItem(position).getCount() - 1);
                            toolsAdapter.notifyDataSetChanged();
                            resetSearchState();

                        }
                        break;
                    }

                }

            }
        });

        // Shows or hides the tool list and switches the arrow icon to match.
        clTools.setOnClickListener(view -> {
            toolsExpanded = !toolsExpanded;
            rcv_tools.setVisibility(toolsExpanded ? View.VISIBLE : View.GONE);
            ivTools.setImageResource(toolsExpanded ? R.drawable.arrow_down : R.drawable.arrow_up);
        });
        // Choosing sign order does not clear the result here. checkSignOrder does that, or
        // switches back to pay now when the user's sign-order state is not 1.
        rg_pay_type.setOnCheckedChangeListener((rg, checkedId) -> {
            if (checkedId == R.id.rb_immediately) {
                orderPayType = 0;
                resetSearchState();
            } else if (checkedId == R.id.rb_sign_order) {
                orderPayType = 1;
                checkSignOrder(((BaseActivity) getContext()), disposables, true);
            }

        });
        etEDStandard.setOnClickListener(view -> {
            presenter.loadEffluentStandards();
        });
    }

    /**
     * Returns the page to its pre-search state: the result and order button are hidden and the
     * search button is shown.
     */
    public void resetSearchState() {
        llSearchResult.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
        tvSureRent.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads user info and shows the cart count from the stored user. The badge is hidden when
     * there is no user or the count is 0.
     */
    public void refreshCartCount() {
        UserManager.refreshUserInfoAndFinish((BaseActivity) getContext(), disposables, new UserManager.RefreshCallback() {
            @Override
            public void onRefreshed() {
                User user = SpUtil.getUser();
                if (user == null) {
                    tvCartNumber.setText("0");
                    tvCartNumber.setVisibility(View.GONE);
                } else {
                    int count = user.getCount();
                    tvCartNumber.setText(count + "");
                    tvCartNumber.setVisibility(count != 0 ? View.VISIBLE : View.GONE);
                }

            }
        });

    }

    /**
     * Flips back from the weight grid to the form. After hideAnimator ends, clBack is GONE.
     */
    public void flipToFront() {
        showAnimator.setTarget(clBack);
        hideAnimator.setTarget(clFront);
        isBackShowing = true;
        showAnimator.start();
        hideAnimator.start();
    }

    /**
     * Packs the cart entry and the fees from the last search result into one object for
     * ConfirmOrderActivity. It needs cartList and searchResult from a finished showSearchResult.
     * It resets the page first, so the search button shows again when the user comes back.
     */
    public void submitOrder() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("cartList", cartList);
        jsonObject.addProperty("taxMoney", searchResult.getTaxMoney());
        jsonObject.addProperty("taxPoint", searchResult.getTaxPoint());
        jsonObject.addProperty("expressFee", searchResult.getExpressFee());
        jsonObject.addProperty("isInvoice", invoiceFlag);
        jsonObject.addProperty("invoiceId", invoiceId);
        jsonObject.addProperty("orderType", orderPayType);
        resetSearchState();
        IntentHelper helper=IntentHelper.from(getContext());
        helper.put2(jsonObject);
        helper.setTargetActivity(ConfirmOrderActivity.class);
        helper.start();

    }

    /**
     * Runs on the main thread. Only the "refreshCartNumber" message has an effect: it reloads the
     * cart badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent msg){
        if(msg.getMessage().equals("refreshCartNumber")){
            refreshCartCount();
        }

    }

    @Override
    public void onAddCartSuccess() {
        refreshCartCount();
    }

    @Override
    public void showSearchProgress() {
        llSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setText("正在为您搜索车辆，请稍后...");
        clPriceDetail.setVisibility(View.GONE);
    }

    @Override
    public void showSearchFailed() {
        llSearchResult.setVisibility(View.GONE);
    }

    /**
     * The selection is set to -1 so an old position is not kept over a new list. weightOptions and
     * the adapter get the same list, so indexes stay aligned.
     */
    @Override
    public void showTonnageModels(List<String> models) {
        weightOptions = models;
        weightAdapter.setSelectedPosition(-1);
        weightAdapter.setData(models);
    }

    /**
     * The distance buttons are split across six RadioGroups, and each group only enforces one
     * choice inside itself. Clearing every group except the given one keeps a single distance
     * checked on the page.
     */
    public void clearOtherDistanceChecks(int checkedId) {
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
     * Shows a dialog whose confirm button opens BillAccountActivity; any other button only closes
     * it.
     */
    @Override
    public void showNoRentCarsAvailable() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "立即还款", false);
        confirmDialog.setContent(getContext().getString(R.string.rent_car_locked_info));
        confirmDialog.setConfirmText(getContext().getString(R.string.immediately_repay));
        confirmDialog.setOnButtonClickListener(v -> {
            if (v.getId() == R.id.tv_sure) {
                com.blankj.utilcode.util.ActivityUtils.startActivity(BillAccountActivity.class);
            }
        });
        confirmDialog.show();
    }

    /**
     * Checks the inputs in order (model, address, start date, end date, then times) and stops at
     * the first one missing with a toast. It then builds the request, keeps it in orderParams, and
     * searches (0) or adds to the cart (any other value).
     */
    public void submitRent(int orderType) {


        if (tonnageModel.isEmpty()) {
            ToastUtil.showToast("请选择型号");
            return;
        }
        if (addressInfo == null) {
            ToastUtil.showToast("请选择作业地址");
            return;
        }
        // The request is built before the date and time checks, so an early return there discards
        // it and leaves orderParams as it was.
        JsonObject params = new JsonObject();
        params.addProperty("token", SpUtil.getToken());
        params.addProperty("vehicle_type_id", 2);
        params.addProperty("tonnage_model", tonnageModel);
        params.addProperty("hire_type", 1);
        params.addProperty("province", addressInfo.get("prov").getAsString());
        params.addProperty("city", addressInfo.get("city").getAsString());
        params.addProperty("area", addressInfo.get("dist").getAsString());
        params.addProperty("longitude", addressInfo.get("longitude").getAsString());
        params.addProperty("latitude", addressInfo.get("latitude").getAsString());
        params.addProperty("address", addressInfo.get("address").getAsString());
        params.addProperty("distance_range", distanceRange);
        params.addProperty("is_night", isNightShift);
        params.addProperty("is_commander", isCommander);
        params.addProperty("other_demand", etRemark.getText().toString().trim());
        params.addProperty("location", etAddressDetail.getText().toString().trim());
        params.addProperty("isInvoice", invoiceFlag);
        // The super-lift and tower-condition flags are sent only when tonnage is 300 or more.
        if (tonnage >= 300) {
            params.addProperty("is_superlift", isSuperLift);
            params.addProperty("is_takuang", isTakuang);
        }


        String workDate = etMonthDate.getText().toString().trim();
        if (workDate.isEmpty()) {
            ToastUtil.showToast("请选择作业开始日期");
            return;
        }
        String endWorkDate = etMonthEndDate.getText().toString().trim();
        if (endWorkDate.isEmpty()) {
            ToastUtil.showToast("请选择作业结束日期");
            return;
        }
        // Night shift repeats the same clock time on both dates: start date D with time "08:00"
        // gives "D 08:00:00", and the end date gets the same time. Without night shift, both dates
        // use midnight and the daily hours go in hire_time.
        if (isNightShift) {
            String time = etMonthTime.getText().toString();
            if (time.isEmpty()) {
                ToastUtil.showToast("请选择作业开始时间");
                return;
            }
            params.addProperty("month_begin_time", workDate + " " + time + ":00");
            params.addProperty("month_end_time", endWorkDate + " " + time + ":00");
        } else {
            params.addProperty("month_begin_time", workDate + " 00:00:00");
            params.addProperty("month_end_time", endWorkDate + " 00:00:00");

            String amTime = etAmTime.getText().toString().trim();
            String pmTime = etPmTime.getText().toString().trim();
            // At least one of the two periods must be set. The field text only tells whether a
            // period was picked; the times come from the fields the pickers set.
            if (amTime.isEmpty() && pmTime.isEmpty()) {
                ToastUtil.showToast("上午时间和下午时间不能都为空");
                return;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("workDate", workDate);
            if (!amTime.isEmpty()) {
                jsonObject.addProperty("amBeginTime", workDate + " " + amBeginTime + ":00");
                jsonObject.addProperty("amEndTime", workDate + " " + amEndTime + ":00");
            }
            if (!pmTime.isEmpty()) {
                jsonObject.addProperty("pmBeginTime", workDate + " " + pmBeginTime + ":00");
                jsonObject.addProperty("pmEndTime", workDate + " " + pmEndTime + ":00");

            }
            params.add("hire_time", jsonObject);
        }
        // Serializing the adapter's Tool list and reading it back gives a JsonArray that holds
        // every tool, including ones with count 0.
        Gson gson = new Gson();
        String gson_res = gson.toJson(toolsAdapter.getData());
        JsonArray toolsArray = gson.fromJson(gson_res, JsonArray.class);
        params.add("tools", toolsArray);
        params.addProperty("order_pay_type", orderPayType);

        if (effluentStandardId != -1) {
            params.addProperty("effluent_discharge_standard", effluentStandardId);
        }

        // Kept for buildCartList, which uses it after the search result arrives.
        orderParams = params;

        if (orderType == 0) {
            presenter.searchRentCars(params);
        } else {
            presenter.addToCart(params);
        }


    }

    /**
     * Shows the no-result message. A dialog suggesting a wider range is shown only when a limit is
     * set, and it quotes distanceDesc.
     */
    @Override
    public void showOutOfServiceArea() {
        llSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setText("抱歉没有搜索到符合要求的车辆");
        clPriceDetail.setVisibility(View.GONE);

        if (distanceRange != 0) {
            WarnDialog dialog = new WarnDialog(getContext(), false);
            dialog.setButtonText("知道了");
            dialog.setContent("\"" + distanceDesc + "\"" + getContext().getString(R.string.restrict_expand_distance_range));
            dialog.show();
        }
    }


    /**
     * One handler for many radio buttons, picked by view id. Only the check event (isChecked true)
     * acts, so the uncheck events caused by clearCheck and by the paired button change nothing.
     */
    class OptionCheckedListener implements RadioButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_no_distance: {
                    if (isChecked) {
                        resetSearchState();

                        distanceRange = 0;
                        // Each distance case passes the group it treats as its own, and every
                        // other group is cleared.
                        clearOtherDistanceChecks(R.id.rg_search_distance6);
                    }
                    break;
                }
                case R.id.rb_10: {
                    if (isChecked) {
                        resetSearchState();

                        distanceRange = 10;

                        clearOtherDistanceChecks(R.id.rg_search_distance1);
                    }
                    break;
                }
                case R.id.rb_20: {
                    if (isChecked) {
                        resetSearchState();

                        distanceRange = 20;

                        clearOtherDistanceChecks(R.id.rg_search_distance1);
                    }
                    break;
                }
                case R.id.rb_30: {
                    if (isChecked) {
                        resetSearchState();

                        distanceRange = 30;

                        clearOtherDistanceChecks(R.id.rg_search_distance2);
                    }
                    break;
                }
                case R.id.rb_40: {
                    if (isChecked) {
                        resetSearchState();

                        distanceRange = 40;

                        clearOtherDistanceChecks(R.id.rg_search_distance2);
                    }
                    break;
                }
                case R.id.rb_50: {
                    if (isChecked) {
                        resetSearchState();

                        distanceRange = 50;

                        clearOtherDistanceChecks(R.id.rg_search_distance3);
                    }
                    break;
                }
                case R.id.rb_100: {
                    if (isChecked) {
                        resetSearchState();

                        distanceRange = 100;

                        clearOtherDistanceChecks(R.id.rg_search_distance3);
                    }
                    break;
                }
                case R.id.rb_150: {
                    if (isChecked) {
                        resetSearchState();

                        distanceRange = 150;

                        clearOtherDistanceChecks(R.id.rg_search_distance4);
                    }
                    break;
                }
                case R.id.rb_200: {
                    if (isChecked) {
                        resetSearchState();

                        distanceRange = 200;

                        clearOtherDistanceChecks(R.id.rg_search_distance4);
                    }
                    break;
                }
                case R.id.rb_250: {
                    if (isChecked) {
                        resetSearchState();

                        distanceRange = 250;

                        clearOtherDistanceChecks(R.id.rg_search_distance5);
                    }
                    break;
                }
                case R.id.rb_300: {
                    if (isChecked) {
                        resetSearchState();

                        distanceRange = 300;

                        clearOtherDistanceChecks(R.id.rg_search_distance5);
                    }
                    break;
                }
                // The paired need/unneed buttons each set one flag to true or false. Search sends
                // it as is_commander, is_superlift or is_takuang.
                case R.id.rb_commander_need: {
                    if (isChecked) {
                        isCommander = true;
                        resetSearchState();

                    }
                    break;
                }
                case R.id.rb_commander_unneed: {
                    if (isChecked) {
                        isCommander = false;
                        resetSearchState();

                    }
                    break;
                }
                case R.id.rb_superup_need: {
                    if (isChecked) {
                        isSuperLift = true;
                        resetSearchState();

                    }
                    break;
                }
                case R.id.rb_superup_unneed: {
                    if (isChecked) {
                        isSuperLift = false;
                        resetSearchState();

                    }
                    break;
                }
                case R.id.rb_tower_condition_need: {
                    if (isChecked) {
                        isTakuang = true;
                        resetSearchState();

                    }
                    break;
                }
                case R.id.rb_tower_condition_unneed: {
                    if (isChecked) {
                        isTakuang = false;
                        resetSearchState();

                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        EventBus.getDefault().register(this);
    }

    /**
     * Replaces all tool rows. The tools section is shown only when the list has at least one tool.
     */
    @Override
    public void showTools(List<Tools> tools) {
        toolsAdapter.replaceData(tools);
        clTools.setVisibility(tools.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    /**
     * Refreshes user info, then reads the stored user's sign-order state. Any state other than 1
     * checks rb_immediately, which runs the rg_pay_type listener to set pay type 0 and clear the
     * result, and then calls AuthFlowUtils.checkSignOrderState. State 1 keeps sign order and only
     * clears the result.
     */
    public void checkSignOrder(BaseActivity activity, CompositeDisposable compositeDisposable, boolean showLoading) {
        UserManager.fetchUserInfo(activity, compositeDisposable, showLoading, new UserManager.UserInfoCallback() {
            @Override
            public void onUserInfoLoaded() {
                User user = SpUtil.getUser();
                if (user.getSign_order_identify_state() != 1) {
                    ((RadioButton) rg_pay_type.findViewById(R.id.rb_immediately)).setChecked(true);
                    AuthFlowUtils.checkSignOrderState(activity);
                } else {
                    resetSearchState();

                }
            }
        });
    }

    /**
     * Adds a "不限" entry with id -1 at the start of the given list, so picking it returns to the
     * no-standard state. A new picker is built and shown every time the standards are loaded.
     */
    @Override
    public void showEffluentStandards(List<EffluentDischargeStandard> standards) {
        standards.add(0,new EffluentDischargeStandard(-1,"不限"));
        effluentStandardPicker = new SinglePicker<EffluentDischargeStandard>((Activity) getContext(), standards);
        WindowStyleUtils.applyStyle(effluentStandardPicker, getContext());
        effluentStandardPicker.setOnItemPickListener((index, item) -> {
            etEDStandard.setText(standards.get(index).getName());
            resetSearchState();
            effluentStandardId = standards.get(index).getId();
        });
        effluentStandardPicker.show();

    }

    /**
     * Chooses the branch by resultCode: 99 brings an address as a JSON string under "addressInfo",
     * and 98 brings invoice choices in the extras. Any other result, including a cancelled screen,
     * is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("======in onActivityResult========");
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 99) {
            String address = data.getExtras().getString("addressInfo");
            addressInfo = new JsonParser().parse(address).getAsJsonObject();
            address = addressInfo.get("address").getAsString();
            etAddress.setText(address);
            resetSearchState();

        } else if (resultCode == 98) {
            resetSearchState();
            // isInvoice 0 shows the no-invoice text. With 1, type 0 shows a plain paper VAT
            // invoice and any other type a special one, followed by the company name.
            Bundle bundle = data.getExtras();
            invoiceFlag = bundle.getInt("isInvoice");
            if (invoiceFlag == 0) {
                etInvoice.setText("本次不开具发");
            } else if (invoiceFlag == 1) {
                String invoiceType;
                int type = bundle.getInt("type");
                if (type == 0) {
                    invoiceType = "纸质增值税普通发票";

                } else {
                    invoiceType = "纸质增值税专用发票";
                }
                String coName = bundle.getString("coName");
                invoiceId = bundle.getLong("id");
                etInvoice.setText(invoiceType + "-" + coName);
            }


        }
    }

    /**
     * Asks for the models in the tonnage bucket and flips from the form to the weight grid. After
     * hideAnimator ends, clFront is GONE until tvBack calls flipToFront.
     */
    public void showSelectWeight(int start, int end) {
        presenter.loadTonnageModels(start, end);
        showAnimator.setTarget(clFront);
        hideAnimator.setTarget(clBack);
        clSelWeight.setVisibility(View.VISIBLE);
        isBackShowing = false;
        showAnimator.start();
        hideAnimator.start();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Shows the price for the found vehicle and then creates the order right away. searchResult
     * must be assigned before buildCartList, which reads its price.
     */
    @Override
    public void showSearchResult(SearchResultWithRentCar data) {
        data.getPrice().setHireType(1);

        List<FreightInfo> freightInfoList = new ArrayList<>();
        // The price carries a one-item freight list with this vehicle. The vehicle_ids loop below
        // reads it back from the cart entry.
        freightInfoList.add(data.getVehiclle());
        data.getPrice().setFreightInfoList(freightInfoList);
        searchResult = data;
        // The total adds the rental price, freight, tax and express fee. For example, 1000 + 200 +
        // 60 + 20 gives 1280, shown with two decimals.
        double totalAmount = data.getPrice().getTotalMoney() + data.getVehiclle().getFreight_money() + data.getTaxMoney() + data.getExpressFee();
        tvTotalAmount.setText(AppUtils.formatTwoDecimals(totalAmount));
        llSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setVisibility(View.GONE);
        clPriceDetail.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.VISIBLE);
        tvSureRent.setVisibility(View.GONE);
        // The down-payment row is shown only for pay-now orders with a down payment above zero.
        if (orderPayType == 0 && data.getPrice().getDownPayment() > 0.0) {
            groupDownPayment.setVisibility(View.VISIBLE);
        } else {
            groupDownPayment.setVisibility(View.GONE);
        }

        // The down payment uses the same extras as the total: 300 + 200 + 60 + 20 shows ¥580.00.
        double downPaymentTotal = data.getPrice().getDownPayment() + data.getVehiclle().getFreight_money() + data.getTaxMoney() + data.getExpressFee();
        tvDownPayment.setText("¥" + AppUtils.formatTwoDecimals(downPaymentTotal));

        // Turning the cart JSON back into RentCart objects gives new objects. vehicle_ids and
        // agent_bonus_point are set on those objects before the order request.
        buildCartList();
        List<RentCart> carts = new Gson().fromJson(cartList, new TypeToken<List<RentCart>>() {
        }.getType());
        for (RentCart cart : carts) {
            List<RentCart.VehicleIds> vehicleIdsList = new ArrayList<>();
            List<FreightInfo> freightInfos = cart.getPrice_detail().getFreightInfoList();
            for (FreightInfo freightInfo : freightInfos) {
                vehicleIdsList.add(new RentCart.VehicleIds(freightInfo.getId(), freightInfo.getPartner_id()));
            }
            cart.setVehicle_ids(vehicleIdsList);
            cart.setAgent_bonus_point(cart.getPrice_detail().getBonusPoint());
        }
        presenter.createOrder(carts);

    }

    /**
     * The order button reads "领券下单" only when a coupon exists with an amount above zero. When tax
     * plus express fee is above zero, a dialog lists both: confirm calls submitOrder and cancel
     * clears the result. With no fees, no dialog is shown and the user places the order with
     * tvSubmit.
     */
    @Override
    public void showCouponInfo(CouponInfo couponInfo) {
        if (couponInfo.getHasCoupon() == 1 && couponInfo.getCouponAmount() > 0) {
            tvSubmit.setText("领券下单");
        } else {
            tvSubmit.setText("立即下单");
        }
        if (searchResult.getTaxMoney() + searchResult.getExpressFee() > 0.0) {

            ConfirmDialogWithOperation dialog = new ConfirmDialogWithOperation(getContext(), "继续下单", false);
            String msg = "此订单将产生发票税金" + AppUtils.formatTwoDecimals(searchResult.getTaxMoney()) + "元，" + "快递费" + AppUtils.formatTwoDecimals(searchResult.getExpressFee()) + "元，" + "是否继续下单？";
            dialog.setContent(msg);
            if (couponInfo.getHasCoupon() == 1 && couponInfo.getCouponAmount() > 0) {
                dialog.setConfirmText("领券下单");
            } else {
                dialog.setConfirmText("立即下单");
            }
            dialog.setOnButtonClickListener(v -> {
                if (v.getId() == R.id.tv_sure) {
                    submitOrder();
                } else if (v.getId() == R.id.tv_cancel) {
                    resetSearchState();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void showLoading() {
        activity.showLoading();
    }

    /**
     * This layout supplies every view bound with BindView in this class.
     */
    @Override
    public int getLayoutId() {
        return R.layout.pager_ld;
    }


}
