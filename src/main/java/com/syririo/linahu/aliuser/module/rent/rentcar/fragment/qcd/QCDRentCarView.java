package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.qcd;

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

import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.blankj.utilcode.util.ActivityUtils;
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
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.BrandCoupon;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.DayRentDate;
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
import com.syririo.linahu.aliuser.module.rent.rentcar.adapter.DayRentDateAdapter;
import com.syririo.linahu.aliuser.module.rent.rentcar.adapter.SelectWeightAdapter;
import com.syririo.linahu.aliuser.module.rent.rentcar.adapter.ToolsRentAdapter;
import com.syririo.linahu.aliuser.module.rent.rentcart.RentCartActivity;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.BillAccountActivity;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.DateUtil;
import com.syririo.linahu.aliuser.util.GridSpaceDecoration;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.JsonUtils;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.UserManager;
import com.syririo.linahu.aliuser.util.WindowStyleUtils;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.widget.ConfirmDialogWithOperation;
import com.syririo.linahu.aliuser.widget.WarnDialog;

import io.reactivex.disposables.CompositeDisposable;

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
 * Bound views are injected before onViewsBound runs, and the Context passed in must be a
 * BaseActivity, because several methods cast it to one.
 */
public class QCDRentCarView extends FragmentPresenter implements QcdRentCarMvpView {
    /**
     * Receives every load, search and cart request; its results come back through the
     * view-interface overrides in this class.
     */
    QcdRentCarPresenter presenter;
    /**
     * Model names for the current tonnage range; the weight adapter reports a position into this
     * list, so it must hold the same data the adapter shows.
     */
    List<String> weightList;
    /**
     * Latest quote, assigned only by showSearchResult; read by the price-detail click,
     * buildCartRequest, submitOrder and showCouponInfo.
     */
    SearchResultWithRentCar searchResult;
    /**
     * Last request built by submitRent, for either a search or an add-to-cart; buildCartRequest
     * edits its tools array in place and turns it into the single cart entry.
     */
    JsonObject cartRequest;
    @BindView(R.id.tv_under_100)
    TextView tvUnder100;
    @BindView(R.id.tv_100_to_200)
    TextView tv100To200;
    @BindView(R.id.tv_200_to_300)
    TextView tv200To300;
    @BindView(R.id.tv_up_300)
    TextView tvUp300;
    @BindView(R.id.cl_front)
    ConstraintLayout clFront;
    @BindView(R.id.cl_back)
    ConstraintLayout clBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rcv_weight)
    RecyclerView rcv_weight;
    @BindView(R.id.cl_sel_weight)
    ConstraintLayout clSelWeight;
    @BindView(R.id.cl_reckon_weight)
    ConstraintLayout clReckonWeight;
    @BindView(R.id.tv_weight_back)
    TextView tvWeightBack;
    @BindView(R.id.et_reckoned_weight)
    TextView tvReckonedWeight;
    @BindView(R.id.et_chang)
    TextView etChang;
    @BindView(R.id.et_kuan)
    TextView etKuan;
    @BindView(R.id.et_gao)
    TextView etGao;
    @BindView(R.id.et_weight)
    TextView etWeight;
    @BindView(R.id.et_height)
    TextView etHeight;
    @BindView(R.id.et_r_min_r_max)
    TextView etRMinRMax;
    @BindView(R.id.rg_rent_type)
    RadioGroup rg_rent_type;
    @BindView(R.id.rcv_day_date)
    RecyclerView rcv_day_date;
    @BindView(R.id.rl_day_date)
    RelativeLayout rlDayDate;
    @BindView(R.id.ll_month_date)
    LinearLayout llMonthDate;
    /**
     * Hosting BaseActivity, cast from the context in onViewsBound; the time and date pickers are
     * constructed with it, so it must be assigned before their setup methods run.
     */
    BaseActivity activity;
    @BindView(R.id.rg_search_distance1)
    RadioGroup rg_search_distance1;
    @BindView(R.id.rg_search_distance2)
    RadioGroup rg_search_distance2;
    @BindView(R.id.rg_search_distance3)
    RadioGroup rg_search_distance3;
    @BindView(R.id.rg_search_distance4)
    RadioGroup rg_search_distance4;
    @BindView(R.id.rg_search_distance5)
    RadioGroup rg_search_distance5;
    @BindView(R.id.rg_search_distance6)
    RadioGroup rg_search_distance6;
    @BindView(R.id.tv_select_work_time)
    TextView etMonthDate;
    @BindView(R.id.tv_select_month_end_work_time)
    TextView etMonthEndDate;
    @BindView(R.id.et_select_work_time)
    EditText etMonthTime;
    /**
     * The month-time, morning and afternoon pickers are built once in onViewsBound and only shown
     * from click listeners.
     */
    SinglePicker monthTimePicker;
    cn.qqtheme.framework.picker.DoublePicker amTimePicker;
    cn.qqtheme.framework.picker.DoublePicker pmTimePicker;
    /**
     * Holds the subscriptions handed over by the presenter and the user-info refreshes; it is
     * created in onViewsBound, before anything adds to it.
     */
    CompositeDisposable disposables;
    @BindView(R.id.et_amTime)
    EditText etAmTime;
    @BindView(R.id.et_pmTime)
    TextView etPmTime;
    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.cl_night_shift)
    ConstraintLayout clNightShift;
    @BindView(R.id.rb_night_shift_need)
    RadioButton rb_night_shift_need;
    @BindView(R.id.rb_night_shift_unneed)
    RadioButton rb_night_shift_unneed;
    @BindView(R.id.cl_commander)
    ConstraintLayout clCommander;
    @BindView(R.id.rb_commander_need)
    RadioButton rb_commander_need;
    @BindView(R.id.rb_commander_unneed)
    RadioButton rb_commander_unneed;
    @BindView(R.id.cl_super_up)
    ConstraintLayout clSuperUp;
    @BindView(R.id.rb_superup_need)
    RadioButton rb_superup_need;
    @BindView(R.id.rb_superup_unneed)
    RadioButton rb_superup_unneed;
    @BindView(R.id.cl_tower_condition)
    ConstraintLayout clTowerCondition;
    @BindView(R.id.rb_tower_condition_need)
    RadioButton rb_tower_condition_need;
    @BindView(R.id.rb_tower_condition_unneed)
    RadioButton rb_tower_condition_unneed;
    @BindView(R.id.rb_month)
    RadioButton rb_month;
    @BindView(R.id.rb_day)
    RadioButton rb_day;
    @BindView(R.id.tvAddCart)
    TextView tvAddCart;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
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
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_reckon)
    TextView tvReckon;
    @BindView(R.id.tv_to_reckon_weight)
    TextView tvToReckonWeight;
    @BindView(R.id.et_search_distance)
    EditText etSearchDistance;
    @BindView(R.id.tv_cart_number)
    TextView tvCartNumber;
    @BindView(R.id.cl_shoppingcart)
    ConstraintLayout cl_shoppingcart;
    @BindView(R.id.et_invoice)
    EditText etInvoice;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.tv_invoice_fee)
    TextView tvInvoiceFee;
    @BindView(R.id.tv_history_address)
    TextView tvHistoryAddress;
    @BindView(R.id.tv_sel_type)
    TextView tvSelType;
    @BindView(R.id.cl_tools)
    ConstraintLayout clTools;
    @BindView(R.id.rcv_tools)
    RecyclerView rcv_tools;
    /**
     * Backing list for the day-rent date adapter; cleared in onViewsBound, and each showCartCount
     * call appends one empty DayRentDate.
     */
    List<DayRentDate> dayRentDates = new ArrayList<>();
    @BindView(R.id.iv_tools)
    ImageView ivTools;
    /**
     * The two animators are always started together: one rotates the leaving face out and the
     * other rotates the arriving face in, and callers swap their targets to choose the direction.
     */
    private AnimatorSet frontToBackAnimator;
    private AnimatorSet backToFrontAnimator;
    @BindView(R.id.fl_sel_weight)
    FrameLayout flSelWeight;
    @BindView(R.id.cl_month_time)
    ConstraintLayout cl_month_time;
    @BindView(R.id.cl_month_date)
    ConstraintLayout clMonthDate;
    @BindView(R.id.et_coupon)
    EditText etCoupon;
    @BindView(R.id.cl_price_detail)
    ConstraintLayout clPriceDetail;
    @BindView(R.id.tv_sure_rent)
    TextView tvSureRent;
    @BindView(R.id.cl_rent_type)
    ConstraintLayout clRentType;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.tv_price_detail)
    TextView tvPriceDetail;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.ll_select_work_time)
    LinearLayout llSelectWorkTime;
    /**
     * The start picker is built once; the end picker is rebuilt on every click because its range
     * is computed from the chosen start date.
     */
    cn.qqtheme.framework.picker.DatePicker monthStartPicker;
    cn.qqtheme.framework.picker.DatePicker monthEndPicker;
    /**
     * One-element array holding the quoted cart; rebuilt by buildCartRequest and sent under
     * cartList by submitOrder.
     */
    private JsonArray cartList;
    /**
     * Address returned by the map or history screen; submitRent reads prov, city, dist, longitude,
     * latitude and address from it, and null means no address has been chosen yet.
     */
    private JsonObject addressInfo;
    @BindView(R.id.rb_immediately)
    RadioButton rb_immediately;
    @BindView(R.id.rb_sign_order)
    RadioButton rb_sign_order;
    @BindView(R.id.rg_pay_type)
    RadioGroup rg_pay_type;
    /**
     * 0 selects pay immediately and 1 the sign-order option; sign order is limited to one rent day
     * and blocks adding to the cart.
     */
    private int orderPayType;
    SinglePicker<EffluentDischargeStandard> standardPicker;
    @BindView(R.id.et_ed_standard)
    EditText etEDStandard;
    /**
     * Clock text of the chosen morning and afternoon slots, used for month rent without night
     * shift; the text fields, not these values, decide whether each slot is sent.
     */
    String amStartTime, amEndTime, pmStartTime, pmEndTime;
    /**
     * Minutes in each slot, kept so that each picker can check the combined total; clearing a slot
     * sets its duration back to 0.
     */
    long amDuration, pmDuration;
    @BindView(R.id.iv_right5)
    ImageView ivRight5;
    @BindView(R.id.iv_right6)
    ImageView ivRight6;
    @BindView(R.id.iv_delete5)
    ImageView ivDelete5;
    @BindView(R.id.iv_delete6)
    ImageView ivDelete6;
    /**
     * Created by showCartCount rather than onViewsBound, so the pay-type listener and
     * validateHireTimes need that callback to have arrived first.
     */
    DayRentDateAdapter dayDateAdapter;
    SelectWeightAdapter weightAdapter;
    ToolsRentAdapter toolsAdapter;
    // 是否显示正面
    private boolean isFrontShowing = true;
    /**
     * Integer tonnage parsed from the chosen model name; a value of 300 or more shows the
     * super-lift and tower-condition rows and adds those flags to the request.
     */
    private int weightValue;

    @BindView(R.id.groupDownPayment)
    Group groupDownPayment;
    @BindView(R.id.tvDownPayment)
    TextView tvDownPayment;
    /**
     * Invoice record id from the invoice screen; only the type-1 result in onActivityResult
     * updates it.
     */
    private long invoiceId;
    // 型号
    private String tonnageModel = "";
    // 日租\月租
    private int hireType = 0;
    // 日夜班
    private boolean isNightShift = false;
    // 超起
    private boolean isSuperLift = false;
    // 塔况
    private boolean isTakuang = false;
    // 指挥
    private boolean isCommander = false;
    // 距离筛选范围，默认为五公里以内
    private int distanceRange = 5;
    /**
     * Label of the range chosen in the distance picker, quoted inside the empty-search warning.
     */
    private String distanceDesc = "5公里以内";
    //是否开具发票
    private int invoiceType = 0;
    //工具列表是否展开
    private boolean toolsExpanded = false;
    //排放标准ID
    private int standardId = -1;

    //优惠券品牌ID
    private long brandId = -1;

    /**
     * Loads the flip animators and adds the click and visibility handling. When the outgoing
     * rotation starts, the container stops taking clicks and both faces become visible. When the
     * incoming rotation ends, clicks come back and the face that is not showing is set GONE
     * according to isFrontShowing. This split relies on both animators being started together,
     * which every caller does, and on isFrontShowing being set before they start.
     */
    private void initAnimators() {
        frontToBackAnimator = (AnimatorSet) AnimatorInflater
                .loadAnimator(getContext(), R.animator.front_to_back_anim);
        backToFrontAnimator = (AnimatorSet) AnimatorInflater
                .loadAnimator(getContext(), R.animator.back_to_front_anim);
        // 翻转过程中禁止触摸事件
        frontToBackAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                flSelWeight.setClickable(false);
                clBack.setVisibility(View.VISIBLE);
                clFront.setVisibility(View.VISIBLE);
            }
        });
        // 翻转结束后设置可点击
        backToFrontAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                flSelWeight.setClickable(true);
                if (isFrontShowing) {
                    clBack.setVisibility(View.GONE);
                } else {
                    clFront.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A large camera distance keeps the perspective distortion of the 3D rotation small; with a
     * display density of 3.0 the distance is 48000.
     */
    private void setupCameraDistance() {
        float scale = getContext().getResources().getDisplayMetrics().density * 16000;
        clFront.setCameraDistance(scale);
        clBack.setCameraDistance(scale);
    }

    /**
     * Only stores the presenter; views and state are set up later, in onViewsBound.
     */
    public QCDRentCarView(Context context, QcdRentCarPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Order matters here. activity is assigned before the picker setups that pass it in, and both
     * adapters exist before setupListeners attaches listeners to them. At the end the presenter is
     * asked for the tool list and for the day-count value that showCartCount uses to build the
     * date list.
     */
    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        disposables = new CompositeDisposable();
        Log.e("init", "qcd init");
        activity = (BaseActivity) getContext();
        weightAdapter = new SelectWeightAdapter();
        // Three-column grid of model names, with a bottom spacing of 30 passed through the
        // decoration's size map.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        HashMap<String, Integer> spaceSizes = new HashMap<>();
        spaceSizes.put("bottom_decoration", 30);
        rcv_weight.addItemDecoration(new GridSpaceDecoration(spaceSizes));
        rcv_weight.setLayoutManager(manager);
        rcv_weight.setAdapter(weightAdapter);
        // 初始化动画
        initAnimators();
        // Applied once here; the animators only rotate the two faces and never reset this
        // distance.
        setupCameraDistance();
        dayRentDates.clear();
        // 初始化工具列表
        toolsAdapter = new ToolsRentAdapter();
        rcv_tools.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_tools.setAdapter(toolsAdapter);
        // 初始化排放标准
        etEDStandard.setText("不限");
        // 设置月租时间选择器
        setupMonthTimePicker();
        // 设置月租开始日期选择器
        setupMonthStartPicker();
        // 设置日租类型上午时间
        setupAmTimePicker();
        // 设置日租类型下午时间
        setupPmTimePicker();

        setupListeners();
        refreshCartCount();
        // 设置距离搜索
        setupDistancePicker();
        // Removing the movement and key listeners leaves the invoice and address fields as
        // display-only text, filled from activity results; the clicks on their containers open the
        // screens that supply them.
        etInvoice.setMovementMethod(null);
        etInvoice.setKeyListener(null);
        etAddress.setMovementMethod(null);
        etAddress.setKeyListener(null);

        presenter.loadTools();
        presenter.loadCartCount();
    }

    @Override
    public BaseView getView() {
        return asRentCarView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.qcd_rent_car;
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    @Override
    public void showLoading() {
        activity.showLoading();
    }

    /**
     * Shows the models for a new tonnage range with nothing selected; tonnageModel keeps the
     * earlier pick until another item is tapped.
     */
    @Override
    public void showTonnageModels(List<String> tonnageModels) {
        this.weightList = tonnageModels;
        weightAdapter.setSelectedPosition(-1);
        weightAdapter.setData(tonnageModels);
    }

    /**
     * Every presenter message is written into the reckoned-weight field rather than shown as a
     * toast.
     */
    @Override
    public void showMessage(String message) {
        tvReckonedWeight.setText(message);
    }


    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    public QcdRentCarMvpView asRentCarView() {
        return this;
    }

    /**
     * 构建购物车RentCart对象
     */
    public void buildCartRequest() {
        //去0件工具
        Iterator<JsonElement> i = cartRequest.get("tools").getAsJsonArray().iterator();
        // Walks cartRequest's tools array with its iterator so that zero-count entries can be
        // removed during the walk, which changes cartRequest itself. Each kept entry also gets
        // tools_id and tools_name copied from its Id and name keys; for example {Id:7, name:X,
        // count:2} gains tools_id 7 and tools_name X.
        while (i.hasNext()) {
            JsonObject j = (JsonObject) i.next();
            if (j.get("count").getAsInt() == 0) {
                i.remove();
                continue;
            }
            j.addProperty("tools_id", j.get("Id").getAsInt());
            j.addProperty("tools_name", j.get("name").getAsString());
        }
        // Gson maps the edited request onto RentCart by field name; the quote's price object is
        // then attached and the vehicle count is fixed at 1.
        RentCart cart = new Gson().fromJson(cartRequest, RentCart.class);
        cart.setVehicle_num(1);
        cart.setPrice_detail(searchResult.getPrice());
        // A standard name is stored only when a real standard was picked; -1 belongs to the
        // prepended unlimited entry.
        if (standardId != -1)
            cart.setStandard_name(etEDStandard.getText().toString().trim());
        // Round-trips the cart to a JsonObject and replaces cartList with a new one-element array,
        // so only the latest quote is ever ordered.
        JsonObject addCartRequest = JsonUtils.parseJsonObject(JsonUtils.toJson(cart));
        cartList = new JsonArray();
        cartList.add(addCartRequest);
    }

    /**
     * 向服务器请求可用的优惠券列表
     */
    public void requestCoupons() {
        // Same model and address checks as submitRent, so a coupon query goes out only for a
        // chosen model and location.
        if (tonnageModel.isEmpty()) {
            ToastUtil.showToast("请选择型号");
            return;
        }
        if (addressInfo == null) {
            ToastUtil.showToast("请选择作业地址");
            return;
        }
        // Carries part of the search request: model, hire type and region, but no coordinates,
        // distance or extras; the vehicle type id is fixed at 1, as in submitRent.
        JsonObject params = new JsonObject();
        params.addProperty("token", SpUtil.getToken());
        params.addProperty("vehicle_type_id", 1);
        params.addProperty("tonnage_model", tonnageModel);
        params.addProperty("hire_type", hireType);
        params.addProperty("province", addressInfo.get("prov").getAsString());
        params.addProperty("city", addressInfo.get("city").getAsString());
        params.addProperty("area", addressInfo.get("dist").getAsString());

        // Adds the hire dates and times to params, or shows a toast and stops when they are
        // incomplete; the presenter answers through showBrandCoupons.
        if (!validateHireTimes(params)) return;

        presenter.loadBrandCoupons(params);
    }

    /**
     * Built by setupDistancePicker and shown by a click on the search-distance field.
     */
    SinglePicker<Distance> distancePicker;

    /**
     * 设置距离选择控件
     */
    public void setupDistancePicker() {
        // Each option pairs a label with a range value. The last option has range 0, the no-limit
        // choice, and for it showSearchEmpty shows only the inline message with no warning dialog.
        List<Distance> range = new ArrayList<>();
        range.add(new Distance("5公里以内", 5));
        range.add(new Distance("10公里以内", 10));
        range.add(new Distance("20公里以内", 20));
        range.add(new Distance("30公里以内", 30));
        range.add(new Distance("40公里以内", 40));
        range.add(new Distance("50公里以内", 50));
        range.add(new Distance("100公里以内", 100));
        range.add(new Distance("150公里以内", 150));
        range.add(new Distance("200公里以内", 200));
        range.add(new Distance("250公里以内", 250));
        range.add(new Distance("300公里以内", 300));
        range.add(new Distance("不限", 0));
        distancePicker = new SinglePicker((Activity) getContext(), range);
        WindowStyleUtils.applyStyle(distancePicker, getContext());
        // Starts on the first option, 5, which matches the initial value of distanceRange.
        etSearchDistance.setText(range.get(0).getDesc());
        distanceRange = 5;
        distancePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object item) {
                // Label, range and warning text are updated together; the radio buttons in
                // RadioCheckListener also write distanceRange, and whichever path ran last decides
                // what is sent.
                etSearchDistance.setText(range.get(position).getDesc());
                resetQuote();
                distanceRange = range.get(position).getRange();
                distanceDesc = range.get(position).getDesc();
            }
        });
    }

    /**
     * 设置上午时间选择器
     */
    public void setupAmTimePicker() {
        // The start and end wheels list the same slots, and the default selection is the first
        // slot as start and the second as end.
        List<String> firstStart = AuthFlowUtils.buildAmHourSlots(true);
        List<String> firstEnd = AuthFlowUtils.buildAmHourSlots(true);
        amTimePicker = new cn.qqtheme.framework.picker.DoublePicker(activity, firstStart, firstEnd);
        amTimePicker.setCycleDisable(true);
        amTimePicker.setFirstLabel("开始时间", "结束时间");
        amTimePicker.setContentPadding(30, 10);
        amTimePicker.setSelectedIndex(0, 1);
        WindowStyleUtils.applyStyle(amTimePicker, getContext());
        amTimePicker.setOnPickListener((firstSelectedItemIndex, secondSelectedItemIndex) -> {
            // The duration is computed first so the eight-hour check runs before the order check.
            // For example, with 300 afternoon minutes stored, a morning pick of 240 minutes gives
            // 540, which is over 480 and is rejected with a toast.
            long duration = DateUtil.minutesBetween(firstStart.get(firstSelectedItemIndex), firstEnd.get(secondSelectedItemIndex));
            // The total of 480 minutes is eight hours across the morning and afternoon. amDuration
            // is assigned after the checks, and pmDuration comes from the other slot.
            if (duration + pmDuration > 480) {
                ToastUtil.showToast("作业时间不能超过八小时，请重新选择");
                return;
            }
            // Text comparison of the two slot strings; an end equal to the start is rejected as
            // well.
            if (firstStart.get(firstSelectedItemIndex).compareTo(firstEnd.get(secondSelectedItemIndex)) >= 0) {
                ToastUtil.showToast("结束时间应大于开始时间");
                return;
            }
            // Only a pick that passes both checks updates the duration, both clock fields and the
            // text, then invalidates the quote; a rejected pick leaves all of them as they were.
            amDuration = duration;
            amStartTime = firstStart.get(firstSelectedItemIndex);
            amEndTime = firstEnd.get(secondSelectedItemIndex);
            etAmTime.setText(firstStart.get(firstSelectedItemIndex) + "-" + firstEnd.get(secondSelectedItemIndex));
            resetQuote();
        });
    }

    /**
     * 设置月租开始日期选择器
     */
    public void setupMonthStartPicker() {
        //只能选择明天及之后日期作为起始日
        monthStartPicker = new cn.qqtheme.framework.picker.DatePicker(activity);
        monthStartPicker.setAnimationStyle(R.style.AnimBottom);
        monthStartPicker.setUseWeight(true);
        monthStartPicker.setTopPadding(cn.qqtheme.framework.util.ConvertUtils.toPx(getContext(), 10.0F));
        // The calendar is moved to tomorrow, which serves as the lower bound and the default, and
        // then moved one more year for the upper bound; the +1 on each month value converts
        // DateUtil's month to the picker's numbering.
        Calendar startCalender = Calendar.getInstance();
        startCalender.add(Calendar.DAY_OF_MONTH, 1);
        monthStartPicker.setRangeStart(DateUtil.getYear(startCalender), DateUtil.getMonth(startCalender) + 1, DateUtil.getDayOfMonth(startCalender));
        int startYear = DateUtil.getYear(startCalender), startMonth = DateUtil.getMonth(startCalender) + 1,
                startDay = DateUtil.getDayOfMonth(startCalender);
        startCalender.add(Calendar.YEAR, 1);
        //只能选择一年以内时间
        monthStartPicker.setRangeEnd(DateUtil.getYear(startCalender), DateUtil.getMonth(startCalender) + 1, DateUtil.getDayOfMonth(startCalender));
        //默认选择明天
        monthStartPicker.setSelectedItem(startYear, startMonth, startDay);
        monthStartPicker.setResetWhileWheel(false);
        WindowStyleUtils.applyStyle(monthStartPicker, getContext());
        monthStartPicker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Choosing a new start clears the end date, because the end picker's range and
                // default are computed from the start.
                etMonthDate.setText(year + "-" + month + "-" + day);
                etMonthEndDate.setText("");
                resetQuote();
            }
        });
    }

    /**
     * 设置月租结束日期选择器
     */
    public void setupMonthEndPicker() {
        // Reads the start back from its text field in yyyy-MM-dd form; the click handler calls
        // this only once that field is non-empty.
        Date start = DateUtil.parseDateWithFormat(etMonthDate.getText().toString().trim(), "yyyy-MM-dd");
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(start);
        int oldDay = DateUtil.getDayOfMonth(endCal);
        endCal.add(Calendar.MONTH, 1);
        int newDay = DateUtil.getDayOfMonth(endCal);
        monthEndPicker = new cn.qqtheme.framework.picker.DatePicker(activity);
        monthEndPicker.setAnimationStyle(R.style.AnimBottom);
        monthEndPicker.setUseWeight(true);
        monthEndPicker.setTopPadding(cn.qqtheme.framework.util.ConvertUtils.toPx(getContext(), 10.0F));
        // The default end is one month after the start, one day earlier when the month add keeps
        // the same day: a start on day 15 gives day 14 of the next month. When the next month is
        // shorter, Calendar.add clamps the day (day 31 becomes day 30), the two days differ and no
        // day is subtracted.
        if (oldDay == newDay) {
            endCal.add(Calendar.DAY_OF_MONTH, -1);//如果新旧日期的日相同，默认减一天
        }

        // The default end is also the earliest selectable end, and the latest selectable end is
        // one year after it.
        monthEndPicker.setRangeStart(DateUtil.getYear(endCal), DateUtil.getMonth(endCal) + 1, DateUtil.getDayOfMonth(endCal));
        int year = DateUtil.getYear(endCal), month = DateUtil.getMonth(endCal) + 1,
                day = DateUtil.getDayOfMonth(endCal);
        endCal.add(Calendar.YEAR, 1);
        //只能选择一年以内时间
        monthEndPicker.setRangeEnd(DateUtil.getYear(endCal), DateUtil.getMonth(endCal) + 1, DateUtil.getDayOfMonth(endCal));
        //默认选择一个月后
        monthEndPicker.setSelectedItem(year, month, day);
        monthEndPicker.setResetWhileWheel(false);
        WindowStyleUtils.applyStyle(monthEndPicker, getContext());
        monthEndPicker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                etMonthEndDate.setText(year + "-" + month + "-" + day);
                resetQuote();
            }
        });
        // Unlike the other pickers, this one is rebuilt and shown on every click, so it always
        // reflects the current start date.
        monthEndPicker.show();
    }


    /**
     * 设置下午时间选择器
     */
    public void setupPmTimePicker() {
        // Same pattern as the morning picker, built from the slot list returned for false where
        // the morning picker passes true.
        List<String> firstStart = AuthFlowUtils.buildAmHourSlots(false);
        List<String> firstEnd = AuthFlowUtils.buildAmHourSlots(false);
        pmTimePicker = new cn.qqtheme.framework.picker.DoublePicker(activity, firstStart, firstEnd);
        pmTimePicker.setCycleDisable(true);
        pmTimePicker.setFirstLabel("开始时间", "结束时间");
        pmTimePicker.setContentPadding(30, 10);
        pmTimePicker.setSelectedIndex(0, 1);
        WindowStyleUtils.applyStyle(pmTimePicker, getContext());
        pmTimePicker.setOnPickListener((firstSelectedItemIndex, secondSelectedItemIndex) -> {
            // For example, with 240 morning minutes stored, an afternoon pick of 300 minutes gives
            // 540 and is rejected, leaving pmDuration, the clock fields and the text unchanged.
            long duration = DateUtil.minutesBetween(firstStart.get(firstSelectedItemIndex), firstEnd.get(secondSelectedItemIndex));
            // This is the same eight-hour limit as the morning slot. pmDuration is assigned after
            // the checks, and amDuration comes from the morning slot.
            if (amDuration + duration > 480) {
                ToastUtil.showToast("作业时间不能超过八小时，请重新选择");
                return;
            }
            if (firstStart.get(firstSelectedItemIndex).compareTo(firstEnd.get(secondSelectedItemIndex)) >= 0) {
                ToastUtil.showToast("结束时间应大于开始时间");
                return;
            }
            pmDuration = duration;
            pmStartTime = firstStart.get(firstSelectedItemIndex);
            pmEndTime = firstEnd.get(secondSelectedItemIndex);
            etPmTime.setText(firstStart.get(firstSelectedItemIndex) + "-" + firstEnd.get(secondSelectedItemIndex));
            resetQuote();
        });
    }

    /**
     * 设置月租时间选择器
     */
    public void setupMonthTimePicker() {
        // Supplies the single start time used by night-shift month rent; validateHireTimes applies
        // it to both the first and the last date.
        List<String> everyTime = AuthFlowUtils.buildAllHourSlots();
        // With no slots, a toast is shown and the picker is not created.
        if (everyTime.isEmpty()) {
            ToastUtil.showToast("没有数据");
            return;
        }
        monthTimePicker = new SinglePicker(activity, everyTime);
        WindowStyleUtils.applyStyle(monthTimePicker, getContext());
        monthTimePicker.setOnItemPickListener((position, item) -> {
            etMonthTime.setText("" + item);
            resetQuote();
        });
    }

    /**
     * 估重
     */
    public void submitReckon() {
        // Each of the six inputs must be non-empty; they are checked in form order, the first
        // missing one is reported, and only after all pass are they parsed.
        String chang = etChang.getText().toString().trim();
        if (chang.isEmpty()) {
            ToastUtil.showToast("请输入长度");
            return;
        }
        String kuan = etKuan.getText().toString().trim();
        if (kuan.isEmpty()) {
            ToastUtil.showToast("请输入宽度");
            return;
        }
        String gao = etGao.getText().toString().trim();
        if (gao.isEmpty()) {
            ToastUtil.showToast("请输入高度");
            return;
        }
        String weight = etWeight.getText().toString().trim();
        if (weight.isEmpty()) {
            ToastUtil.showToast("请输入货物吨位");
            return;
        }
        String height = etHeight.getText().toString().trim();
        if (height.isEmpty()) {
            ToastUtil.showToast("请输入臂长");
            return;
        }
        String r_min_r_max = etRMinRMax.getText().toString().trim();
        if (r_min_r_max.isEmpty()) {
            ToastUtil.showToast("请输入工作幅度");
            return;
        }

        // Double.parseDouble throws NumberFormatException for text that is not a number, because
        // the checks above test only for emptiness. The six values go to the presenter's
        // submitRent, which is a different call from this class's submitRent.
        JsonObject params = new JsonObject();
        params.addProperty("length", Double.parseDouble(chang));
        params.addProperty("width", Double.parseDouble(kuan));
        params.addProperty("height", Double.parseDouble(gao));
        params.addProperty("work_t", Double.parseDouble(weight));
        params.addProperty("work_l", Double.parseDouble(height));
        params.addProperty("work_r", Double.parseDouble(r_min_r_max));

        presenter.submitRent(params);
    }

    /**
     * Wires every input; most handlers store a value and call resetQuote. The weight and tools
     * adapters must already exist, because their listeners are attached here.
     */
    public void setupListeners() {
        etSearchDistance.setOnClickListener(v -> {
            distancePicker.show();
        });
        // 0-100
        tvUnder100.setOnClickListener(v -> {
            // Each range button loads the models in its range and flips to the model grid.
            applyWeightRange(0, 100);
        });
        tv100To200.setOnClickListener(v -> {
            applyWeightRange(100, 200);
        });
        tv200To300.setOnClickListener(v -> {
            applyWeightRange(200, 300);
        });
        tvUp300.setOnClickListener(v -> {
            // The top range uses 10000 as its upper bound.
            applyWeightRange(300, 10000);
        });


        // Flips to the back face with the reckoning panel instead of the model grid; the panel
        // swap and isFrontShowing are set before the animators start, so the end listener hides
        // the correct face.
        tvToReckonWeight.setOnClickListener(v -> {
            frontToBackAnimator.setTarget(clFront);
            backToFrontAnimator.setTarget(clBack);
            clSelWeight.setVisibility(View.GONE);
            clReckonWeight.setVisibility(View.VISIBLE);
            isFrontShowing = false;
            frontToBackAnimator.start();
            backToFrontAnimator.start();
        });

        tvBack.setOnClickListener(v -> showWeightPanel());
        tvWeightBack.setOnClickListener(v -> showWeightPanel());
        weightAdapter.setOnWeightSelectedListener(new SelectWeightAdapter.OnWeightSelectedListener() {
            @Override
            public void onWeightSelected(int position) {
                // The model text is stored whole as tonnageModel, and the integer before the first
                // 吨 becomes weightValue: an entry "350吨" gives 350, which shows the super-lift and
                // tower rows. Integer.parseInt throws if that prefix is not an integer.
                tonnageModel = weightList.get(position);
                String weight = weightList.get(position);
                weightValue = Integer.parseInt(weight.split("吨")[0]);
                if (weightValue >= 300) {
                    clSuperUp.setVisibility(View.VISIBLE);
                    clTowerCondition.setVisibility(View.VISIBLE);
                } else {
                    clSuperUp.setVisibility(View.GONE);
                    clTowerCondition.setVisibility(View.GONE);
                }
                resetQuote();
            }
        });

        // One handler class with a new instance per button; it dispatches on the button id.
        rb_day.setOnCheckedChangeListener(new RadioCheckListener());
        rb_month.setOnCheckedChangeListener(new RadioCheckListener());

        // 指挥需求
        rb_commander_need.setOnCheckedChangeListener(new RadioCheckListener());
        rb_commander_unneed.setOnCheckedChangeListener(new RadioCheckListener());
        // 夜班需求
        rb_night_shift_need.setOnCheckedChangeListener(new RadioCheckListener());
        rb_night_shift_unneed.setOnCheckedChangeListener(new RadioCheckListener());
        // 超起
        rb_superup_need.setOnCheckedChangeListener(new RadioCheckListener());
        rb_superup_unneed.setOnCheckedChangeListener(new RadioCheckListener());
        // 塔况
        rb_tower_condition_need.setOnCheckedChangeListener(new RadioCheckListener());
        rb_tower_condition_unneed.setOnCheckedChangeListener(new RadioCheckListener());

        // 距离范围
        rb_10.setOnCheckedChangeListener(new RadioCheckListener());
        rb_20.setOnCheckedChangeListener(new RadioCheckListener());
        rb_30.setOnCheckedChangeListener(new RadioCheckListener());
        rb_40.setOnCheckedChangeListener(new RadioCheckListener());
        rb_50.setOnCheckedChangeListener(new RadioCheckListener());
        rb_100.setOnCheckedChangeListener(new RadioCheckListener());
        rb_150.setOnCheckedChangeListener(new RadioCheckListener());
        rb_200.setOnCheckedChangeListener(new RadioCheckListener());
        rb_250.setOnCheckedChangeListener(new RadioCheckListener());
        rb_300.setOnCheckedChangeListener(new RadioCheckListener());
        rb_no_distance.setOnCheckedChangeListener(new RadioCheckListener());

        // 点击日期选择按钮
        etMonthDate.setOnClickListener(v -> {
            monthStartPicker.show();
        });
        etMonthEndDate.setOnClickListener(v -> {
            // The end date needs a start date, because its picker is built from it.
            if (etMonthDate.getText().toString().trim().isEmpty()) {
                ToastUtil.showToast("请先选择作业开始日期");
                return;
            }
            setupMonthEndPicker();
        });
        // 点击时间选择按钮
        etMonthTime.setOnClickListener(v -> {
            monthTimePicker.show();
        });
        etAmTime.setOnClickListener(v -> {
            amTimePicker.show();
        });
        etPmTime.setOnClickListener(v -> {
            pmTimePicker.show();
        });
        tvSureRent.setOnClickListener(v -> {
            submitRent(0);
        });
        tvAddCart.setOnClickListener(v -> {
            // Sign-order quotes cannot go to the cart; the button shows a toast and stops there.
            if (orderPayType == 1) {
                ToastUtils.showShort(getContext().getString(R.string.can_not_add_to_cart));
                return;
            }
            submitRent(1);
        });
        tvSubmit.setOnClickListener(view -> {
            submitOrder();
        });
        // 点击购物车
        cl_shoppingcart.setOnClickListener(view -> {
            // Opens the cart screen; the badge count is refreshed separately through the
            // refreshCartNumber event or onAddToCartSuccess.
            IntentHelper helper = IntentHelper.from(getContext());
            helper.setTargetActivity(RentCartActivity.class);
            helper.start();
        });
        // 点击地图
        rlAddress.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), AddressMapActivity.class);
            // The map and history screens both use request code 99; onActivityResult branches on
            // the result code, where 99 means an address came back.
            getFragment().startActivityForResult(intent, 99);
        });
        // 点击历史地址
        tvHistoryAddress.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), HistoryAddressActivity.class);
            getFragment().startActivityForResult(intent, 99);
        });
        // 查看价格明细
        tvPriceDetail.setOnClickListener(view -> {
            // Stamps the current pay type onto the quote's price before passing it to the detail
            // screen.
            searchResult.getPrice().setOrderPayType(orderPayType);
            IntentHelper from = IntentHelper.from(getContext());
            from.put2(searchResult.getPrice());
            from.setTargetActivity(PriceDetailActivity.class);
            from.start();
        });
        // 点击车辆估重
        tvReckon.setOnClickListener(view -> {
            submitReckon();
        });

        (etAmTime).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Swaps the arrow for a delete icon while the morning field has text; the
                // afternoon watcher below does the same with its own pair of icons.
                if (!s.toString().isEmpty()) {
                    ivRight5.setVisibility(View.GONE);
                    ivDelete5.setVisibility(View.VISIBLE);
                } else {
                    ivRight5.setVisibility(View.VISIBLE);
                    ivDelete5.setVisibility(View.GONE);
                }
            }
        });

        (etPmTime).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    ivRight6.setVisibility(View.GONE);
                    ivDelete6.setVisibility(View.VISIBLE);
                } else {
                    ivRight6.setVisibility(View.VISIBLE);
                    ivDelete6.setVisibility(View.GONE);
                }
            }
        });

        ivDelete5.setOnClickListener(v -> {
            // Clearing a slot empties its text and zeroes its duration, so it no longer counts
            // toward the eight-hour total; amStartTime keeps its old value but is not sent while
            // the text is empty.
            etAmTime.setText("");
            amDuration = 0;
            resetQuote();
        });

        ivDelete6.setOnClickListener(v -> {
            etPmTime.setText("");
            pmDuration = 0;
            resetQuote();
        });
        // 选择发票
        llInvoice.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), HistoryBillActivity.class);
            // Request code 98; the invoice screen's result code 98 is handled in onActivityResult.
            getFragment().startActivityForResult(intent, 98);
        });
        // 工具点击事件
        toolsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_minus:
                        // Minus stops at zero with a toast, and plus has no upper bound.
                        // Zero-count tools are still sent with the search but dropped from the
                        // cart by buildCartRequest.
                        if (toolsAdapter.getItem(position).getCount() == 0) {
                            ToastUtils.showShort("数量不能再减少了");
                            return;
                        }
                        toolsAdapter.getItem(position).setCount(toolsAdapter.getItem(position).getCount() - 1);
                        toolsAdapter.notifyDataSetChanged();
                        resetQuote();
                        break;
                    case R.id.btn_plus:
                        toolsAdapter.getItem(position).setCount(toolsAdapter.getItem(position).getCount() + 1);
                        toolsAdapter.notifyDataSetChanged();
                        resetQuote();
                        break;
                }
            }
        });
        // 点击展开工具列表
        clTools.setOnClickListener(v -> {
            // Toggles the tool list and its arrow icon; the state is kept only in toolsExpanded.
            toolsExpanded = !toolsExpanded;
            rcv_tools.setVisibility(toolsExpanded ? View.VISIBLE : View.GONE);
            ivTools.setImageResource(toolsExpanded ? R.drawable.up : R.drawable.down);
        });


        // 支付类型
        rg_pay_type.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_immediately) {
                // Pay immediately sets the day adapter's mode back to 0 and invalidates the quote.
                orderPayType = 0;
                dayDateAdapter.setMode(orderPayType);
                resetQuote();
            } else if (checkedId == R.id.rb_sign_order) {
                // orderPayType is set to 1 before the checks. With more than one rent day, the
                // immediately button is checked again, which reruns this listener and sets it back
                // to 0; with one day, the user's sign-order permission is checked first.
                orderPayType = 1;
                if (dayDateAdapter.getData().size() > 1) {
                    ToastUtils.showShort(getContext().getString(R.string.sign_one_day));
                    RadioButton immediately = rg_pay_type.findViewById(R.id.rb_immediately);
                    immediately.setChecked(true);
                } else {
                    BaseActivity activity = (BaseActivity) getContext();
                    checkSignAuth(activity, disposables, true);
                }
            }
        });
        // 排放标准
        etEDStandard.setOnClickListener(v -> {
            // Standards are loaded on every tap; the presenter answers through
            // showDischargeStandards.
            presenter.loadDischargeStandards();
        });
        // 点击优惠券
        etCoupon.setOnClickListener(v -> {
            requestCoupons();
        });
    }

    /**
     * 当用户点击按钮触发重新询价的widget，都调用这里
     */
    public void resetQuote() {
        // Hides the quote, shows the quote button again and forgets the coupon, so a coupon must
        // be picked again before the next submitRent passes its brandId check.
        llSearchResult.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
        tvSureRent.setVisibility(View.VISIBLE);
        brandId = -1;       //重置优惠券id
        etCoupon.setText("");
    }

    /**
     * 重置搜索结果变量
     */
    public void resetSearchResult() {
        // Hides the quote in the same way as resetQuote but keeps brandId and the coupon text; the
        // coupon picker uses it so its own choice survives.
        llSearchResult.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
        tvSureRent.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新购物车数量
     */
    public void refreshCartCount() {
        // Refreshes the stored user through UserManager, then shows the user's count on the cart
        // badge; a missing user or a count of 0 hides the badge.
        BaseActivity baseActivity = (BaseActivity) getContext();
        UserManager.refreshUserInfoAndFinish(baseActivity, disposables, new UserManager.RefreshCallback() {
            @Override
            public void onRefreshed() {
                User user = SpUtil.getUser();
                if (user == null) {
                    tvCartNumber.setText("0");
                    tvCartNumber.setVisibility(View.GONE);
                } else {
                    int cartSize = user.getCount();
                    tvCartNumber.setText(cartSize + "");
                    tvCartNumber.setVisibility(cartSize == 0 ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * 切换回选择型号面板
     */
    public void showWeightPanel() {
        // Reverse flip: the back face rotates out and the front face rotates in, and
        // isFrontShowing true makes the end listener hide the back face.
        frontToBackAnimator.setTarget(clBack);
        backToFrontAnimator.setTarget(clFront);
        isFrontShowing = true;
        frontToBackAnimator.start();
        backToFrontAnimator.start();
    }

    /**
     * 生成订单
     */
    public void submitOrder() {
        // Copies the tax, express fee, invoice choice and pay type from the current quote and
        // state next to cartList.
        JsonObject params = new JsonObject();
        params.add("cartList", cartList);
        params.addProperty("taxMoney", searchResult.getTaxMoney());
        params.addProperty("taxPoint", searchResult.getTaxPoint());
        params.addProperty("expressFee", searchResult.getExpressFee());
        params.addProperty("isInvoice", invoiceType);
        params.addProperty("invoiceId", invoiceId);
        params.addProperty("orderType", orderPayType);
        // The quote is hidden before leaving, so returning to this screen shows the quote button;
        // cartList itself is not cleared.
        resetQuote();
        IntentHelper from = IntentHelper.from(getContext());
        from.put2(params);
        from.setTargetActivity(ConfirmOrderActivity.class);
        from.start();
    }

    /**
     * 事件总线
     */
    //region MessageEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Only the refreshCartNumber message is handled; any other message is ignored.
        if (messageEvent.getMessage().equals("refreshCartNumber")) {
            refreshCartCount();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //endregion

    /**
     * 展示可用的优惠券
     */
    @Override
    public void showBrandCoupons(List<BrandCoupon> couponList) {
        // A new picker is built for every response; picking stores the brand id and hides the old
        // quote through resetSearchResult, which keeps the new coupon.
        SinglePicker<BrandCoupon> couponPicker = new SinglePicker<>((Activity) getContext(), couponList);
        WindowStyleUtils.applyStyle(couponPicker, getContext());
        couponPicker.setOnItemPickListener((position, item) -> {
            etCoupon.setText(couponList.get(position).toString());
            brandId = couponList.get(position).getBrandId();
            resetSearchResult();
        });
        couponPicker.show();
    }

    /**
     * 提示立即还款
     */
    @Override
    public void showNoRentCar() {
        // The dialog is built with false, as are the WarnDialog and ConfirmDialogWithOperation
        // below, and only its confirm button starts the bill account screen.
        ConfirmDialog dialog = new ConfirmDialog(getContext(), "立即还款", false);
        dialog.setContent(getContext().getString(R.string.bill_overdue_tips));
        dialog.setTitle(getContext().getString(R.string.bill_overdue_tips_1));
        dialog.setOnButtonClickListener(view -> {
            if (view.getId() == R.id.tv_sure) {
                ActivityUtils.startActivity(BillAccountActivity.class);
            }
        });
        dialog.show();
    }


    /**
     * 展示搜索结果
     */
    @Override
    public void showSearchResult(SearchResultWithRentCar searchResult) {
        // Before the quote is stored, its price gets the hire type and a freight list holding its
        // single vehicle; the cart loop below reads vehicle ids from that list.
        searchResult.getPrice().setHireType(hireType);
        List<FreightInfo> freightInfoList = new ArrayList<>();
        freightInfoList.add(searchResult.getVehiclle());
        searchResult.getPrice().setFreightInfoList(freightInfoList);
        this.searchResult = searchResult;
        // The total adds the price, freight, tax and express fee; for example 1000 + 200 + 60 + 15
        // is shown as 1275.00.
        double totalPrice = searchResult.getPrice().getTotalMoney() + searchResult.getVehiclle().getFreight_money() + searchResult.getTaxMoney() + searchResult.getExpressFee();
        tvTotalAmount.setText(AppUtils.formatTwoDecimals(totalPrice));
        llSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setVisibility(View.GONE);
        clPriceDetail.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.VISIBLE);
        tvSureRent.setVisibility(View.GONE);

        // The down-payment row appears only for pay immediately with a positive down payment; its
        // figure replaces the total price with the down payment and adds the same fees.
        groupDownPayment.setVisibility(orderPayType == 0 && searchResult.getPrice().getDownPayment() > 0 ? View.VISIBLE : View.GONE);
        double totalDPPrice = searchResult.getPrice().getDownPayment() + searchResult.getVehiclle().getFreight_money() + searchResult.getTaxMoney() + searchResult.getExpressFee();
        tvDownPayment.setText("¥" + AppUtils.formatTwoDecimals(totalDPPrice));
        // buildCartRequest needs this.searchResult, assigned above, and cartRequest from the
        // submitRent call that started this search.
        buildCartRequest();
        // The one cart entry is read back as RentCart beans, given vehicle ids and bonus points
        // from its price detail, and sent for coupon info; the answer comes back through
        // showCouponInfo.
        List<RentCart> payCartList = new Gson().fromJson(cartList, new TypeToken<List<RentCart>>() {
        }.getType());
        for (RentCart cart : payCartList) {
            List<RentCart.VehicleIds> ids = new ArrayList<>();
            List<FreightInfo> infoList = cart.getPrice_detail().getFreightInfoList();
            for (FreightInfo info : infoList) {
                ids.add(new RentCart.VehicleIds(info.getId(), info.getPartner_id()));
            }
            cart.setVehicle_ids(ids);
            cart.setAgent_bonus_point(cart.getPrice_detail().getBonusPoint());
        }
        presenter.loadCouponInfo(payCartList);
    }

    /**
     * 当周围无吊车时，提示修改搜索范围
     */
    @Override
    public void showSearchEmpty() {
        // The result area turns into a status line, and the price block stays hidden.
        llSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setText("抱歉没有搜索到符合要求的车辆");
        clPriceDetail.setVisibility(View.GONE);
        // With distanceRange 0, the no-limit choice, only the inline message appears; otherwise a
        // dialog quotes distanceDesc as the range that found nothing.
        if (distanceRange != 0) {
            WarnDialog dialog = new WarnDialog(getContext(), false);
            dialog.setButtonText("知道了");
            dialog.setContent("\"" + distanceDesc + "\"" + getContext().getString(R.string.search_empty));
            dialog.show();
        }
    }

    /**
     * 隐藏搜索结果
     */
    @Override
    public void hideSearchResult() {
        llSearchResult.setVisibility(View.GONE);
    }

    /**
     * 正在搜索提示
     */
    @Override
    public void showSearching() {
        // Reuses the result area as a status line and hides the price block until a result or an
        // empty answer arrives.
        llSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setText("正在为您搜索车辆，请稍后...");
        clPriceDetail.setVisibility(View.GONE);
    }

    /**
     * 清除当前距离分组以外的选项
     */
    public void clearDistanceChecks(int currentGroupId) {
        // The distance radios sit in six separate RadioGroups, so checking one does not uncheck
        // the others by itself; this clears every group except the caller's.
        if (R.id.rg_search_distance1 != currentGroupId) rg_search_distance1.clearCheck();
        if (R.id.rg_search_distance2 != currentGroupId) rg_search_distance2.clearCheck();
        if (R.id.rg_search_distance3 != currentGroupId) rg_search_distance3.clearCheck();
        if (R.id.rg_search_distance4 != currentGroupId) rg_search_distance4.clearCheck();
        if (R.id.rg_search_distance5 != currentGroupId) rg_search_distance5.clearCheck();
        if (R.id.rg_search_distance6 != currentGroupId) rg_search_distance6.clearCheck();
    }

    /**
     * 显示可选工具列表
     */
    @Override
    public void showTools(List<Tools> tools) {
        // The tools section is hidden when the list is empty.
        toolsAdapter.replaceData(tools);
        clTools.setVisibility(tools.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 添加到购物车
     */
    @Override
    public void onAddToCartSuccess() {
        //添加成功之后更新购物车数量
        refreshCartCount();
    }

    /**
     * @param type 0询价 1添加到购物车
     */
    public void submitRent(int type) {
        // Checks run in order: model, address, hire times, then coupon; the first failure shows a
        // toast and returns before any request is sent.
        if (tonnageModel.isEmpty()) {
            ToastUtil.showToast("请选择型号");
            return;
        }
        if (addressInfo == null) {
            ToastUtil.showToast("请选择作业地址");
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("token", SpUtil.getToken());
        params.addProperty("vehicle_type_id", 1);
        params.addProperty("tonnage_model", tonnageModel);
        params.addProperty("hire_type", hireType);
        params.addProperty("province", addressInfo.get("prov").getAsString());
        params.addProperty("city", addressInfo.get("city").getAsString());
        params.addProperty("area", addressInfo.get("dist").getAsString());
        params.addProperty("longitude", addressInfo.get("longitude").getAsString());
        params.addProperty("latitude", addressInfo.get("latitude").getAsString());
        params.addProperty("address", addressInfo.get("address").getAsString());
        params.addProperty("distance_range", distanceRange);
        params.addProperty("is_commander", isCommander);
        params.addProperty("other_demand", etRemark.getText().toString().trim());
        params.addProperty("location", etAddressDetail.getText().toString().trim());
        params.addProperty("isInvoice", invoiceType);
        // The super-lift and tower flags are sent only for models of 300 or more, the same cut
        // that shows their rows.
        if (weightValue >= 300) {
            params.addProperty("is_superlift", isSuperLift);
            params.addProperty("is_takuang", isTakuang);
        }
        if (!validateHireTimes(params)) return;
        // A coupon is required even to get a quote, so requestCoupons and a pick in
        // showBrandCoupons must come first.
        if (brandId == -1) {
            ToastUtil.showToast("请选择优惠券");
            return;
        }
        params.addProperty("brand_id", brandId);
        //region 工具类
        Gson toJson = new Gson();
        // Tool beans are serialized and reparsed into a JsonArray so they can sit inside params;
        // zero-count tools are included.
        String json = toJson.toJson(toolsAdapter.getData());
        params.add("tools", (JsonArray) toJson.fromJson(json, JsonArray.class));
        //endregion
        // 支付方式
        params.addProperty("order_pay_type", orderPayType);
        if (standardId != -1) params.addProperty("effluent_discharge_standard", standardId);
        // Stored for buildCartRequest, which turns it into the cart after a successful search.
        cartRequest = params;
        System.out.println(params.toString());
        // type 0 searches for a quote, and any other value adds to the cart.
        if (type == 0) presenter.searchRentCar(params);
        else presenter.addToCart(params);
    }

    /**
     * 选择排放标准
     */
    @Override
    public void showDischargeStandards(List<EffluentDischargeStandard> dischargeStandardList) {
        // Prepends the unlimited entry with id -1 to the passed list, so picking it resets
        // standardId to -1 and no standard is sent.
        dischargeStandardList.add(0, new EffluentDischargeStandard(-1, "不限"));
        standardPicker = new SinglePicker<>((Activity) getContext(), dischargeStandardList);
        WindowStyleUtils.applyStyle(standardPicker, getContext());
        standardPicker.setOnItemPickListener((position, standard) -> {
            // The field text is set before standardId, and buildCartRequest later copies that text
            // as the standard name.
            etEDStandard.setText(dischargeStandardList.get(position).getName());
            resetQuote();
            standardId = dischargeStandardList.get(position).getId();
        });
        standardPicker.show();
    }

    /**
     * 针对选择签单付款的校验逻辑
     */
    public void checkSignAuth(BaseActivity baseActivity, CompositeDisposable disposables, boolean refreshUserInfo) {
        // Loads user info, then allows sign order only when sign_order_identify_state is 1.
        // Otherwise it checks pay immediately again, which reruns the pay-type listener and sets
        // orderPayType back to 0, and starts the sign-order check flow.
        UserManager.fetchUserInfo(baseActivity, disposables, refreshUserInfo, new UserManager.UserInfoCallback() {
            @Override
            public void onUserInfoLoaded() {
                if (SpUtil.getUser().getSign_order_identify_state() != 1) {
                    RadioButton immediately = rg_pay_type.findViewById(R.id.rb_immediately);
                    immediately.setChecked(true);
                    AuthFlowUtils.checkSignOrderState(baseActivity);
                } else {
                    dayDateAdapter.setMode(orderPayType);
                    resetQuote();
                }
            }
        });
    }

    /**
     * 按吨位范围加载型号并翻到型号面板
     */
    public void applyWeightRange(int start, int end) {
        // Requests the models in the range, which arrive in showTonnageModels, and flips to the
        // back face with the model grid showing instead of the reckoning panel.
        presenter.loadTonnageModels(start, end);
        frontToBackAnimator.setTarget(clFront);
        backToFrontAnimator.setTarget(clBack);
        clSelWeight.setVisibility(View.VISIBLE);
        clReckonWeight.setVisibility(View.GONE);
        isFrontShowing = false;
        frontToBackAnimator.start();
        backToFrontAnimator.start();
    }

    /**
     * 处理地址和发票的选择结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("======in onActivityResult========");
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code: 99 carries addressInfo as a JSON string and 98 an invoice
        // choice; both branches expect data and its extras to be present.
        if (resultCode == 99) {
            String extras = data.getExtras().getString("addressInfo");
            addressInfo = new JsonParser().parse(extras).getAsJsonObject();
            String address = addressInfo.get("address").getAsString();
            etAddress.setText(address);
            resetQuote();
        } else if (resultCode == 98) {
            resetQuote();
            Bundle bundle = data.getExtras();
            // isInvoice 0 means no invoice; 1 builds a label from the invoice kind and company
            // name and records the invoice id.
            invoiceType = bundle.getInt("isInvoice");
            if (invoiceType == 0) {
                etInvoice.setText("\u672c\u6b21\u4e0d\u5f00\u5177\u53d1");
            } else if (invoiceType == 1) {
                String invoiceType1 = bundle.getInt("type") == 0 ? "纸质增值税普通发票" : "纸质增值税专用发票";
                String coName = bundle.getString("coName");
                invoiceId = bundle.getLong("id");
                etInvoice.setText(invoiceType1 + "-" + coName);
            }
        }
    }

    /**
     * 初始化日租日期列表
     */
    @Override
    public void showCartCount(int option) {
        // Builds the day-rent date list: the adapter takes option as its day count, any date edit
        // invalidates the quote, and one empty date is appended. Each call creates a new adapter
        // and appends another entry to dayRentDates.
        dayDateAdapter = new DayRentDateAdapter();
        dayDateAdapter.setDataChangeListener(new DayRentDateAdapter.OnDateChangedListener() {
            @Override
            public void onDateChanged() {
                resetQuote();
            }
        });
        dayDateAdapter.setDayCount(option);
        rcv_day_date.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_day_date.setAdapter(dayDateAdapter);
        dayRentDates.add(new DayRentDate());
        dayDateAdapter.setData(dayRentDates);
    }

    /**
     * 展示优惠券信息，有税费或快递费时提示确认
     */
    @Override
    public void showCouponInfo(CouponInfo info) {
        // The button reads differently when hasCoupon is 1 and the coupon amount is positive.
        if (info.getHasCoupon() == 1 && info.getCouponAmount() > 0.0) {
            tvSubmit.setText("领券下单");
        } else {
            tvSubmit.setText("立即下单");
        }
        // When there is tax or an express fee, the user must confirm those charges: confirm calls
        // submitOrder directly and cancel drops the quote. Without them no dialog appears, and the
        // submit button is tapped instead.
        if (searchResult.getTaxMoney() + searchResult.getExpressFee() > 0.0) {
            ConfirmDialogWithOperation dialog = new ConfirmDialogWithOperation(getContext(), "继续下单", false);
            dialog.setContent("此订单将产生发票税金" + AppUtils.formatTwoDecimals(searchResult.getTaxMoney())
                    + "元，快递费" + AppUtils.formatTwoDecimals(searchResult.getExpressFee())
                    + "元，是否继续下单？");
            if (info.getHasCoupon() == 1 && info.getCouponAmount() > 0.0) {
                dialog.setConfirmText("领券下单");
            } else {
                dialog.setConfirmText("立即下单");
            }
            dialog.setOnButtonClickListener(view -> {
                if (view.getId() == R.id.tv_sure) {
                    submitOrder();
                } else if (view.getId() == R.id.tv_cancel) {
                    resetQuote();
                }
            });
            dialog.show();
        }
    }

    /**
     * Adds the hire times to params and returns true, or shows a toast and returns false. Entries
     * added before a failing check stay in params, and every caller stops on false.
     */
    public boolean validateHireTimes(JsonObject params) {
        //region 时间信息
        if (hireType == 0) {//日租
            List hireTimes = dayDateAdapter.getData();
            System.out.println(new Gson().toJson(hireTimes) + "=========list");
            // Day rent: adapter rows pass through Gson, which leaves unset fields out by default,
            // so a null get below means that time was not chosen.
            String json = new Gson().toJson(hireTimes);
            JsonArray hire_times = new JsonParser().parse(json).getAsJsonArray();
            for (int i = 0; i < hire_times.size(); i++) {
                JsonObject time = hire_times.get(i).getAsJsonObject();
                // The first and last days each need a morning or afternoon start, while days in
                // between may be empty; a single row is both first and last.
                if (i == 0 || i == hire_times.size() - 1) {
                    if (time.get("amBeginTime") == null && time.get("pmBeginTime") == null) {
                        ToastUtil.showToast("第一天或最后一天的作业时间不能都为空");
                        return false;
                    }
                }
                // Present times are widened to full timestamps: workDate D with amBeginTime T
                // becomes "D T:00". A set begin time is taken to mean its end time and workDate
                // are also set.
                if (time.get("amBeginTime") != null) {
                    time.addProperty("amBeginTime", time.get("workDate").getAsString() + " " + time.get("amBeginTime").getAsString() + ":00");
                    time.addProperty("amEndTime", time.get("workDate").getAsString() + " " + time.get("amEndTime").getAsString() + ":00");
                }
                if (time.get("pmBeginTime") != null) {
                    time.addProperty("pmBeginTime", time.get("workDate").getAsString() + " " + time.get("pmBeginTime").getAsString() + ":00");
                    time.addProperty("pmEndTime", time.get("workDate").getAsString() + " " + time.get("pmEndTime").getAsString() + ":00");
                }
            }
            params.add("hire_times", hire_times);
        } else {
            // is_night is always sent in month mode, before any check.
            params.addProperty("is_night", isNightShift);
            String month_begin_date = etMonthDate.getText().toString().trim();
            if (month_begin_date.isEmpty()) {
                ToastUtil.showToast("请选择作业开始日期");
                return false;
            }
            String month_end_date = etMonthEndDate.getText().toString().trim();
            if (month_end_date.isEmpty()) {
                ToastUtil.showToast("请选择作业结束日期");
                return false;
            }

            if (isNightShift) {
                String month_begin_time = etMonthTime.getText().toString();
                if (month_begin_time.isEmpty()) {
                    ToastUtil.showToast("请选择作业开始时间");
                    return false;
                }
                // Night shift uses one clock time on both dates: start S, end E and time T give "S
                // T:00" and "E T:00".
                params.addProperty("month_begin_time", month_begin_date + " " + month_begin_time + ":00");
                params.addProperty("month_end_time", month_end_date + " " + month_begin_time + ":00");
            } else {
                // Day shift sends midnight bounds plus one hire_time object on the start date,
                // holding whichever of the morning and afternoon slots have text.
                params.addProperty("month_begin_time", month_begin_date + " " + "00:00:00");
                params.addProperty("month_end_time", month_end_date + " " + "00:00:00");

                String amTime = etAmTime.getText().toString().trim();
                String pmTime = etPmTime.getText().toString().trim();
                if (amTime.isEmpty() && pmTime.isEmpty()) {
                    ToastUtil.showToast("上午时间和下午时间不能都为空");
                    return false;
                }
                JsonObject hireTime = new JsonObject();
                hireTime.addProperty("workDate", month_begin_date);
                if (!amTime.isEmpty()) {
                    hireTime.addProperty("amBeginTime", month_begin_date + " " + amStartTime + ":00");
                    hireTime.addProperty("amEndTime", month_begin_date + " " + amEndTime + ":00");
                }
                if (!pmTime.isEmpty()) {
                    hireTime.addProperty("pmBeginTime", month_begin_date + " " + pmStartTime + ":00");
                    hireTime.addProperty("pmEndTime", month_begin_date + " " + pmEndTime + ":00");
                }

                params.add("hire_time", hireTime);
            }
        }
        //endregion
        return true;
    }

    /**
     * 选择日租月租，和不同选项的处理
     */
    class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Each case acts only when isChecked is true, so the unchecking of the sibling button
            // is ignored.
            switch (buttonView.getId()) {
                case R.id.rb_day:
                    if (isChecked) {
                        rlDayDate.setVisibility(View.VISIBLE);
                        llMonthDate.setVisibility(View.GONE);
                        clNightShift.setVisibility(View.GONE);
                        hireType = 0;
                        resetQuote();
                    }
                    break;
                case R.id.rb_month:
                    // Month rent shows the night-shift choice, and shows the morning and afternoon
                    // row only while night shift is off.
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
                        resetQuote();
                    }
                    break;
                case R.id.rb_commander_need:
                    if (isChecked) {
                        isCommander = true;
                        resetQuote();
                    }
                    break;
                case R.id.rb_commander_unneed:
                    if (isChecked) {
                        isCommander = false;
                        resetQuote();
                    }
                    break;
                case R.id.rb_night_shift_need:
                    // Night shift replaces the morning and afternoon row with the single
                    // start-time row; choosing no night shift reverses this.
                    if (isChecked) {
                        isNightShift = true;
                        llSelectWorkTime.setVisibility(View.GONE);
                        cl_month_time.setVisibility(View.VISIBLE);
                        resetQuote();
                    }
                    break;
                case R.id.rb_night_shift_unneed:
                    if (isChecked) {
                        isNightShift = false;
                        llSelectWorkTime.setVisibility(View.VISIBLE);
                        cl_month_time.setVisibility(View.GONE);
                        resetQuote();
                    }
                    break;
                case R.id.rb_superup_need:
                    if (isChecked) {
                        isSuperLift = true;
                        resetQuote();
                    }
                    break;
                case R.id.rb_superup_unneed:
                    if (isChecked) {
                        isSuperLift = false;
                        resetQuote();
                    }
                    break;
                case R.id.rb_tower_condition_need:
                    if (isChecked) {
                        isTakuang = true;
                        resetQuote();
                    }
                    break;
                case R.id.rb_tower_condition_unneed:
                    if (isChecked) {
                        isTakuang = false;
                        resetQuote();
                    }
                    break;
                // Distance radios: 10 and 20 are in group 1, 30 and 40 in 2, 50 and 100 in 3, 150
                // and 200 in 4, 250 and 300 in 5, and no limit (0) in 6; each one clears the other
                // groups.
                case R.id.rb_no_distance:
                    if (isChecked) {
                        resetQuote();
                        distanceRange = 0;
                        clearDistanceChecks(R.id.rg_search_distance6);
                    }
                    break;
                case R.id.rb_10:
                    if (isChecked) {
                        resetQuote();
                        distanceRange = 10;
                        clearDistanceChecks(R.id.rg_search_distance1);
                    }
                    break;
                case R.id.rb_20:
                    if (isChecked) {
                        resetQuote();
                        distanceRange = 20;
                        clearDistanceChecks(R.id.rg_search_distance1);
                    }
                    break;
                case R.id.rb_30:
                    if (isChecked) {
                        resetQuote();
                        distanceRange = 30;
                        clearDistanceChecks(R.id.rg_search_distance2);
                    }
                    break;
                case R.id.rb_40:
                    if (isChecked) {
                        resetQuote();
                        distanceRange = 40;
                        clearDistanceChecks(R.id.rg_search_distance2);
                    }
                    break;
                case R.id.rb_50:
                    if (isChecked) {
                        resetQuote();
                        distanceRange = 50;
                        clearDistanceChecks(R.id.rg_search_distance3);
                    }
                    break;
                case R.id.rb_100:
                    if (isChecked) {
                        resetQuote();
                        distanceRange = 100;
                        clearDistanceChecks(R.id.rg_search_distance3);
                    }
                    break;
                case R.id.rb_150:
                    if (isChecked) {
                        resetQuote();
                        distanceRange = 150;
                        clearDistanceChecks(R.id.rg_search_distance4);
                    }
                    break;
                case R.id.rb_200:
                    if (isChecked) {
                        resetQuote();
                        distanceRange = 200;
                        clearDistanceChecks(R.id.rg_search_distance4);
                    }
                    break;
                case R.id.rb_250:
                    if (isChecked) {
                        resetQuote();
                        distanceRange = 250;
                        clearDistanceChecks(R.id.rg_search_distance5);
                    }
                    break;
                case R.id.rb_300:
                    if (isChecked) {
                        resetQuote();
                        distanceRange = 300;
                        clearDistanceChecks(R.id.rg_search_distance5);
                    }
                    break;
            }
        }
    }


}
