/*
 * Runs a screen for entering a make-up order for one vehicle. The user picks a vehicle by plate
 * search, a tonnage model, a work address, a day or month schedule, option radios and tool counts.
 * confirmRent checks these inputs, builds a request JSON and hands it to presenter.searchCar.
 * showSearchResult shows the returned quote, turns it into a one-item cart and asks the presenter
 * for coupons. createOrder then packs the cart and fees for ConfirmOrderActivity. Most input
 * handlers call resetPriceState, which hides the quote and the submit button so the user must get
 * a fresh quote after each change.
 */
package com.syririo.linahu.aliuser.module.order.makeup;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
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
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.DayRentDate;
import com.syririo.linahu.aliuser.bean.FreightInfo;
import com.syririo.linahu.aliuser.bean.RentCart;
import com.syririo.linahu.aliuser.bean.SearchResultWithRentCar;
import com.syririo.linahu.aliuser.bean.Tools;
import com.syririo.linahu.aliuser.bean.VehicleInfo;
import com.syririo.linahu.aliuser.module.common.PriceDetailActivity;
import com.syririo.linahu.aliuser.module.map.AddressMapActivity;
import com.syririo.linahu.aliuser.module.order.makeup.adapter.VehicleInfoAdapter;
import com.syririo.linahu.aliuser.module.rent.confirmorder.ConfirmOrderActivity;
import com.syririo.linahu.aliuser.module.rent.historyaddress.HistoryAddressActivity;
import com.syririo.linahu.aliuser.module.rent.rentcar.adapter.DayRentDateAdapter;
import com.syririo.linahu.aliuser.module.rent.rentcar.adapter.SelectWeightAdapter;
import com.syririo.linahu.aliuser.module.rent.rentcar.adapter.ToolsRentAdapter;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.BillAccountActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.DateUtil;
import com.syririo.linahu.aliuser.util.GridSpaceDecoration;
import com.syririo.linahu.aliuser.util.HtmlTextFetcher;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.JsonUtils;
import com.syririo.linahu.aliuser.util.LocationHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.UserManager;
import com.syririo.linahu.aliuser.util.WindowStyleUtils;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the view for MakeUpOrderPresenter: the presenter receives user actions through method
 * calls and answers through the contract's show* callbacks. dayDateAdapter is created only in
 * showCount, so the pay-type handler and day-mode confirmRent depend on that callback having run
 * first.
 */
public class MakeUpOrderView extends ActivityPresenter implements MakeUpOrderViewContract {

    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;
    @BindView(R.id.llMap)
    LinearLayout llMap;
    @BindView(R.id.rlDayDate)
    RelativeLayout rlDayDate;
    @BindView(R.id.rb_day)
    RadioButton rb_day;
    @BindView(R.id.llMonthDate)
    LinearLayout llMonthDate;
    @BindView(R.id.rb_month)
    RadioButton rb_month;
    @BindView(R.id.clTools)
    ConstraintLayout clTools;
    @BindView(R.id.rcv_tools)
    RecyclerView rcv_tools;
    @BindView(R.id.ivTools)
    ImageView ivTools;
    @BindView(R.id.clRentType)
    ConstraintLayout clRentType;
    @BindView(R.id.rg_rent_type)
    RadioGroup rg_rent_type;
    @BindView(R.id.clCommander)
    ConstraintLayout clCommander;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etAddressDetail)
    EditText etAddressDetail;
    /**
     * Read-only plate display; tapping it opens the llVehicleInfo search overlay, where the real
     * input is actPlate2.
     */
    @BindView(R.id.actPlate)
    TextView actPlate;

    @BindView(R.id.llVehicleInfo)
    LinearLayout llVehicleInfo;
    /**
     * Search box inside the overlay; each non-empty edit sends a vehicle query to the presenter.
     */
    @BindView(R.id.actPlate2)
    EditText actPlate2;
    @BindView(R.id.tvCancel2)
    TextView tvCancel2;
    @BindView(R.id.rcvVehicleInfo)
    RecyclerView rcvVehicleInfo;
    @BindView(R.id.etRemark)
    EditText etRemark;

    @BindView(R.id.tvSureRent)
    TextView tvSureRent;
    @BindView(R.id.scContent)
    NestedScrollView scContent;
    @BindView(R.id.clOwnerInfo)
    ConstraintLayout clOwnerInfo;

    @BindView(R.id.rb_commander_need)
    RadioButton rb_commander_need;
    @BindView(R.id.rb_commander_unneed)
    RadioButton rb_commander_unneed;
    @BindView(R.id.tvCarOwnerName)
    TextView tvCarOwnerName;

    @BindView(R.id.tvStandard)
    TextView tvStandard;

    @BindView(R.id.tvSelType)
    TextView tvSelType;

    /**
     * Container of the weight card that flips, whose clicks are turned off while a flip animation
     * runs.
     */
    @BindView(R.id.flSelWeight)
    FrameLayout flSelWeight;

    @BindView(R.id.tvUnder100)
    TextView tvUnder100;

    @BindView(R.id.tv100To200)
    TextView tv100To200;

    @BindView(R.id.tv200To300)
    TextView tv200To300;

    @BindView(R.id.tvUp300)
    TextView tvUp300;

    @BindView(R.id.tvToReckonWeight)
    TextView tvToReckonWeight;

    @BindView(R.id.tvReckon)
    TextView tvReckon;

    /**
     * Front face of the weight flip card, holding the four tonnage range buttons and the calculate
     * link.
     */
    @BindView(R.id.clFront)
    ConstraintLayout clFront;

    /**
     * Back face of the flip card; it shows either the tonnage model grid (clSelWeight) or the
     * weight calculation panel (clReckonWeight), one at a time.
     */
    @BindView(R.id.clBack)
    ConstraintLayout clBack;

    @BindView(R.id.tvBack)
    TextView tvBack;

    @BindView(R.id.tvWeightBack)
    TextView tvWeightBack;

    @BindView(R.id.rcv_weight)
    RecyclerView rcv_weight;

    @BindView(R.id.clSelWeight)
    ConstraintLayout clSelWeight;

    @BindView(R.id.clReckonWeight)
    ConstraintLayout clReckonWeight;

    /**
     * Month start date as "year-month-day" text from monthDatePicker; showMonthEndPicker parses it
     * with the pattern yyyy-MM-dd.
     */
    @BindView(R.id.etMonthDate)
    TextView etMonthDate;
    @BindView(R.id.etMonthEndDate)
    TextView etMonthEndDate;

    @BindView(R.id.clMonthDate)
    ConstraintLayout clMonthDate;

    /**
     * Single start-time field used only when the monthly night shift option is chosen.
     */
    @BindView(R.id.etMonthTime)
    EditText etMonthTime;

    @BindView(R.id.cl_month_time)
    ConstraintLayout cl_month_time;

    @BindView(R.id.clSuperUp)
    ConstraintLayout clSuperUp;

    @BindView(R.id.rb_superup_need)
    RadioButton rb_superup_need;
    @BindView(R.id.rb_superup_unneed)
    RadioButton rb_superup_unneed;

    @BindView(R.id.clTowerCondition)
    ConstraintLayout clTowerCondition;

    @BindView(R.id.clPrice)
    ConstraintLayout clPrice;

    @BindView(R.id.rb_tower_condition_need)
    RadioButton rb_tower_condition_need;
    @BindView(R.id.rb_tower_condition_unneed)
    RadioButton rb_tower_condition_unneed;

    @BindView(R.id.tvPriceDetail)
    TextView tvPriceDetail;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Shows the chosen morning range as "start-end"; confirmRent uses its text only to test
     * emptiness and takes the times from amBeginTime and amEndTime.
     */
    @BindView(R.id.etAmTime)
    EditText etAmTime;

    @BindView(R.id.etPmTime)
    TextView etPmTime;
    @BindView(R.id.ivDelete5)
    ImageView ivDelete5;
    @BindView(R.id.ivDelete6)
    ImageView ivDelete6;
    @BindView(R.id.ivRight5)
    ImageView ivRight5;
    @BindView(R.id.ivRight6)
    ImageView ivRight6;
    @BindView(R.id.clNightShift)
    ConstraintLayout clNightShift;

    @BindView(R.id.rb_night_shift_need)
    RadioButton rb_night_shift_need;
    @BindView(R.id.rb_night_shift_unneed)
    RadioButton rb_night_shift_unneed;
    @BindView(R.id.llSelectWorkTime)
    LinearLayout llSelectWorkTime;

    @BindView(R.id.rg_pay_type)
    RadioGroup rg_pay_type;
    /**
     * Down-payment row group, visible only for pay type 0 when the quote carries a positive down
     * payment.
     */
    @BindView(R.id.groupDownPayment)
    Group groupDownPayment;
    @BindView(R.id.tvDownPayment)
    TextView tvDownPayment;

    @BindView(R.id.rcv_day_date)
    RecyclerView rcv_day_date;

    @BindView(R.id.tvHistoryAddress)
    TextView tvHistoryAddress;

    /**
     * One-element cart array built by prepareCart from the last request and quote; createOrder
     * sends it as "cartList".
     */
    private JsonArray cartList;
    private MakeUpOrderPresenter presenter;
    /**
     * Created on first use in startLocation and released in onStart2.
     */
    private LocationHelper locationHelper;


    /**
     * Keeps the presenter so view events can be forwarded to it; the views themselves are bound
     * later, before onViewsBound.
     */
    public MakeUpOrderView(Activity context, MakeUpOrderPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_make_up_order;
    }

    /**
     * Which face of the weight card the current flip ends on; it is set before each flip starts
     * and read by the flip-in end listener to hide the face now behind.
     */
    private boolean isFrontShowing = true;
    private AnimatorSet toBackAnimator; //正转动画
    private AnimatorSet toFrontAnimator; //翻转动画
    /**
     * Holds subscriptions handed in through addDisposable and passed to UserManager.fetchUserInfo;
     * created in onViewsBound and disposed in onStart2.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Loads the two flip animator sets; their targets are not fixed here, because each flip
     * direction swaps them between clFront and clBack before starting both together. The casts
     * need each animator resource to have a set as its root, or they throw ClassCastException.
     */
    private void setupAnimators() {
        // 初始化动画
        toBackAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.flip_out);
        toFrontAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.flip_in);

        // 添加动画监听
        toBackAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Both faces must be visible during the rotation, and clicks on the card are
                // blocked so a second flip cannot start halfway through.
                flSelWeight.setClickable(false);
                clBack.setVisibility(View.VISIBLE);
                clFront.setVisibility(View.VISIBLE);
            }
        });

        toFrontAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                flSelWeight.setClickable(true);
                // isFrontShowing already holds the destination face, so the face that ends up
                // behind is hidden. Example: after showMainPanel it is true, so clBack goes GONE.
                if (isFrontShowing) {
                    clBack.setVisibility(View.GONE);
                } else {
                    clFront.setVisibility(View.GONE);
                }
            }
        });
    }

    // 设置相机距离避免生硬
    private void setupCameraDistance() {
        // Distance scales with screen density so the 3D rotation looks the same across screens; at
        // density 3 the distance is 3 × 16000 = 48000 pixels.
        float distance = getContext().getResources().getDisplayMetrics().density * 16000;
        clFront.setCameraDistance(distance);
        clBack.setCameraDistance(distance);
    }


    /**
     * Builds the screen in an order that matters: the adapters, animators and pickers must exist
     * before bindListeners attaches handlers that use them.
     */
    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("我要补单");
        toolBar.setBackListener(v -> getContext().finish());
        // Must exist before any presenter work that reports through addDisposable.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        vehicleAdapter = new VehicleInfoAdapter();
        // Keeps the plate field from taking focus when the screen opens.
        actPlate.clearFocus();
        rcvVehicleInfo.setAdapter(vehicleAdapter);
        // Turns off nested scrolling for the results list inside the search overlay.
        rcvVehicleInfo.setNestedScrollingEnabled(false);


        weightAdapter = new SelectWeightAdapter();
        // Tonnage models are shown in three columns, with a value of 30 passed to
        // GridSpaceDecoration under the key "bottom_decoration".
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        HashMap<String, Integer> params = new HashMap<>();
        params.put("bottom_decoration", 30);
        GridSpaceDecoration weightDecoration = new GridSpaceDecoration(params);
        rcv_weight.addItemDecoration(weightDecoration);
        rcv_weight.setLayoutManager(layoutManager);
        rcv_weight.setAdapter(weightAdapter);


        setupAnimators();
        setupCameraDistance();
        // Cleared before the count request so that showCount, which appends one blank day, leaves
        // exactly one entry.
        dayRentDates.clear();
        presenter.loadCount();

        toolsAdapter = new ToolsRentAdapter();
        rcv_tools.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_tools.setAdapter(toolsAdapter);
        initMonthTimePicker();
        initMonthDatePicker();
        initAmPicker();
        initPmPicker();
        bindListeners();
        // Starts a one-shot location request whose result is reported through sendAddressInfo.
        startLocation();
        KeyboardUtils.hideSoftInput(getContext());
    }

    @Override
    public BaseView getView() {
        return asContract();
    }

    /**
     * Releases the screen's subscriptions and the location client; a later startLocation call
     * would reuse the same LocationHelper object and call init on it again.
     */
    @Override
    public void onStart2() {
        super.onStart2();
        disposables.dispose();
        if (locationHelper != null) {
            locationHelper.destroy();
        }
    }

    /**
     * Request body from the latest confirmRent; prepareCart later edits its "tools" array in
     * place.
     */
    JsonObject orderParams;
    /**
     * Latest quote, null until showSearchResult runs; the price detail button and createOrder read
     * it and are only shown once a quote exists.
     */
    SearchResultWithRentCar searchResult;

    /**
     * Turns the last request and quote into a cart. Tools whose count is 0 are removed through the
     * iterator, and the others get tools_id and tools_name copied from Id and name. Example:
     * [{Id:7,name:"a",count:0},{Id:9,name:"b",count:2}] keeps only the second, with tools_id 9 and
     * tools_name "b". Needs orderParams and searchResult set, and each tool object must have
     * count, Id and name.
     */
    public void prepareCart() {
        JsonArray tools = orderParams.get("tools").getAsJsonArray();

        Iterator<JsonElement> iterator = tools.iterator();
        while (iterator.hasNext()) {
            JsonObject item = (JsonObject) iterator.next();
            if (item.get("count").getAsInt() == 0) {
                iterator.remove();
            } else {
                item.addProperty("tools_id", item.get("Id").getAsInt());
                item.addProperty("tools_name", item.get("name").getAsString());
            }
        }


        Gson gson = new Gson();
        // Gson fills RentCart fields whose names match request keys and ignores the others;
        // vehicle_num is fixed at 1 because the order covers the single selected vehicle.
        RentCart rentCart = gson.fromJson(orderParams, RentCart.class);
        rentCart.setVehicle_num(1);
        rentCart.setPrice_detail(searchResult.getPrice());
        // Serializing the filled RentCart back to JSON gives the cart entry the key names of
        // RentCart fields, not those of the raw request.
        JsonObject cart = JsonUtils.parseJsonObject(JsonUtils.toJson(rentCart));
        cartList = new JsonArray();
        cartList.add(cart);
    }

    /**
     * Creates the helper lazily, starts it, then installs a callback that handles one fix and
     * stops the location request.
     */
    public void startLocation() {
        if (locationHelper == null) {
            locationHelper = new LocationHelper(getContext());
        }
        locationHelper.init();
        locationHelper.start();
        locationHelper.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude, AMapLocation mapLocation, boolean isSuccess, String desc) {
                JsonObject addressInfo = new JsonObject();
                // On success the object gets coordinates and province/city/district/address under
                // prov, city, area and address. On failure it stays empty but is still sent, so
                // sendAddressInfo runs on both paths.
                if (isSuccess) {
                    Log.e("--->", "longitude" + longitude +
                            "\nlatitude" + latitude +
                            "\nisSucdess" + isSuccess +
                            "\naddress" + desc);
                    Log.e("--->", mapLocation.getProvince() + "\n" + mapLocation.getCity() + "\n" + mapLocation.getDistrict());
                    addressInfo.addProperty("longitude", longitude);
                    addressInfo.addProperty("latitude", latitude);
                    addressInfo.addProperty("prov", mapLocation.getProvince());
                    addressInfo.addProperty("city", mapLocation.getCity());
                    addressInfo.addProperty("area", mapLocation.getDistrict());
                    addressInfo.addProperty("address", mapLocation.getAddress());

                    sendAddressInfo(addressInfo);
                } else {
                    sendAddressInfo(addressInfo);
                }
                // Stops after the first result, so the address is reported once per startLocation
                // call.
                locationHelper.stopLocation();
            }
        });
    }

    DoublePicker amPicker;
    DoublePicker pmPicker;
    DatePicker monthDatePicker;
    DatePicker monthEndPicker;
    SinglePicker monthTimePicker;

    /**
     * Builds the morning picker from two copies of the same slot list, with the end wheel starting
     * one slot after the start. A pick is rejected, with nothing stored, when morning plus
     * afternoon minutes exceed 480 (8 hours) or when the start is not before the end. Otherwise
     * the duration, both times and the display text are stored.
     */
    public void initAmPicker() {
        List<String> startTimes = AuthFlowUtils.buildAmHourSlots(true);
        List<String> endTimes = AuthFlowUtils.buildAmHourSlots(true);
        amPicker = new DoublePicker(getContext(), startTimes, endTimes);
        amPicker.setCycleDisable(true);
        amPicker.setFirstLabel("开始时间", "结束时间");
        amPicker.setContentPadding(30, 10);
        amPicker.setSelectedIndex(0, 1);

        WindowStyleUtils.applyStyle(amPicker, getContext());

        amPicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int amPickerOptions1, int amPickerOptions2) {
                long duration = DateUtil.minutesBetween(startTimes.get(amPickerOptions1), endTimes.get(amPickerOptions2));
                // Uses the afternoon duration kept by the other picker. Example: a morning span of
                // 240 minutes with 300 afternoon minutes already chosen gives 540 > 480, so it is
                // refused.
                if (duration + pmDuration > 8 * 60) {
                    ToastUtil.showToast("作业时间不能超过八小时，请重新选择");
                    return;
                }
                // Slots are compared as strings, so this check relies on the slot strings sorting
                // in time order.
                if (startTimes.get(amPickerOptions1).compareTo(endTimes.get(amPickerOptions2)) >= 0) {
                    ToastUtil.showToast("结束时间应大于开始时间");
                    return;
                }
                amDuration = duration;
                amBeginTime = startTimes.get(amPickerOptions1);
                amEndTime = endTimes.get(amPickerOptions2);
                etAmTime.setText(startTimes.get(amPickerOptions1) + "-" + endTimes.get(amPickerOptions2));
                resetPriceState();
            }
        });
    }

    /**
     * Creates the start-date picker once. Its range runs from tomorrow to one year after tomorrow,
     * with tomorrow preselected; each month from DateUtil.getMonth is shifted by 1 before being
     * passed to the picker.
     */
    public void initMonthDatePicker() {
        monthDatePicker = new DatePicker(getContext());
        monthDatePicker.setAnimationStyle(R.style.style_dialog);
        monthDatePicker.setUseWeight(true);
        monthDatePicker.setTopPadding(cn.qqtheme.framework.util.ConvertUtils.toPx(getContext(), 10f));
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.DATE, 1);
        monthDatePicker.setRangeStart(DateUtil.getYear(startDate), DateUtil.getMonth(startDate) + 1, DateUtil.getDayOfMonth(startDate));

        int startYear = DateUtil.getYear(startDate);
        int startMonth = DateUtil.getMonth(startDate) + 1;
        int startDay = DateUtil.getDayOfMonth(startDate);
        startDate.add(Calendar.YEAR, 1);
        monthDatePicker.setRangeEnd(DateUtil.getYear(startDate), DateUtil.getMonth(startDate) + 1, DateUtil.getDayOfMonth(startDate));
        monthDatePicker.setSelectedItem(startYear, startMonth, startDay);
        monthDatePicker.setResetWhileWheel(false);

        WindowStyleUtils.applyStyle(monthDatePicker, getContext());

        monthDatePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                etMonthDate.setText(year + "-" + month + "-" + day);
                // The end date's allowed range depends on the start, so a new start clears the old
                // end and forces a new pick.
                etMonthEndDate.setText("");
                resetPriceState();
            }
        });


    }

    /**
     * Builds a new end-date picker each time, from the chosen start date. The earliest allowed end
     * is one month after the start, minus a day when the day of month did not change. The upper
     * limit is one year after that earliest end, which is also preselected.
     */
    public void showMonthEndPicker() {
        Date parseDate = DateUtil.parseDateWithFormat(etMonthDate.getText().toString().trim(), "yyyy-MM-dd");
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(parseDate);
        int day1 = DateUtil.getDayOfMonth(startDate);
        startDate.add(Calendar.MONTH, 1);

        monthEndPicker = new DatePicker(getContext());
        monthEndPicker.setAnimationStyle(R.style.style_dialog);
        monthEndPicker.setUseWeight(true);
        monthEndPicker.setTopPadding(cn.qqtheme.framework.util.ConvertUtils.toPx(getContext(), 10f));
        int day0 = DateUtil.getDayOfMonth(startDate);
        // Example: a start on day 15 gives day 15 next month, equal, so the earliest end is day 14
        // next month. A start on day 31 before a 30-day month is clamped by Calendar.add to day
        // 30, which differs, so day 30 stays the earliest end.
        if (day1 == day0) {
            startDate.add(Calendar.DATE, -1);
        }
        monthEndPicker.setRangeStart(DateUtil.getYear(startDate), DateUtil.getMonth(startDate) + 1, DateUtil.getDayOfMonth(startDate));

        int startYear = DateUtil.getYear(startDate);
        int startMonth = DateUtil.getMonth(startDate) + 1;
        int startDay = DateUtil.getDayOfMonth(startDate);
        startDate.add(Calendar.YEAR, 1);
        monthEndPicker.setRangeEnd(DateUtil.getYear(startDate), DateUtil.getMonth(startDate) + 1, DateUtil.getDayOfMonth(startDate));
        monthEndPicker.setSelectedItem(startYear, startMonth, startDay);
        monthEndPicker.setResetWhileWheel(false);

        WindowStyleUtils.applyStyle(monthEndPicker, getContext());

        monthEndPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                etMonthEndDate.setText(year + "-" + month + "-" + day);
                resetPriceState();
            }
        });
        monthEndPicker.show();
    }

    /**
     * Same as initAmPicker but with afternoon slots from buildAmHourSlots(false); its 8-hour check
     * adds the stored morning duration to the new afternoon span.
     */
    public void initPmPicker() {
        List<String> startTimes = AuthFlowUtils.buildAmHourSlots(false);
        List<String> endTimes = AuthFlowUtils.buildAmHourSlots(false);
        pmPicker = new DoublePicker(getContext(), startTimes, endTimes);
        pmPicker.setCycleDisable(true);
        pmPicker.setFirstLabel("开始时间", "结束时间");
        pmPicker.setContentPadding(30, 10);
        pmPicker.setSelectedIndex(0, 1);

        WindowStyleUtils.applyStyle(pmPicker, getContext());

        pmPicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int amPickerOptions1, int amPickerOptions2) {
                long duration = DateUtil.minutesBetween(startTimes.get(amPickerOptions1), endTimes.get(amPickerOptions2));
                if (amDuration + duration > 8 * 60) {
                    ToastUtil.showToast("作业时间不能超过八小时，请重新选择");
                    return;
                }
                if (startTimes.get(amPickerOptions1).compareTo(endTimes.get(amPickerOptions2)) >= 0) {
                    ToastUtil.showToast("结束时间应大于开始时间");
                    return;
                }
                pmDuration = duration;
                pmBeginTime = startTimes.get(amPickerOptions1);
                pmEndTime = endTimes.get(amPickerOptions2);
                etPmTime.setText(startTimes.get(amPickerOptions1) + "-" + endTimes.get(amPickerOptions2));
                resetPriceState();
            }
        });
    }

    /**
     * Single-wheel picker for the night-shift start time; if the slot list is empty it shows a
     * toast and returns before creating the picker.
     */
    public void initMonthTimePicker() {
        List<String> mTimes = AuthFlowUtils.buildAllHourSlots();
        if (mTimes.isEmpty()) {
            ToastUtil.showToast("没有数据");
            return;
        }
        monthTimePicker = new SinglePicker(getContext(), mTimes);

        WindowStyleUtils.applyStyle(monthTimePicker, getContext());
        monthTimePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                etMonthTime.setText("" + item);
                resetPriceState();
            }
        });
    }

    VehicleInfoAdapter vehicleAdapter;
    SelectWeightAdapter weightAdapter;
    DayRentDateAdapter dayDateAdapter;
    ToolsRentAdapter toolsAdapter;

    /**
     * Null until a search result is tapped; confirmRent, the tools row and the super-bill pay type
     * all require it.
     */
    private VehicleInfo selectedVehicle;

    /**
     * Day schedule rows shared with dayDateAdapter; showCount adds the first blank row.
     */
    List<DayRentDate> dayRentDates = new ArrayList<>();

    /**
     * Ton number parsed from the chosen model label; confirmRent adds the super-lift and
     * tower-condition fields only when it is 300 or more.
     */
    private int tonnage;
    /**
     * Label of the chosen tonnage model; empty means none was chosen, and confirmRent stops there.
     */
    private String tonnageModel = "";
    /**
     * 0 for day rental and 1 for monthly, set by the rb_day and rb_month radios and sent as
     * hire_type.
     */
    private int hireType = 0;

    /**
     * Minutes of the chosen morning and afternoon spans, used for the shared 8-hour limit; the
     * delete icons reset each to 0.
     */
    long amDuration;
    long pmDuration;


    String amBeginTime;
    String amEndTime;

    String pmBeginTime;
    String pmEndTime;


    /**
     * Both address screens are opened with request code 99, but this method tests the result code.
     * Only a result code of 99 is handled, and the returned intent must carry an "addressInfo"
     * JSON string; any other result leaves the address unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("======in onActivityResult========");
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 99) {
            Bundle bundle = data.getExtras();
            String addressInfo = bundle.getString("addressInfo");
            selectedAddress = new JsonParser().parse(addressInfo).getAsJsonObject();
            String address = selectedAddress.get("address").getAsString();
            etAddress.setText(address);
            resetPriceState();
        }
    }

    /**
     * Address JSON from the map or history screen; confirmRent reads prov, city, dist, longitude,
     * latitude and address from it, so each key must be present.
     */
    private JsonObject selectedAddress;


    /**
     * Wires every view event to state changes; most handlers end in resetPriceState so an outdated
     * quote cannot be submitted.
     */
    public void bindListeners() {
        actPlate.setOnClickListener(v -> {
            llVehicleInfo.setVisibility(View.VISIBLE);
            scContent.setVisibility(View.GONE);
            actPlate2.setFocusable(true);
            KeyboardUtils.showSoftInput(actPlate2);

        });
        // Clearing the box does not send a query, so the last results stay listed until tvCancel2
        // clears them.
        actPlate2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    presenter.loadVehicles(s.toString());
                }
            }
        });

        tvCancel2.setOnClickListener(v -> {
            llVehicleInfo.setVisibility(View.GONE);
            scContent.setVisibility(View.VISIBLE);
            vehicleAdapter.getData().clear();
            vehicleAdapter.notifyDataSetChanged();
            KeyboardUtils.hideSoftInput(actPlate2);
        });
        // Choosing a result copies the plate into both fields, shows the owner and emission
        // standard, closes the overlay and loads that owner's tools.
        vehicleAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedVehicle = vehicleAdapter.getItem(position);
            actPlate2.setText(selectedVehicle.getLicencePlate());
            actPlate.setText(selectedVehicle.getLicencePlate());
            clOwnerInfo.setVisibility(View.VISIBLE);
            tvCarOwnerName.setText(selectedVehicle.getOwnerName());
            tvStandard.setText(selectedVehicle.getEffluentDischargeStandardName());
            actPlate2.clearFocus();
            llVehicleInfo.setVisibility(View.GONE);
            scContent.setVisibility(View.VISIBLE);

            KeyboardUtils.hideSoftInput(actPlate2);
            // Takes the number before "吨" in the tonnage text, so "350吨" gives 350 and shows the
            // 300-ton options; a non-numeric prefix throws NumberFormatException. This only
            // toggles the rows, because the tonnage field that confirmRent checks is set only from
            // the weight grid.
            int tons = Integer.parseInt(selectedVehicle.getVehicleTonnage().split("吨")[0]);
            if (tons >= 300) {
                clSuperUp.setVisibility(View.VISIBLE);
                clTowerCondition.setVisibility(View.VISIBLE);
            } else {
                clSuperUp.setVisibility(View.GONE);
                clTowerCondition.setVisibility(View.GONE);
            }
            resetPriceState();
            presenter.loadTools(selectedVehicle.getOwnerId());
        });

        // Each range button asks the presenter for models in that range and flips to the model
        // grid; the open top range uses 10000 as its upper bound.
        tvUnder100.setOnClickListener(v -> {
            requestWeightRange(0, 100);
        });

        tv100To200.setOnClickListener(v -> {
            requestWeightRange(100, 200);
        });

        tv200To300.setOnClickListener(v -> {
            requestWeightRange(200, 300);
        });

        tvUp300.setOnClickListener(v -> {
            requestWeightRange(300, 10000);
        });

        // Flips to the back face but shows the calculation panel instead of the model grid.
        tvToReckonWeight.setOnClickListener(v -> {
            toBackAnimator.setTarget(clFront);
            toFrontAnimator.setTarget(clBack);

            clSelWeight.setVisibility(View.GONE);
            clReckonWeight.setVisibility(View.VISIBLE);
            isFrontShowing = false;
            toBackAnimator.start();
            toFrontAnimator.start();
        });
        tvBack.setOnClickListener(v -> {
            showMainPanel();
        });
        tvWeightBack.setOnClickListener(v -> {
            showMainPanel();
        });

        // Stores the tapped model label and its ton number; for example "200吨" gives 200, which
        // hides the super-lift and tower-condition rows. The card does not flip back here.
        weightAdapter.setOnWeightSelectedListener(new SelectWeightAdapter.OnWeightSelectedListener() {
            @Override
            public void onWeightSelected(int position) {
                tonnageModel = weightAdapter.getItem(position);
                String item = weightAdapter.getItem(position);
                tonnage = Integer.parseInt(item.split("吨")[0]);
                if (tonnage >= 300) {
                    clSuperUp.setVisibility(View.VISIBLE);
                    clTowerCondition.setVisibility(View.VISIBLE);
                } else {
                    clSuperUp.setVisibility(View.GONE);
                    clTowerCondition.setVisibility(View.GONE);
                }
                resetPriceState();
            }
        });

        // Every radio shares one listener class that switches on the button id; see
        // CheckChangeListener.
        rb_day.setOnCheckedChangeListener(new CheckChangeListener());
        rb_month.setOnCheckedChangeListener(new CheckChangeListener());
        rb_commander_need.setOnCheckedChangeListener(new CheckChangeListener());
        rb_commander_unneed.setOnCheckedChangeListener(new CheckChangeListener());
        rb_night_shift_need.setOnCheckedChangeListener(new CheckChangeListener());
        rb_night_shift_unneed.setOnCheckedChangeListener(new CheckChangeListener());
        rb_superup_need.setOnCheckedChangeListener(new CheckChangeListener());
        rb_superup_unneed.setOnCheckedChangeListener(new CheckChangeListener());
        rb_tower_condition_need.setOnCheckedChangeListener(new CheckChangeListener());
        rb_tower_condition_unneed.setOnCheckedChangeListener(new CheckChangeListener());


        etMonthDate.setOnClickListener(v -> {
            monthDatePicker.show();
        });
        // The end picker needs a start date to compute its range, so it is refused until one is
        // chosen.
        etMonthEndDate.setOnClickListener(v -> {
            if (etMonthDate.getText().toString().trim().isEmpty()) {
                ToastUtil.showToast("请先选择作业开始日期");
                return;
            }
            showMonthEndPicker();
        });
        etMonthTime.setOnClickListener(v -> {
            monthTimePicker.show();
        });
        etAmTime.setOnClickListener(v -> {
            amPicker.show();
        });
        etPmTime.setOnClickListener(v -> {
            pmPicker.show();
        });

        // Swaps the arrow for a delete icon whenever the field holds a time, and back when it is
        // emptied.
        etAmTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable etDayOfMonth) {
                if (!etDayOfMonth.toString().isEmpty()) {
                    ivRight5.setVisibility(View.GONE);
                    ivDelete5.setVisibility(View.VISIBLE);
                } else {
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
            public void afterTextChanged(Editable etDayOfMonth) {
                if (!etDayOfMonth.toString().isEmpty()) {
                    ivRight6.setVisibility(View.GONE);
                    ivDelete6.setVisibility(View.VISIBLE);
                } else {
                    ivRight6.setVisibility(View.VISIBLE);
                    ivDelete6.setVisibility(View.GONE);
                }
            }
        });
        // Clearing also zeroes the duration so the 8-hour check stops counting it. amBeginTime and
        // amEndTime keep their old values, but confirmRent ignores them while the text is empty.
        ivDelete5.setOnClickListener(v -> {
            etAmTime.setText("");
            amDuration = 0;
            resetPriceState();
        });
        ivDelete6.setOnClickListener(v -> {
            etPmTime.setText("");
            pmDuration = 0;
            resetPriceState();
        });
        // Changes a tool's count in place: minus stops at 0 with a toast, plus has no upper limit,
        // and each change redraws the list and drops the quote.
        toolsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.btn_minus:
                        if (toolsAdapter.getItem(position).getCount() == 0) {
                            ToastUtils.showShort("数量不能再减少了");
                            return;
                        }
                        toolsAdapter.getItem(position).setCount(toolsAdapter.getItem(position).getCount() - 1);
                        toolsAdapter.notifyDataSetChanged();
                        resetPriceState();
                        break;
                    case R.id.btn_plus:
                        toolsAdapter.getItem(position).setCount(toolsAdapter.getItem(position).getCount() + 1);
                        toolsAdapter.notifyDataSetChanged();
                        resetPriceState();
                        break;
                }
            }
        });

        // Copies the current pay type into the quote before passing it to the detail screen; the
        // button is visible only while a quote is shown.
        tvPriceDetail.setOnClickListener(v -> {
            searchResult.getPrice().setOrderPayType(payType);
            IntentHelper helper = IntentHelper.from(getContext());
            helper.put2(searchResult.getPrice());
            helper.setTargetActivity(PriceDetailActivity.class);
            helper.start();
        });
        // Tools load for the selected vehicle's owner, so the list can only be expanded once a
        // vehicle is chosen.
        clTools.setOnClickListener(v -> {
            if (selectedVehicle == null) {
                ToastUtils.showShort("请先输入车牌号码");
                return;
            }
            toolsExpanded = !toolsExpanded;
            rcv_tools.setVisibility(toolsExpanded ? View.VISIBLE : View.GONE);
            ivTools.setImageResource(toolsExpanded ? R.mipmap.arrows : R.mipmap.icon_arrows_right);
        });
        // For rb_super_bill, the guards need a selected vehicle, at most one day row and a
        // non-zero install state. On failure the code checks rb_bill again, which calls this
        // listener with rb_bill and sets payType back to 0. On success the user's sign-order
        // identity is checked as well.
        rg_pay_type.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_bill) {
                payType = 0;
                dayDateAdapter.setMode(0);
                resetPriceState();
            } else if (checkedId == R.id.rb_super_bill) {
                if (selectedVehicle == null) {
                    ToastUtil.showToast("请先输入车牌号选择车辆");
                    ((RadioButton) rg_pay_type.findViewById(R.id.rb_bill)).setChecked(true);
                    return;
                }
                if (dayDateAdapter.getData().size() > 1) {
                    ToastUtils.showShort(getContext().getString(R.string.sign_order_more_day_need_to_create_package));
                    ((RadioButton) rg_pay_type.findViewById(R.id.rb_bill)).setChecked(true);
                    return;
                }
                if (selectedVehicle.getInstallState() == 0) {
                    ToastUtils.showShort(getContext().getString(R.string.sign_order_card_need_to_install_card));
                    ((RadioButton) rg_pay_type.findViewById(R.id.rb_bill)).setChecked(true);
                    return;
                }
                payType = 1;
                checkUserInfo(getContext(), disposables, true);
                dayDateAdapter.setMode(payType);
                resetPriceState();
            }
        });
        // The map picker and the history list both return through onActivityResult with the same
        // code.
        rlAddress.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), AddressMapActivity.class);
            getContext().startActivityForResult(intent, 99);
        });
        tvHistoryAddress.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), HistoryAddressActivity.class);
            getContext().startActivityForResult(intent, 99);
        });
        tvSureRent.setOnClickListener(v -> {
            confirmRent();
        });
        tvSubmit.setOnClickListener(v -> {
            createOrder();
        });
    }

    /**
     * Hides the quote, detail link and submit button and shows the confirm button, which forces a
     * new confirmRent after any change.
     */
    public void resetPriceState() {
        clPrice.setVisibility(View.GONE);
        tvPriceDetail.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
        tvSureRent.setVisibility(View.VISIBLE);
    }


    /**
     * Swaps the animator targets so the back face turns out and the front turns in; isFrontShowing
     * is set first so the end listener hides clBack.
     */
    public void showMainPanel() {
        toBackAnimator.setTarget(clBack);
        toFrontAnimator.setTarget(clFront);
        isFrontShowing = true;
        toBackAnimator.start();
        toFrontAnimator.start();
    }


    /**
     * Packs the cart built by prepareCart with tax and delivery fees from the quote, fixed invoice
     * values of 0 and the pay type as orderType. It needs a prior showSearchResult; the quote is
     * reset before leaving, so coming back shows the confirm button.
     */
    public void createOrder() {
        JsonObject params = new JsonObject();
        params.add("cartList", cartList);

        params.addProperty("taxMoney", searchResult.getTaxMoney());
        params.addProperty("taxPoint", searchResult.getTaxPoint());
        params.addProperty("expressFee", searchResult.getExpressFee());


        params.addProperty("isInvoice", 0);
        params.addProperty("invoiceId", 0);
        params.addProperty("orderType", payType);
        params.addProperty("orderCreateType", 1);


        resetPriceState();
        IntentHelper helper = IntentHelper.from(getContext());
        helper.put2(params);
        helper.setTargetActivity(ConfirmOrderActivity.class);
        helper.start();
    }

    /**
     * Option flags set by the radios in CheckChangeListener and copied into the request by
     * confirmRent.
     */
    private boolean isNightShift = false;
    private boolean isSuperLift = false;
    private boolean isTakuang = false;
    private boolean isCommander = false;

    /**
     * Whether the tools list is expanded; toggled by taps on clTools.
     */
    private boolean toolsExpanded = false;

    /**
     * Checks the vehicle, tonnage model and address in that order, stopping at the first missing
     * one. It then builds the search request from the selections, adds the day or month schedule,
     * appends all tools and the pay type, saves the result as orderParams and asks the presenter
     * for a quote.
     */
    public void confirmRent() {

        if (selectedVehicle == null) {
            ToastUtil.showToast("请输入车牌号吗");
            return;
        }

        if (tonnageModel.isEmpty()) {
            ToastUtil.showToast("请选择型号");
            return;
        }

        if (selectedAddress == null) {
            ToastUtil.showToast("请选择作业地址");
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("vehicle_type_id", selectedVehicle.getVehicleTypeId());
        params.addProperty("vehicle_id", selectedVehicle.getVehicleId());
        params.addProperty("tonnage_model", tonnageModel);
        params.addProperty("hire_type", hireType);
        params.addProperty("province", selectedAddress.get("prov").getAsString());
        params.addProperty("city", selectedAddress.get("city").getAsString());
        params.addProperty("area", selectedAddress.get("dist").getAsString());
        params.addProperty("longitude", selectedAddress.get("longitude").getAsString());
        params.addProperty("latitude", selectedAddress.get("latitude").getAsString());
        params.addProperty("address", selectedAddress.get("address").getAsString());
        params.addProperty("is_commander", isCommander);
        params.addProperty("other_demand", etRemark.getText().toString().trim());
        params.addProperty("location", etAddressDetail.getText().toString().trim());
        params.addProperty("isInvoice", 0);

        if (tonnage >= 300) {
            // 300吨及以上，是否需要超起，是否需要塔况
            params.addProperty("is_superlift", isSuperLift);
            params.addProperty("is_takuang", isTakuang);
        }
        if (hireType == 0) {

            // Day rows are round-tripped through Gson into a JsonArray so each row's time fields
            // can be rewritten before sending.
            List<DayRentDate> list = dayDateAdapter.getData();

            System.out.println(new Gson().toJson(list) + "=========list");
            String hire_times = new Gson().toJson(list);
            JsonArray array = new JsonParser().parse(hire_times).getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                JsonObject object = array.get(i).getAsJsonObject();
                // Gson leaves out null fields by default, so an unset time reads as null here.
                // Only the first and last day must have a morning or afternoon time; middle days
                // may have neither.
                if ((i == 0 || i == array.size() - 1) && object.get("amBeginTime") == null && object.get("pmBeginTime") == null) {
                    ToastUtil.showToast("第一天或最后一天的作业时间不能都为空");
                    return;
                }
                if (object.get("amBeginTime") != null) {
                    // Joins each time with its day. Example: workDate W with amBeginTime "08:00"
                    // becomes "W 08:00:00". A row with amBeginTime must also have amEndTime, or
                    // getAsString fails.
                    object.addProperty("amBeginTime", object.get("workDate").getAsString() + " " + object.get("amBeginTime").getAsString() + ":00");
                    object.addProperty("amEndTime", object.get("workDate").getAsString() + " " + object.get("amEndTime").getAsString() + ":00");
                }
                if (object.get("pmBeginTime") != null) {
                    object.addProperty("pmBeginTime", object.get("workDate").getAsString() + " " + object.get("pmBeginTime").getAsString() + ":00");
                    object.addProperty("pmEndTime", object.get("workDate").getAsString() + " " + object.get("pmEndTime").getAsString() + ":00");
                }
            }
            params.add("hire_times", array);
        } else {
            // 包月，是否需要夜班
            params.addProperty("is_night", isNightShift);
            String beginTime = etMonthDate.getText().toString().trim();
            if (beginTime.isEmpty()) {
                ToastUtil.showToast("请选择作业开始日期");
                return;
            }
            String endTime = etMonthEndDate.getText().toString().trim();
            if (endTime.isEmpty()) {
                ToastUtil.showToast("请选择作业结束日期");
                return;
            }
            if (isNightShift) {
                String time = etMonthTime.getText().toString();
                if (time.isEmpty()) {
                    ToastUtil.showToast("请选择作业开始时间");
                    return;
                }

                // For night work both ends use the same clock time. Example: time "20:00" gives
                // the start date at 20:00:00 and the end date at 20:00:00.
                params.addProperty("month_begin_time", beginTime + " " + time + ":00");
                params.addProperty("month_end_time", endTime + " " + time + ":00");

            } else {

                // Day-shift months span midnight to midnight, and the daily hours go in hire_time,
                // dated on the start day.
                params.addProperty("month_begin_time", beginTime + " " + "00:00:00");
                params.addProperty("month_end_time", endTime + " " + "00:00:00");

                String amTime = etAmTime.getText().toString().trim();
                String pmTime = etPmTime.getText().toString().trim();
                if (amTime.isEmpty() && pmTime.isEmpty()) {
                    ToastUtil.showToast("上午时间和下午时间不能都为空");
                    return;
                }
                JsonObject month_worktimes = new JsonObject();
                month_worktimes.addProperty("workDate", beginTime);
                if (!amTime.isEmpty()) {
                    // The text fields only show whether a range was chosen; the values sent come
                    // from the strings stored by the pickers.
                    month_worktimes.addProperty("amBeginTime", beginTime + " " + amBeginTime + ":00");
                    month_worktimes.addProperty("amEndTime", beginTime + " " + amEndTime + ":00");
                }
                if (!pmTime.isEmpty()) {
                    month_worktimes.addProperty("pmBeginTime", beginTime + " " + pmBeginTime + ":00");
                    month_worktimes.addProperty("pmEndTime", beginTime + " " + pmEndTime + ":00");
                }
                params.add("hire_time", month_worktimes);
            }
        }
        Gson gson = new Gson();
        // Tools are sent with every count, including zeros; prepareCart drops the zero entries
        // only after the quote returns.
        String s = gson.toJson(toolsAdapter.getData());
        JsonArray array = gson.fromJson(s, JsonArray.class);
        params.add("tools", array);
        params.addProperty("order_pay_type", payType);

        orderParams = params;
        presenter.searchCar(params);
    }

    /**
     * Offers a repayment shortcut; only a tap on tv_sure opens BillAccountActivity.
     */
    @Override
    public void showLowBalance() {
        ConfirmDialog dialog = new ConfirmDialog(getContext(), "立即还款", false);
        dialog.setTitle(getContext().getString(R.string.bill_account_remind_not_enough_money));
        dialog.setSubInfo(getContext().getString(R.string.bill_account_bill_account_low));
        dialog.setConfirmListener(v -> {
            if (v.getId() == R.id.tv_sure) {
                ActivityUtils.startActivity(BillAccountActivity.class);
            }
        });
        dialog.show();
    }

    /**
     * Clears the grid selection before loading new models so an index from the previous range
     * cannot stay highlighted.
     */
    @Override
    public void showTonnageModels(List<String> tonnageModels) {
        weightAdapter.setSelectedPosition(-1);
        weightAdapter.updateData(tonnageModels);
    }

    @Override
    public void hideLoading() {
        getContext().dismissLoadingDialog();
    }

    @Override
    public void showVehicles(List<VehicleInfo> vehicleInfos) {
        vehicleAdapter.replaceData(vehicleInfos);
    }

    @Override
    public void showLoading() {
        getContext().showLoadingDialog();
    }

    /**
     * The tools row is shown only when the vehicle owner has at least one tool.
     */
    @Override
    public void showTools(List<Tools> tools) {
        toolsAdapter.replaceData(tools);
        clTools.setVisibility(tools.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 0 for the normal bill, 1 for the super bill (rb_super_bill); sent as order_pay_type and
     * orderType, and it decides whether the down payment is shown.
     */
    private int payType;

    /**
     * Creates the day-schedule adapter with the count from the presenter. Past dates are allowed,
     * and any row edit drops the quote. The adapter starts with the single blank row added here.
     */
    @Override
    public void showCount(int num) {
        dayDateAdapter = new DayRentDateAdapter();
        dayDateAdapter.setAllowPast(true);
        dayDateAdapter.setDataChangeListener(new DayRentDateAdapter.OnDataChangeListener() {
            @Override
            public void onDataChanged() {
                resetPriceState();
            }
        });
        dayDateAdapter.setDayCount(num);
        rcv_day_date.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_day_date.setAdapter(dayDateAdapter);
        dayRentDates.add(new DayRentDate());
        dayDateAdapter.setData(dayRentDates);
    }

    public MakeUpOrderViewContract asContract() {
        return this;
    }


    /**
     * Looks up a description through HtmlTextFetcher, adds it as "ip" with userFrom 2 to the given
     * object (editing it in place) and sends it to presenter.submitOrder under "addressInfo". It
     * is called only from the location callback.
     */
    public void sendAddressInfo(JsonObject addressInfo) {
        HtmlTextFetcher.fetchDescription(ip -> {
            System.out.println("==========ip========" + ip);
            JsonObject params = new JsonObject();
            addressInfo.addProperty("ip", ip);
            addressInfo.addProperty("userFrom", 2);
            params.add("addressInfo", addressInfo);
            System.out.println("=================" + params.toString() + "=================");
            presenter.submitOrder(params);
        });
    }

    /**
     * After user info loads, any sign-order identity state other than 1 moves the radio back to
     * the normal bill, which sets payType to 0 through the pay-type listener, and starts the
     * identity check flow. State 1 keeps the super bill and applies its mode to the day rows.
     */
    public void checkUserInfo(BaseActivity context, io.reactivex.disposables.CompositeDisposable disposables, boolean needIdentity) {
        UserManager.fetchUserInfo(context, disposables, needIdentity, new UserManager.UserInfoCallback() {
            @Override
            public void onUserInfoLoaded() {
                if (SpUtil.getUser().getSign_order_identify_state() != 1) {
                    ((RadioButton) rg_pay_type.findViewById(R.id.rb_bill)).setChecked(true);
                    AuthFlowUtils.checkSignOrderState(context);
                } else {
                    dayDateAdapter.setMode(payType);
                    resetPriceState();
                }
            }
        });
    }

    /**
     * Stores the quote and shows its totals, then builds the cart and asks for coupons. Total =
     * price total + freight + tax + delivery fee; for example 1000 + 200 + 66 + 10 = 1276,
     * formatted by AppUtils.formatTwoDecimals. The down payment row swaps the price total for the
     * down payment, so with 300 it shows 300 + 200 + 66 + 10 = 576.
     */
    @Override
    public void showSearchResult(SearchResultWithRentCar searchResultWithRentCar) {
        searchResultWithRentCar.getPrice().setHireType(hireType);
        List<FreightInfo> freightInfoList = new ArrayList<>();
        // The quote has one vehicle's freight, wrapped in a list because the price detail expects
        // a list of freight entries.
        freightInfoList.add(searchResultWithRentCar.getVehiclle());
        searchResultWithRentCar.getPrice().setFreightInfoList(freightInfoList);
        searchResult = searchResultWithRentCar;
        double v = searchResultWithRentCar.getPrice().getTotalMoney() + searchResultWithRentCar.getVehiclle().getFreight_money() + searchResultWithRentCar.getTaxMoney() + searchResultWithRentCar.getExpressFee();
        tvTotalAmount.setText(AppUtils.formatTwoDecimals(v));
        clPrice.setVisibility(View.VISIBLE);
        tvPriceDetail.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.VISIBLE);
        tvSureRent.setVisibility(View.GONE);

        groupDownPayment.setVisibility(payType == 0 && searchResultWithRentCar.getPrice().getDownPayment() > 0 ? View.VISIBLE : View.GONE);

        double v1 = searchResultWithRentCar.getPrice().getDownPayment() + searchResultWithRentCar.getVehiclle().getFreight_money() + searchResultWithRentCar.getTaxMoney() + searchResultWithRentCar.getExpressFee();
        tvDownPayment.setText("¥" + AppUtils.formatTwoDecimals(v1));
        // Must run after searchResult is stored, because prepareCart reads its price.
        prepareCart();

        // TypeToken keeps the List<RentCart> element type, which Gson needs to build RentCart
        // objects rather than maps.
        List<RentCart> rentCarts = new Gson().fromJson(cartList, new TypeToken<List<RentCart>>() {
        }.getType());
        for (RentCart rentCart : rentCarts) {
            List<RentCart.VehicleIds> ids = new ArrayList<>();

            // Each freight entry gives one id pair; since showSearchResult put a single freight
            // entry in the list, each cart gets one vehicle id pair.
            for (FreightInfo freightInfo : rentCart.getPrice_detail().getFreightInfoList()) {
                ids.add(new RentCart.VehicleIds(freightInfo.getId(), freightInfo.getPartner_id()));
            }
            rentCart.setVehicle_ids(ids);
            rentCart.setAgent_bonus_point(rentCart.getPrice_detail().getBonusPoint());
        }
        JsonObject orderParams = new JsonObject();
        String gsonRentCartList = new Gson().toJson(rentCarts);
        JsonArray orderGroups = new JsonParser().parse(gsonRentCartList).getAsJsonArray();
        orderParams.add("orders", orderGroups);
        orderParams.addProperty("orderCreateType", 1);
        this.presenter.queryCoupon(orderParams);
    }

    @Override
    public void showCoupon(CouponInfo couponInfo) {
        // Shows the coupon wording only when a coupon exists with a positive amount.
        if (couponInfo.getHasCoupon() == 1 && couponInfo.getCouponAmount() > 0) {
            tvSubmit.setText("领券下单");
        } else {
            tvSubmit.setText("立即下单");
        }
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Requests the models for the given ton range and flips the card to its back face with the
     * model grid showing; the grid fills when showTonnageModels arrives.
     */
    public void requestWeightRange(int startWeight, int endWeight) {
        presenter.loadTonnageModels(startWeight, endWeight);
        toBackAnimator.setTarget(clFront);
        toFrontAnimator.setTarget(clBack);

        clSelWeight.setVisibility(View.VISIBLE);
        clReckonWeight.setVisibility(View.GONE);
        isFrontShowing = false;
        toBackAnimator.start();
        toFrontAnimator.start();
    }

    /**
     * Handles every option radio. Work is done only for the button that became checked, so the
     * partner being unchecked in the same group does nothing and the quote is reset once per
     * change.
     */
    class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_day:
                    if (isChecked) {
                        rlDayDate.setVisibility(View.VISIBLE);
                        llMonthDate.setVisibility(View.GONE);
                        clNightShift.setVisibility(View.GONE);
                        hireType = 0;
                        resetPriceState();
                    }
                    break;
                case R.id.rb_month:
                    // Switches to the month layout; whether the daily hours or the single night
                    // start time shows follows the night-shift choice already made.
                    if (isChecked) {
                        rlDayDate.setVisibility(View.GONE);
                        llMonthDate.setVisibility(View.VISIBLE);
                        clNightShift.setVisibility(View.VISIBLE);
                        hireType = 1;
                        if (!isNightShift) {
                            llSelectWorkTime.setVisibility(View.VISIBLE);
                        } else {
                            llSelectWorkTime.setVisibility(View.GONE);
                        }
                        resetPriceState();
                    }
                    break;
                case R.id.rb_commander_need:
                    if (isChecked) {
                        isCommander = true;
                        resetPriceState();
                    }
                    break;
                case R.id.rb_commander_unneed:
                    if (isChecked) {
                        isCommander = false;
                        resetPriceState();
                    }
                    break;
                case R.id.rb_night_shift_need:
                    // Night shift uses one start time instead of morning and afternoon ranges, so
                    // the range picker is hidden and the time field shown.
                    if (isChecked) {
                        isNightShift = true;
                        llSelectWorkTime.setVisibility(View.GONE);
                        cl_month_time.setVisibility(View.VISIBLE);
                        resetPriceState();
                    }
                    break;
                case R.id.rb_night_shift_unneed:
                    if (isChecked) {
                        isNightShift = false;
                        llSelectWorkTime.setVisibility(View.VISIBLE);
                        cl_month_time.setVisibility(View.GONE);
                        resetPriceState();
                    }
                    break;
                case R.id.rb_superup_need:
                    if (isChecked) {
                        isSuperLift = true;
                        resetPriceState();
                    }
                    break;
                case R.id.rb_superup_unneed:
                    if (isChecked) {
                        isSuperLift = false;
                        resetPriceState();
                    }
                    break;
                case R.id.rb_tower_condition_need:
                    if (isChecked) {
                        isTakuang = true;
                        resetPriceState();
                    }
                    break;
                case R.id.rb_tower_condition_unneed:
                    if (isChecked) {
                        isTakuang = false;
                        resetPriceState();
                    }
                    break;

            }
        }
    }
}
