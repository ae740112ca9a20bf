/*
 * Drives a rental request form: the user picks a tonnage band and model on a flip card, a work
 * address, day or month hire times, a search distance, tools, a coupon brand, an emission
 * standard, an invoice and a payment type, and the view turns these into a JSON request for
 * RentCarPresenter. Nearly every input change calls resetSearchResult, so a quote shown by
 * showSearchResult lasts only until the next edit. submitOrder checks the inputs, builds the
 * request, keeps it in requestJson and then either searches or adds to the cart. showSearchResult
 * prices the result, derives a one-item cart from requestJson through buildCartJson and asks the
 * presenter to create an order, and the continue button then forwards cartList to
 * ConfirmOrderActivity. Day-rent dates live in dayRentDateAdapter, which exists only after
 * showCartNumber has run, and address and invoice choices arrive through onActivityResult.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.wjj;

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
 * Bound views come from fragment_rent_car_wjj through ButterKnife; the RentCarView methods below
 * are the callbacks that receive the presenter's data and search outcomes.
 */
public class WJJRentCarView extends FragmentPresenter implements RentCarView {

    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.cl_back)
    ConstraintLayout clBack;

    @BindView(R.id.cl_front)
    ConstraintLayout clFront;

    @BindView(R.id.fl_sel_weight)
    FrameLayout flSelWeight;

    @BindView(R.id.rcv_weight)
    RecyclerView rcv_weight;

    @BindView(R.id.clSelWeight)
    ConstraintLayout clSelWeight;

    @BindView(R.id.rcv_tools)
    RecyclerView rcv_tools;

    @BindView(R.id.clTools)
    ConstraintLayout clTools;

    @BindView(R.id.clNightShift)
    ConstraintLayout clNightShift;

    @BindView(R.id.clMonthDate)
    ConstraintLayout clMonthDate;

    @BindView(R.id.et_amTime)
    EditText etAmTime;


    @BindView(R.id.et_searchDistance)
    EditText etSearchDistance;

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

    @BindView(R.id.iv_delete5)
    ImageView ivDelete5;

    @BindView(R.id.iv_right5)
    ImageView ivRight5;

    @BindView(R.id.cl_shoppingcart)
    ConstraintLayout cl_shoppingcart;

    @BindView(R.id.rg_night_shift)
    RadioGroup rg_night_shift;

    @BindView(R.id.tv_cartNumber)
    TextView tvCartNumber;

    @BindView(R.id.ivTools)
    ImageView ivTools;

    @BindView(R.id.etRemark)
    EditText etRemark;

    @BindView(R.id.tv_geeLimit0To100)
    TextView tvUnder100;

    @BindView(R.id.tv_geeLimit100To200)
    TextView tv100To200;

    @BindView(R.id.tv_geeLimit200To300)
    TextView tv200To300;

    @BindView(R.id.tv_geeLimitUP300)
    TextView tvUp300;

    @BindView(R.id.tv_addCart)
    TextView tvAddCart;

    @BindView(R.id.etSearchEDStandard)
    EditText etEDStandard;

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @BindView(R.id.tv_sureRent)
    TextView tvSureRent;

    @BindView(R.id.llSearchResult)
    LinearLayout llSearchResult;

    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;

    @BindView(R.id.iv_delete6)
    ImageView ivDelete6;

    @BindView(R.id.iv_right6)
    ImageView ivRight6;

    @BindView(R.id.llInvoice)
    LinearLayout llInvoice;

    @BindView(R.id.llMap)
    LinearLayout llMap;

    @BindView(R.id.etInvoice)
    EditText etInvoice;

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

    @BindView(R.id.llSelectWorkTime)
    LinearLayout llSelectWorkTime;

    @BindView(R.id.et_monthDate)
    TextView etMonthDate;

    @BindView(R.id.et_monthEndDate)
    TextView etMonthEndDate;

    @BindView(R.id.et_monthTime)
    EditText etMonthTime;

    @BindView(R.id.et_pmTime)
    TextView etPmTime;

    @BindView(R.id.cl_month_time)
    ConstraintLayout cl_month_time;

    @BindView(R.id.rg_broken)
    RadioGroup rg_broken;

    @BindView(R.id.tv_historyAddress)
    TextView tvHistoryAddress;

    @BindView(R.id.tvPriceDetail)
    TextView tvPriceDetail;

    @BindView(R.id.etCoupon)
    EditText etCoupon;

    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;

    @BindView(R.id.rg_pay_type)
    RadioGroup rg_pay_type;

    @BindView(R.id.clPriceDetail)
    ConstraintLayout clPriceDetail;

    @BindView(R.id.rg_rent_type)
    RadioGroup rg_rent_type;

    @BindView(R.id.tvSearchResult)
    TextView tvSearchResult;

    @BindView(R.id.tvDownPayment)
    TextView tvDownPayment;

    @BindView(R.id.groupDownPayment)
    Group groupDownPayment;

    /**
     * Holds the day-rent work dates and is read by fillHireTimes and the pay-type listener; it is
     * created in showCartNumber, not in onViewsBound, so both rely on that callback having run
     * first.
     */
    DayRentDateAdapter dayRentDateAdapter;

    @BindView(R.id.rlDayDate)
    RelativeLayout rlDayDate;

    @BindView(R.id.rcv_day_date)
    RecyclerView rcv_day_date;

    @BindView(R.id.llMonthDate)
    LinearLayout llMonthDate;

    @BindView(R.id.etAddress)
    EditText etAddress;

    @BindView(R.id.etAddressDetail)
    EditText etAddressDetail;

    @BindView(R.id.tvInvoiceFee)
    TextView tvInvoiceFee;

    SinglePicker<Distance> distancePicker;

    SinglePicker<EffluentDischargeStandard> standardPicker;

    /**
     * Set on the card that is leaving while backToFrontAnimator is set on the card that is
     * arriving; flipToFront and showTonnageModels swap the two targets and start both animators
     * together.
     */
    private AnimatorSet frontToBackAnimator;

    private AnimatorSet backToFrontAnimator;

    RentCarPresenter presenter;

    CompositeDisposable disposables;
    /**
     * Tells the backToFrontAnimator end listener which card to hide, so it must be set before the
     * animators start.
     */
    boolean isFront = true;

    List<DayRentDate> dayRentDates = new ArrayList<>();

    ToolsRentAdapter toolsAdapter;

    /**
     * Replaced by each showTonnageModels call; positions reported by weightAdapter index this
     * list, so it must stay the same list the adapter was last given.
     */
    private List<String> weightList = new ArrayList<>();
    /**
     * Empty means no model has been chosen, and both submitOrder and requestCoupon stop with a
     * toast in that case.
     */
    private String tonnageModel = "";
    private int hireType = 0;//租赁方式 0-日租 1-月租
    /**
     * Holds the one-element cart built by buildCartJson from the last request and search result;
     * goToConfirmOrder sends it on as "cartList".
     */
    private JsonArray cartList;
    private boolean isBroken = false;
    private boolean isNightShift = false;//是否夜间施工
    /**
     * Kilometre limit sent as distance_range; 0 means no limit, and showNoRentCar skips its
     * warning dialog for that value.
     */
    private int distanceRange = 5;
    /**
     * Updated only by distancePicker, so a choice made through the distance radio buttons changes
     * distanceRange but leaves this text at the last picker choice.
     */
    private String distanceDesc = "5公里以内";
    /**
     * 0 or 1 as returned from the invoice screen in onActivityResult; it goes into both the search
     * request and the confirm-order payload.
     */
    private int isInvoice = 0;
    private boolean toolsExpanded = false;//清单是否已展开
    /**
     * The "不限" entry that showEffluentStandards adds at the top also has id -1, so picking it
     * removes the standard from the request.
     */
    private int standardId = -1;//排放标准id
    /**
     * -1 until a coupon brand is picked in showBrandCoupons; submitOrder refuses to continue while
     * it is still -1.
     */
    private long brandId = -1L;
    private JsonObject requestJson;//最近一次提交的请求体
    /**
     * Set by showSearchResult and read by buildCartJson, the price-detail link, showCouponInfo and
     * goToConfirmOrder, so those paths need a completed search.
     */
    private SearchResultWithRentCar searchResult;
    private int orderPayType;//支付方式，0-线上 1-线下
    private long invoiceId;//开发票的id

    BaseActivity activity;

    SelectWeightAdapter weightAdapter;

    /**
     * Parsed from the "addressInfo" extra in onActivityResult; the code reads the keys prov, city,
     * dist, longitude, latitude and address from it, and null means no address has been chosen
     * yet.
     */
    private JsonObject addressJson;

    public WJJRentCarView(Context context, RentCarPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * The arriving card's animator carries the start listener that disables flSelWeight and shows
     * both cards while they rotate; the leaving card's animator carries the end listener that
     * turns clicks back on and hides whichever card isFront says is now behind.
     */
    private void initFlipAnimators() {
        frontToBackAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.front_to_back_anim);
        backToFrontAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.back_to_front_anim);
        frontToBackAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Both cards have to be visible during the rotation, since one turns away while
                // the other turns in.
                flSelWeight.setClickable(false);
                clBack.setVisibility(View.VISIBLE);
                clFront.setVisibility(View.VISIBLE);
            }
        });

        backToFrontAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                flSelWeight.setClickable(true);
                // isFront was set by flipToFront or showTonnageModels before start, so at the end
                // it names the card that should stay visible.
                if (isFront) {
                    clBack.setVisibility(View.GONE);
                } else {
                    clFront.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A larger camera distance keeps views rotated in 3D from looking stretched by perspective;
     * scaling by density keeps the effect the same across screens.
     */
    private void initCameraDistance() {
        // 修改摄像头距离，以达到更好的3D效果
        int distance = 16000;
        // For example, a density of 2.0 gives 2.0 × 16000 = 32000 for both cards.
        float scale = getContext().getResources().getDisplayMetrics().density * distance;
        clFront.setCameraDistance(scale);
        clBack.setCameraDistance(scale);
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Created first because refreshCartCount and addDisposable, which run later in this setup,
        // add to it.
        disposables = new CompositeDisposable();

        Log.e("init", "wjj init");
        // Stored before the pickers are built, since initAmTimePicker, initPmTimePicker,
        // initMonthStartPicker and initMonthTimePicker pass it as their activity.
        activity = (BaseActivity) getContext();
        weightAdapter = new SelectWeightAdapter();
        // Tonnage models are shown three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        HashMap<String, Integer> keyMap = new HashMap<>();
        keyMap.put("bottom_decoration", 30);
        rcv_weight.addItemDecoration(new GridSpaceDecoration(keyMap));
        rcv_weight.setLayoutManager(gridLayoutManager);
        rcv_weight.setAdapter(weightAdapter);
        initFlipAnimators();
        initCameraDistance();

        dayRentDates.clear();

        toolsAdapter = new ToolsRentAdapter();
        rcv_tools.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_tools.setAdapter(toolsAdapter);

        // Runs after weightAdapter and toolsAdapter are created because it sets listeners on both;
        // the pickers it shows on click are looked up only when a click happens, so they may be
        // built afterwards.
        bindListeners();

        initMonthTimePicker();
        initMonthStartPicker();
        initAmTimePicker();
        initPmTimePicker();
        refreshCartCount();
        initSearchDistance();

        // Clearing the key listener and movement method makes the invoice and address fields
        // display-only; their text is filled from onActivityResult.
        etInvoice.setMovementMethod(null);
        etInvoice.setKeyListener(null);

        etAddress.setMovementMethod(null);
        etAddress.setKeyListener(null);

        // The tool list and cart number are loaded after all listeners are in place;
        // showCartNumber, which builds the day-date list, is the callback that receives the cart
        // number.
        presenter.loadTools();
        presenter.loadCartNumber();
    }


    @Override
    public BaseView getView() {
        return self();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_rent_car_wjj;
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        EventBus.getDefault().register(this);
    }

    /**
     * Returns this view typed as RentCarView for getView.
     */
    public RentCarView self() {
        return this;
    }

    /**
     * 根据最近一次的请求体构建购物车列表
     */
    public void buildCartJson() {
        // Expects requestJson from submitOrder and searchResult from showSearchResult;
        // showSearchResult calls this only after assigning searchResult.
        JsonArray tools = requestJson.get("tools").getAsJsonArray();
        Iterator<JsonElement> iterator = tools.iterator();
        while (iterator.hasNext()) {
            JsonObject js = (JsonObject) iterator.next();
            // Edits the tools array of requestJson in place: tools with count 0 are removed, and
            // the rest get tools_id and tools_name copied from Id and name. For example,
            // [{Id:3,count:0},{Id:5,count:2}] keeps only the second entry, now with tools_id 5.
            if (js.get("count").getAsInt() == 0) {
                iterator.remove();
            } else {
                js.addProperty("tools_id", js.get("Id").getAsInt());
                js.addProperty("tools_name", js.get("name").getAsString());
            }
        }

        // Gson maps the request fields onto RentCart by name, so a cart field is filled only where
        // the request uses the same key.
        RentCart cart = new Gson().fromJson(requestJson, RentCart.class);
        // Each cart entry stands for one vehicle, and its price detail is the whole price object
        // of the search result, including the freight list showSearchResult attached to it.
        cart.setVehicle_num(1);
        cart.setPrice_detail(searchResult.getPrice());
        if (standardId != -1) {
            cart.setStandard_name(etEDStandard.getText().toString().trim());
        }
        // Round-trips the cart through JsonUtils so that cartList holds a plain JsonObject, which
        // showSearchResult reads back into RentCart objects.
        JsonObject cartObj = JsonUtils.parseJsonObject(JsonUtils.toJson(cart));

        cartList = new JsonArray();
        cartList.add(cartObj);
    }

    /**
     * 查询优惠券
     */
    public void requestCoupon() {
        // Runs the same model and address checks as submitOrder before building a smaller request
        // without coordinates, distance or tools.
        if (tonnageModel.isEmpty()) {
            ToastUtil.showToast("请选择型号");
            return;
        }
        if (addressJson == null) {
            ToastUtil.showToast("请选择作业地址");
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("token", SpUtil.getToken());
        json.addProperty("vehicle_type_id", 3);
        json.addProperty("tonnage_model", tonnageModel);
        json.addProperty("hire_type", hireType);
        json.addProperty("province", addressJson.get("prov").getAsString());
        json.addProperty("city", addressJson.get("city").getAsString());
        json.addProperty("area", addressJson.get("dist").getAsString());
        // No hasHireTimes check follows here, so the coupon lookup is sent whether or not
        // fillHireTimes added hire-time fields.
        fillHireTimes(json);
        presenter.loadBrandCoupons(json);
    }

    /**
     * Builds the distance list shown by etSearchDistance and resets the field and distanceRange to
     * the first entry of 5 km.
     */
    public void initSearchDistance() {
        List<Distance> distanceList = new ArrayList<>();
        distanceList.add(new Distance("5公里以内", 5));
        distanceList.add(new Distance("10公里以内", 10));
        distanceList.add(new Distance("20公里以内", 20));
        distanceList.add(new Distance("30公里以内", 30));
        distanceList.add(new Distance("40公里以内", 40));
        distanceList.add(new Distance("50公里以内", 50));
        distanceList.add(new Distance("100公里以内", 100));
        distanceList.add(new Distance("150公里以内", 150));
        distanceList.add(new Distance("200公里以内", 200));
        distanceList.add(new Distance("250公里以内", 250));
        distanceList.add(new Distance("300公里以内", 300));
        // Range 0 stands for no distance limit.
        distanceList.add(new Distance("不限", 0));

        // The picker owns this list; onItemPicked reads description and range from the same list
        // by position.
        distancePicker = new SinglePicker((Activity) getContext(), distanceList);
        WindowStyleUtils.applyStyle(distancePicker, getContext());
        etSearchDistance.setText(distanceList.get(0).getDesc());
        distanceRange = 5;
        distancePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object data) {
                etSearchDistance.setText(distanceList.get(position).getDesc());
                // The result is cleared before the new range is stored, so a quote made with the
                // old range never stays on screen.
                resetSearchResult();
                distanceRange = distanceList.get(position).getRange();
                distanceDesc = distanceList.get(position).getDesc();
            }
        });

    }

    /**
     * amPicker and pmPicker choose the two daily work windows; monthStartPicker, endDatePicker and
     * monthTimePicker serve month rent.
     */
    DoublePicker amPicker, pmPicker;
    cn.qqtheme.framework.picker.DatePicker monthStartPicker;
    cn.qqtheme.framework.picker.DatePicker endDatePicker;
    SinglePicker monthTimePicker;
    /**
     * Hold the last accepted start and end slots; fillHireTimes uses them only when etAmTime or
     * etPmTime is not empty.
     */
    String amStartTime, amEndTime, pmStartTime, pmEndTime;
    /**
     * Minutes of the accepted morning and afternoon windows, read by each picker to keep their
     * combined total at 480 minutes or less.
     */
    long amDuration = 0;
    long pmDuration = 0;

    /**
     * Both wheels use the same slot list, so a position on either wheel indexes equal lists; index
     * 1 is preselected for the end so the default range is not empty.
     */
    public void initAmTimePicker() {
        List<String> startSlots = AuthFlowUtils.buildAmHourSlots(true);
        List<String> endSlots = AuthFlowUtils.buildAmHourSlots(true);
        amPicker = new DoublePicker(activity, startSlots, endSlots);
        amPicker.setCycleDisable(true);
        amPicker.setFirstLabel("开始时间", "结束时间");
        amPicker.setContentPadding(30, 10);
        amPicker.setSelectedIndex(0, 1);
        WindowStyleUtils.applyStyle(amPicker, getContext());
        amPicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int firstPosition, int secondPosition) {
                // The duration is stored only once the checks below pass. The 8-hour cap applies to
                // the morning and afternoon combined. For example, 08:00-12:00 is 240 minutes and
                // 13:00-18:00 is 300 minutes; the total of 540 is over 480, so the choice is
                // rejected.
                long duration = DateUtil.minutesBetween(startSlots.get(firstPosition), endSlots.get(secondPosition));
                if (duration + pmDuration > 8 * 60) {
                    ToastUtil.showToast("作业时间不能超过八小时，请重新选择");
                    return;
                }
                // The slots are compared as strings, which orders them by time only when all slots
                // share one fixed-width format.
                if (startSlots.get(firstPosition).compareTo(endSlots.get(secondPosition)) >= 0) {
                    ToastUtil.showToast("结束时间应大于开始时间");
                    return;
                }
                // Duration, slots and text are stored only after both checks pass, so a rejected
                // choice leaves the previous window in place.
                amDuration = duration;
                amStartTime = startSlots.get(firstPosition);
                amEndTime = endSlots.get(secondPosition);
                etAmTime.setText(startSlots.get(firstPosition) + "-" + endSlots.get(secondPosition));
                resetSearchResult();
            }
        });
    }

    /**
     * Allows start dates from tomorrow to one year after tomorrow, with tomorrow preselected.
     */
    public void initMonthStartPicker() {
        monthStartPicker = new cn.qqtheme.framework.picker.DatePicker(activity);
        monthStartPicker.setAnimationStyle(R.style.AnimBottom);
        monthStartPicker.setUseWeight(true);
        monthStartPicker.setTopPadding(cn.qqtheme.framework.util.ConvertUtils.toPx(getContext(), 10.0F));
        Calendar calendar = Calendar.getInstance();
        // Today cannot be chosen, since the range starts one day ahead.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        monthStartPicker.setRangeStart(DateUtil.getYear(calendar), DateUtil.getMonth(calendar) + 1, DateUtil.getDay(calendar));
        int startYear = DateUtil.getYear(calendar);
        int startMonth = DateUtil.getMonth(calendar) + 1;
        int startDay = DateUtil.getDay(calendar);
        // The same calendar is moved one year on, so the range end is one year after the range
        // start.
        calendar.add(Calendar.YEAR, 1);
        monthStartPicker.setRangeEnd(DateUtil.getYear(calendar), DateUtil.getMonth(calendar) + 1, DateUtil.getDay(calendar));
        monthStartPicker.setSelectedItem(startYear, startMonth, startDay);
        monthStartPicker.setResetWhileWheel(false);
        WindowStyleUtils.applyStyle(monthStartPicker, getContext());
        monthStartPicker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {

            @Override
            public void onDatePicked(String year, String month, String day) {
                etMonthDate.setText(year + "-" + month + "-" + day);
                // The end picker's range is derived from the start date, so an end date picked
                // earlier may no longer fit and is cleared.
                etMonthEndDate.setText("");
                resetSearchResult();

            }
        });
    }

    /**
     * Built fresh on every click from the current start text, which the etMonthEndDate listener
     * requires to be non-empty; the earliest end is one month after the start less one day.
     */
    public void initMonthEndPicker() {
        String monthStart = etMonthDate.getText().toString().trim();
        Date startDate = DateUtil.parseDateWithFormat(monthStart, "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        int startDay = DateUtil.getDay(calendar);
        // Calendar.add moves to the same day of the next month, or to that month's last day when
        // the day does not exist there.
        calendar.add(Calendar.MONTH, 1);

        endDatePicker = new cn.qqtheme.framework.picker.DatePicker(activity);
        endDatePicker.setAnimationStyle(R.style.AnimBottom);
        endDatePicker.setUseWeight(true);
        endDatePicker.setTopPadding(cn.qqtheme.framework.util.ConvertUtils.toPx(getContext(), 10.0F));

        // Day 15 maps to day 15 of the next month, which matches, so a day is taken off and the
        // earliest end is day 14. Day 31 before a 30-day month maps to day 30, which does not
        // match, so day 30 is kept.
        if (startDay == DateUtil.getDay(calendar)) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        endDatePicker.setRangeStart(DateUtil.getYear(calendar), DateUtil.getMonth(calendar) + 1, DateUtil.getDay(calendar));
        int startYear = DateUtil.getYear(calendar);
        int startMonth = DateUtil.getMonth(calendar) + 1;
        int startDay1 = DateUtil.getDay(calendar);
        // The latest end date is one year after the earliest one.
        calendar.add(Calendar.YEAR, 1);
        endDatePicker.setRangeEnd(DateUtil.getYear(calendar), DateUtil.getMonth(calendar) + 1, DateUtil.getDay(calendar));
        endDatePicker.setSelectedItem(startYear, startMonth, startDay1);
        endDatePicker.setResetWhileWheel(false);
        WindowStyleUtils.applyStyle(endDatePicker, getContext());
        endDatePicker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {

            @Override
            public void onDatePicked(String year, String month, String day) {
                etMonthEndDate.setText(year + "-" + month + "-" + day);
                resetSearchResult();

            }
        });
        // A new picker is shown on every click, so it always reflects the latest start date.
        endDatePicker.show();
    }

    /**
     * Mirrors the morning picker but takes its slots from buildAmHourSlots(false), and checks the
     * new window against amDuration instead of pmDuration.
     */
    public void initPmTimePicker() {
        List<String> startSlots = AuthFlowUtils.buildAmHourSlots(false);
        List<String> endSlots = AuthFlowUtils.buildAmHourSlots(false);
        pmPicker = new DoublePicker(activity, startSlots, endSlots);
        pmPicker.setCycleDisable(true);
        pmPicker.setFirstLabel("开始时间", "结束时间");
        pmPicker.setContentPadding(30, 10);
        pmPicker.setSelectedIndex(0, 1);
        WindowStyleUtils.applyStyle(pmPicker, getContext());
        pmPicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int firstPosition, int secondPosition) {
                long duration = DateUtil.minutesBetween(startSlots.get(firstPosition), endSlots.get(secondPosition));
                // For example, a stored 300-minute morning leaves room for at most 180 afternoon
                // minutes.
                if (amDuration + duration > 8 * 60) {
                    ToastUtil.showToast("作业时间不能超过八小时，请重新选择");
                    return;
                }
                if (startSlots.get(firstPosition).compareTo(endSlots.get(secondPosition)) >= 0) {
                    ToastUtil.showToast("结束时间应大于开始时间");
                    return;
                }
                pmDuration = duration;
                pmStartTime = startSlots.get(firstPosition);
                pmEndTime = endSlots.get(secondPosition);
                etPmTime.setText(startSlots.get(firstPosition) + "-" + endSlots.get(secondPosition));
                resetSearchResult();
            }
        });
    }

    /**
     * Gives the single start time used for night-shift month rent; if there are no slots,
     * monthTimePicker stays null.
     */
    public void initMonthTimePicker() {
        List<String> slots = AuthFlowUtils.buildAllHourSlots();
        // Returning here leaves monthTimePicker unset, so the etMonthTime click listener would
        // have no picker to show.
        if (slots.isEmpty()) {
            ToastUtil.showToast("没有数据");
            return;
        }
        monthTimePicker = new SinglePicker(activity, slots);
        WindowStyleUtils.applyStyle(monthTimePicker, getContext());
        monthTimePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int firstPosition, Object data) {
                // The picked slot is written as text; fillHireTimes later reads it back from
                // etMonthTime.
                etMonthTime.setText(data + "");
                resetSearchResult();

            }
        });

    }

    /**
     * Wires every input so that a change clears the current quote through resetSearchResult, and
     * wires the action buttons to submitOrder and goToConfirmOrder.
     */
    public void bindListeners() {
        etSearchDistance.setOnClickListener(v -> distancePicker.show());

        // Each band button loads tonnage models for a weight range through onDateSelect; the top
        // band uses 10000 as its upper bound.
        tvUnder100.setOnClickListener(v -> {
            onDateSelect(0, 100);
        });
        tv100To200.setOnClickListener(v -> {
            onDateSelect(100, 200);
        });

        tv200To300.setOnClickListener(v -> {
            onDateSelect(200, 300);
        });

        tvUp300.setOnClickListener(v -> {
            onDateSelect(300, 10000);
        });

        tvBack.setOnClickListener(v -> {
            flipToFront();
        });

        // One listener class serves all eleven distance buttons, which sit in six separate
        // RadioGroups.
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

        weightAdapter.setOnWeightSelectedListener(new SelectWeightAdapter.OnWeightSelectedListener() {
            @Override
            public void onWeightSelected(int position) {
                resetSearchResult();
                // The listener reads weightList at click time, so it uses the list most recently
                // passed to showTonnageModels.
                tonnageModel = weightList.get(position);
            }

        });

        rg_rent_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                resetSearchResult();
                // Day rent shows the day-date list and hides the month and night-shift options;
                // month rent shows them and picks the time area from isNightShift.
                if (checkedId == R.id.rb_day) {        //日租
                    rlDayDate.setVisibility(View.VISIBLE);
                    llMonthDate.setVisibility(View.GONE);
                    clNightShift.setVisibility(View.GONE);
                    hireType = 0;

                } else if (checkedId == R.id.rb_month) {    //月租
                    rlDayDate.setVisibility(View.GONE);
                    llMonthDate.setVisibility(View.VISIBLE);
                    clNightShift.setVisibility(View.VISIBLE);
                    hireType = 1;
                    // Keeps the time area in line with a night-shift choice made before the switch
                    // to month rent.
                    if (isNightShift) {
                        llSelectWorkTime.setVisibility(View.GONE);
                        cl_month_time.setVisibility(View.VISIBLE);
                    } else {
                        llSelectWorkTime.setVisibility(View.VISIBLE);
                        cl_month_time.setVisibility(View.GONE);
                    }

                }

            }
        });

        rg_night_shift.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                resetSearchResult();
                // Start and end dates are cleared whenever the shift changes, while the month time
                // and day windows are kept.
                etMonthDate.setText("");
                etMonthEndDate.setText("");
                if (checkedId == R.id.rb_night_yes) {
                    isNightShift = true;
                    llSelectWorkTime.setVisibility(View.GONE);
                    cl_month_time.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_night_no) {
                    isNightShift = false;
                    llSelectWorkTime.setVisibility(View.VISIBLE);
                    cl_month_time.setVisibility(View.GONE);
                }

            }
        });

        // Sets the flag that submitOrder sends as is_broken.
        rg_broken.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                resetSearchResult();
                if (checkedId == R.id.rb_broken) {
                    isBroken = true;
                } else if (checkedId == R.id.rb_not_broken) {
                    isBroken = false;
                }

            }
        });

        etMonthDate.setOnClickListener(v -> {
            monthStartPicker.show();
        });

        // The end picker's range depends on the start date, so a start date is required before it
        // can open.
        etMonthEndDate.setOnClickListener(v -> {
            if (etMonthDate.getText().toString().trim().isEmpty()) {
                ToastUtil.showToast("请先选择作业开始日期");
                return;
            }
            initMonthEndPicker();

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

        //立即租赁
        tvSureRent.setOnClickListener(v -> {
            // Action 0 makes submitOrder run a vehicle search; the add-cart button below uses
            // action 1.
            submitOrder(0);

        });

        //添加车辆
        tvAddCart.setOnClickListener(v -> {
            // When offline payment is selected, adding to the cart is refused with a tip and
            // nothing is submitted.
            if (orderPayType == 1) {
                ToastUtils.showShort(getContext().getString(R.string.sign_tips_2));
            } else {
                submitOrder(1);
            }

        });

        //继续下单
        tvSubmit.setOnClickListener(v -> {
            goToConfirmOrder();
        });

        cl_shoppingcart.setOnClickListener(v -> {
            IntentHelper helper = IntentHelper.from(getContext());
            helper.setTargetActivity(RentCartActivity.class);
            helper.start();
        });

        // The map screen and the history screen both use request code 99, but onActivityResult
        // branches on the result code, so each must return 99 for its address to be read.
        rlAddress.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), AddressMapActivity.class);
            getFragment().startActivityForResult(intent, 99);

        });

        tvHistoryAddress.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), HistoryAddressActivity.class);
            getFragment().startActivityForResult(intent, 99);

        });

        // Copies the current pay type into the search result's price object before passing it on.
        tvPriceDetail.setOnClickListener(v -> {
            searchResult.getPrice().setOrderPayType(orderPayType);
            IntentHelper helper = IntentHelper.from(getContext());
            helper.putData(searchResult.getPrice());
            helper.setTargetActivity(PriceDetailActivity.class);
            helper.start();

        });

        // Switches the arrow icon to a delete icon when a morning window is set and back when it
        // is cleared; the afternoon watcher below does the same for its icons.
        etAmTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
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
            etAmTime.setText("");
            // Resetting the duration frees the morning minutes for the afternoon's 8-hour check;
            // amStartTime and amEndTime are kept but ignored, because fillHireTimes checks the
            // text first.
            amDuration = 0;
            resetSearchResult();
        });

        ivDelete6.setOnClickListener(v -> {
            etPmTime.setText("");
            pmDuration = 0;
            resetSearchResult();
        });

        // The invoice screen is expected to return result code 98, which onActivityResult handles.
        llInvoice.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), HistoryBillActivity.class);
            getFragment().startActivityForResult(intent, 98);

        });

        toolsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_minus:
                        // Counts stop at 0; a tool whose count is 0 is later dropped from the cart
                        // by buildCartJson.
                        if (toolsAdapter.getItem(position).getCount() == 0) {
                            ToastUtils.showShort("数量不能再减少了");
                            return;
                        }
                        toolsAdapter.getItem(position).setCount(toolsAdapter.getItem(position).getCount() - 1);
                        toolsAdapter.notifyDataSetChanged();
                        resetSearchResult();
                        break;
                    case R.id.btn_plus:
                        toolsAdapter.getItem(position).setCount(toolsAdapter.getItem(position).getCount() + 1);
                        toolsAdapter.notifyDataSetChanged();
                        resetSearchResult();
                        break;
                }
            }
        });

        // Toggles the tool list open or closed and flips the arrow icon to match.
        clTools.setOnClickListener(v -> {
            toolsExpanded = !toolsExpanded;

            rcv_tools.setVisibility(toolsExpanded ? View.VISIBLE : View.GONE);
            ivTools.setImageResource(toolsExpanded ? R.drawable.ic_arrow_up_grey : R.drawable.ic_arrow_down_grey);
        });

        // Both branches depend on dayRentDateAdapter, which showCartNumber creates.
        rg_pay_type.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_pay_online) {
                orderPayType = 0;
                dayRentDateAdapter.setMode(orderPayType);
                resetSearchResult();
            } else if (checkedId == R.id.rb_pay_offline) {
                orderPayType = 1;
                // Offline pay is refused when more than one day is listed. orderPayType is already
                // 1 at this point, but checking the online button fires this listener again, and
                // its online branch sets orderPayType back to 0.
                if (dayRentDateAdapter.getData().size() > 1) {
                    ToastUtils.showShort(getContext().getString(R.string.sign_tips_1));
                    ((RadioButton) rg_pay_type.findViewById(R.id.rb_pay_online)).setChecked(true);
                    return;
                }
                // Offline pay is accepted only after checkSignAndPay confirms the user's signing
                // state.
                checkSignAndPay(((BaseActivity) getContext()), disposables, true);
            }

        });

        // The standards picker is built in showEffluentStandards from whatever list the presenter
        // provides.
        etEDStandard.setOnClickListener(v -> {
            presenter.loadEffluentStandards();
        });

        etCoupon.setOnClickListener(v -> {
            requestCoupon();
        });

    }

    //重置查询结果
    public void resetSearchResult() {
        // Hides the quote and the continue button and brings back the search button, so the user
        // has to search again before ordering.
        llSearchResult.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
        tvSureRent.setVisibility(View.VISIBLE);

    }

    /**
     * Updates the cart badge from the refreshed user; it is hidden when there is no user or the
     * count is 0.
     */
    public void refreshCartCount() {
        UserManager.refreshUserInfoAndFinish(((BaseActivity) getContext()), disposables, new UserManager.RefreshCallback() {
            @Override
            public void onRefreshed() {
                User user = SpUtil.getUser();
                if (user == null) {
                    tvCartNumber.setText("0");
                    tvCartNumber.setVisibility(View.GONE);
                } else {
                    int count = user.getCount();
                    tvCartNumber.setText(count + "");
                    tvCartNumber.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                }

            }
        });

    }

    /**
     * Rotates the weight card back to the front: clBack leaves and clFront arrives, and isFront is
     * set before start so the end listener hides clBack.
     */
    public void flipToFront() {
        frontToBackAnimator.setTarget(clBack);
        backToFrontAnimator.setTarget(clFront);
        isFront = true;
        frontToBackAnimator.start();
        backToFrontAnimator.start();
    }

    /**
     * Sends cartList, which showSearchResult built, along with tax, express fee, invoice and
     * pay-type data; invoiceId is included even when isInvoice is 0.
     */
    public void goToConfirmOrder() {
        JsonObject obj = new JsonObject();
        obj.add("cartList", cartList);
        obj.addProperty("taxMoney", searchResult.getTaxMoney());
        obj.addProperty("taxPoint", searchResult.getTaxPoint());
        obj.addProperty("expressFee", searchResult.getExpressFee());
        obj.addProperty("isInvoice", isInvoice);
        obj.addProperty("invoiceId", invoiceId);
        obj.addProperty("orderType", orderPayType);

        // Clears the quote before leaving, so this screen shows the search button again on return.
        resetSearchResult();
        IntentHelper helper = IntentHelper.from(getContext());
        helper.putData(obj);
        helper.setTargetActivity(ConfirmOrderActivity.class);
        helper.start();
    }

    /**
     * Refreshes the cart badge when a MessageEvent with key "refreshCartNumber" is delivered on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        String key = messageEvent.getKey();
        if (key.equals("refreshCartNumber")) {
            refreshCartCount();
        }
    }

    /**
     * A RadioGroup enforces one choice only among its own buttons, so with the distance buttons
     * spread over six groups this listener clears the other groups by hand.
     */
    class DistanceCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only the isChecked branch acts. Clearing other groups fires callbacks with isChecked
            // false, which fall through, so there is no loop. For example, checking rb_30 sets 30
            // km and clears groups 1, 3, 4, 5 and 6.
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
                        distanceRange = 0;//不限
                        clearDistanceChecks(R.id.rg_search_distance6);
                    }
                    break;
            }
        }
    }

    // 清除除指定分组以外的所有距离分组的选中状态
    public void clearDistanceChecks(int groupId) {
        // Checks each of the six groups against the id of the one to keep; clearCheck on a group
        // with nothing checked does nothing.
        if (R.id.rg_search_distance1 != groupId) {
            rg_search_distance1.clearCheck();
        }

        if (R.id.rg_search_distance2 != groupId) {
            rg_search_distance2.clearCheck();

        }
        if (R.id.rg_search_distance3 != groupId) {
            rg_search_distance3.clearCheck();

        }
        if (R.id.rg_search_distance4 != groupId) {
            rg_search_distance4.clearCheck();

        }
        if (R.id.rg_search_distance5 != groupId) {
            rg_search_distance5.clearCheck();

        }
        if (R.id.rg_search_distance6 != groupId) {
            rg_search_distance6.clearCheck();

        }

    }

    /**
     * Shows the waiting text in the result area and hides the price block until a result or a
     * failure arrives.
     */
    @Override
    public void showSearchProgress() {
        llSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setText("正在为您搜索车辆，请稍后...");
        clPriceDetail.setVisibility(View.GONE);

    }

    /**
     * Hides the whole result area without changing which action button is showing.
     */
    @Override
    public void resetSearchState() {
        llSearchResult.setVisibility(View.GONE);
    }

    @Override
    public void showTonnageModels(List<String> tonnageGroups) {
        // The selection is reset before new data is set, so no earlier position carries over to a
        // different list.
        weightList = tonnageGroups;
        weightAdapter.setSelectedPosition(-1);
        weightAdapter.setData(tonnageGroups);
        // The front card leaves and the back card, now holding the model list, arrives; isFront is
        // false so the end listener hides clFront.
        frontToBackAnimator.setTarget(clFront);
        backToFrontAnimator.setTarget(clBack);
        clSelWeight.setVisibility(View.VISIBLE);
        isFront = false;
        frontToBackAnimator.start();
        backToFrontAnimator.start();
    }

    @Override
    public void showBrandCoupons(List<BrandCoupon> coupons) {
        // A new picker is built for each list of coupons; its rows come from the BrandCoupon
        // objects, as does the etCoupon text.
        SinglePicker picker = new SinglePicker((Activity) getContext(), coupons);
        WindowStyleUtils.applyStyle(picker, getContext());
        picker.setOnItemPickListener((firstPosition, data) -> {
            etCoupon.setText(coupons.get(firstPosition).toString());
            // Picking a coupon sets the brand that submitOrder requires as brand_id.
            brandId = coupons.get(firstPosition).getBrandId();
            resetSearchResult();
        });
        picker.show();

    }


    @Override
    public void showCouponInfo(CouponInfo couponInfo) {
        // The button reads "领券下单" only when hasCoupon is 1 and the coupon amount is positive.
        if (couponInfo.getHasCoupon() == 1 && couponInfo.getCouponAmount() > 0) {//该品牌车辆有优惠券
            tvSubmit.setText("领券下单");
        } else {
            tvSubmit.setText("立即下单");
        }

        // The dialog appears only when tax plus express fee is positive; otherwise only the button
        // text changes and the user continues with tvSubmit.
        if (searchResult.getTaxMoney() + searchResult.getExpressFee() > 0) {

            ConfirmDialogWithOperation dialog = new ConfirmDialogWithOperation(getContext(), "继续下单", false);
            dialog.setTitle("此订单将产生发票税金" + AppUtils.formatTwoDecimals(searchResult.getTaxMoney()) + "元，快递费"
                    + AppUtils.formatTwoDecimals(searchResult.getExpressFee()) + "元，是否继续下单？");
            if (couponInfo.getHasCoupon() == 1 && couponInfo.getCouponAmount() > 0) {//该品牌车辆有优惠券
                dialog.setText("领券下单");
            } else {
                dialog.setText("立即下单");
            }
            // Confirm goes straight to the order screen; cancel drops the quote so the user has to
            // search again.
            dialog.setListener((view) -> {
                if (view.getId() == R.id.tv_sure) {
                    goToConfirmOrder();
                } else if (view.getId() == R.id.tv_cancel) {
                    resetSearchResult();
                }
            });
            dialog.show();
        }
    }


    /**
     * Shows a confirm dialog whose title and sub-text come from string resources; only the tv_sure
     * button acts, opening BillAccountActivity.
     */
    @Override
    public void showDistanceError() {
        ConfirmDialog dialog = new ConfirmDialog(getContext(), "立即还款", false);
        dialog.setTitle(getContext().getString(R.string.balance_tips));
        dialog.setSubInfo(getContext().getString(R.string.balance_tips_1));
        dialog.setListener(view -> {
            if (view.getId() == R.id.tv_sure) {
                com.blankj.utilcode.util.ActivityUtils.startActivity(BillAccountActivity.class);
            }
        });
        dialog.show();

    }

    @Override
    public void showNoRentCar() {
        //没有查到车辆
        llSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setText("抱歉没有搜索到符合要求的车辆");
        clPriceDetail.setVisibility(View.GONE);
        // With a distance limit set, a dialog quotes that limit from distanceDesc; with no limit
        // (0) only the inline message is shown.
        if (distanceRange != 0) {
            WarnDialog dialog = new WarnDialog(getContext(), false);
            dialog.setConfirmText("知道了");
            dialog.setContent("\"" + distanceDesc + "\"" + getContext().getString(R.string.need_call));
            dialog.show();
        }
    }

    @Override
    public void onAddCartSuccess() {
        refreshCartCount();
    }


    /**
     * Puts the tools in the list and hides the whole tools section when the list is empty.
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

    public void submitOrder(int action) {

        // Checks run in order (model, address, hire times, coupon brand), and the first failure
        // stops with a toast; only the hire-time check leaves its toast to fillHireTimes.
        if (tonnageModel.isEmpty()) {
            ToastUtil.showToast("请选择型号");
            return;
        }
        if (addressJson == null) {
            ToastUtil.showToast("请选择作业地址");
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("token", SpUtil.getToken());
        json.addProperty("vehicle_type_id", 3);
        json.addProperty("tonnage_model", tonnageModel);
        json.addProperty("hire_type", hireType);
        json.addProperty("province", addressJson.get("prov").getAsString());
        json.addProperty("city", addressJson.get("city").getAsString());
        json.addProperty("area", addressJson.get("dist").getAsString());
        json.addProperty("longitude", addressJson.get("longitude").getAsString());
        json.addProperty("latitude", addressJson.get("latitude").getAsString());
        json.addProperty("address", addressJson.get("address").getAsString());
        json.addProperty("is_broken", Boolean.valueOf(isBroken));
        json.addProperty("distance_range", distanceRange);
        String remark =  etRemark.getText().toString().trim();
        json.addProperty("other_demand", remark);
        json.addProperty("location", etAddressDetail.getText().toString().trim());
        json.addProperty("isInvoice", isInvoice);
        fillHireTimes(json);
        // fillHireTimes shows its own toast and returns early when a check fails, so its fields
        // are missing from json; this test detects that.
        if (!hasHireTimes(json)) {
            return;
        }
        // A brand is required for both searching and adding to the cart.
        if (brandId == -1) {
            ToastUtil.showToast("请选择优惠券");
            return;
        }
        json.addProperty("brand_id", brandId);
        Gson gson = new Gson();
        // The tool list is written out with Gson and read back as a JsonArray, so the request
        // holds plain JSON; buildCartJson later reads Id, name and count from these entries.
        json.add("tools", gson.fromJson(gson.toJson(toolsAdapter.getData()), JsonArray.class));
        json.addProperty("order_pay_type", orderPayType);
        // The standard is sent only when one other than "不限" is picked.
        if (standardId != -1) {

            json.addProperty("effluent_discharge_standard", standardId);

        }
        // Stored before the presenter call because buildCartJson later rebuilds the cart from this
        // exact request.
        requestJson = json;
        if (action == 0) {//平台搜索车辆
            presenter.searchRentCars(json);
        } else {//添加到租赁车辆清单
            presenter.addToCart(json);
        }


    }

    @Override
    public void showSearchResult(SearchResultWithRentCar result) {
        // The price object is given the hire type and the single vehicle as its freight list
        // before it is stored; buildCartJson copies this price object into the cart.
        result.getPrice().setHireType(hireType);
        List<FreightInfo> infos = new ArrayList<>();
        infos.add(result.getVehiclle());
        result.getPrice().setFreightInfoList(infos);
        searchResult = result;
        // For example, a total of 1000 with freight 200, tax 60 and express fee 12 shows 1272.00.
        double total = result.getPrice().getTotalMoney() + result.getVehiclle().getFreight_money() + result.getTaxMoney() + result.getExpressFee();
        tvTotalAmount.setText(AppUtils.formatTwoDecimals(total));
        llSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setVisibility(View.GONE);
        clPriceDetail.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.VISIBLE);
        tvSureRent.setVisibility(View.GONE);
        // The down-payment row appears only for online pay with a positive down payment.
        if (orderPayType == 0 && searchResult.getPrice().getDownPayment() > 0) {
            groupDownPayment.setVisibility(View.VISIBLE);
        } else {
            groupDownPayment.setVisibility(View.GONE);
        }

        // Freight, tax and express fee are added on top of the down payment, so with the numbers
        // above a down payment of 300 shows ¥572.00.
        double down = result.getPrice().getDownPayment() + result.getVehiclle().getFreight_money() + result.getTaxMoney() + result.getExpressFee();
        tvDownPayment.setText("¥" + AppUtils.formatTwoDecimals(down));
        // Must come after searchResult is set and after the freight list is attached, since the
        // cart takes its price detail from searchResult.
        buildCartJson();
        List<RentCart> carts = new Gson().fromJson(cartList, new TypeToken<List<RentCart>>() {
        }.getType());
        // Each cart gets vehicle ids built from the id and partner id of each FreightInfo in its
        // price detail, along with the bonus point from that price detail.
        for (RentCart c : carts) {

            List<RentCart.VehicleIds> vIds = new ArrayList<>();
            for (FreightInfo info : c.getPrice_detail().getFreightInfoList()) {
                RentCart.VehicleIds ids = new RentCart.VehicleIds(info.getId(), info.getPartner_id());
                vIds.add(ids);
            }
            c.setVehicle_ids(vIds);
            c.setAgent_bonus_point(c.getPrice_detail().getBonusPoint());
        }
        // An order is requested straight away for every search result.
        presenter.createOrder(carts);
    }

    @Override
    public void showLoading() {
        activity.showLoading();
    }

    @Override
    public void showCartNumber(int rentCarNumber) {
        // The day-date adapter is created here, and each change in it clears the quote.
        dayRentDateAdapter = new DayRentDateAdapter();
        dayRentDateAdapter.setDataChangeListener(new DayRentDateAdapter.OnDataChangeListener() {
            @Override
            public void onDataChanged() {
                resetSearchResult();
            }
        });
        // The value this callback receives is passed to setDayCount.
        dayRentDateAdapter.setDayCount(rentCarNumber);
        rcv_day_date.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_day_date.setAdapter(dayRentDateAdapter);
        // Adds one empty day; onViewsBound clears dayRentDates first, so the list starts with this
        // single entry.
        dayRentDates.add(new DayRentDate());
        dayRentDateAdapter.setData(dayRentDates);
    }


    @Override
    public void showEffluentStandards(List<EffluentDischargeStandard> standards) {
        // Inserts a "不限" entry with id -1 at the top of the given list, so picking it sets
        // standardId back to -1.
        standards.add(0, new EffluentDischargeStandard(-1, "不限"));
        standardPicker = new SinglePicker((Activity) getContext(), standards);
        WindowStyleUtils.applyStyle(standardPicker, getContext());
        standardPicker.setOnItemPickListener((firstPosition, data) -> {
            etEDStandard.setText(standards.get(firstPosition).getName());
            resetSearchResult();
            standardId = standards.get(firstPosition).getId();
        });
        standardPicker.show();

    }

    /**
     * Adds the hire-time fields for the current rent type to the request. If a check fails, it
     * shows a toast and returns without adding them, so the caller can see that hire times are
     * missing.
     */
    public void fillHireTimes(JsonObject json) {
        // Day rent turns the adapter's dates into a "hire_times" array; month rent adds
        // "is_night", then month begin and end times, and for day shifts a single "hire_time"
        // object.
        if (hireType == 0) {
            List<DayRentDate> mDatas = dayRentDateAdapter.getData();
            System.out.println(new Gson().toJson(mDatas));

            // Gson leaves null fields out by default, so a day with no morning window has no
            // amBeginTime key and get returns null. The JSON copy is then edited, not the
            // adapter's own DayRentDate objects.
            String ss = new Gson().toJson(mDatas);
            JsonParser parser = new JsonParser();
            JsonArray array = parser.parse(ss).getAsJsonArray();
            JsonObject object = null;
            for (int i = 0; i < array.size(); i++) {
                object = array.get(i).getAsJsonObject();
                // Only the first and last day must have at least one window; days in between may
                // have none.
                if (i == 0 || i == array.size() - 1) {
                    if (object.get("amBeginTime") == null && object.get("pmBeginTime") == null) {
                        ToastUtil.showToast("第一天或最后一天的作业时间不能都为空");
                        return;
                    }
                }

                // Each time is combined with its workDate: a slot "08:00" becomes the workDate
                // text, a space and "08:00:00".
                if (object.get("amBeginTime") != null) {
                    object.addProperty("amBeginTime", object.get("workDate").getAsString() + " " + object.get("amBeginTime").getAsString() + ":00");
                    object.addProperty("amEndTime", object.get("workDate").getAsString() + " " + object.get("amEndTime").getAsString() + ":00");
                }

                if (object.get("pmBeginTime") != null) {
                    object.addProperty("pmBeginTime", object.get("workDate").getAsString() + " " + object.get("pmBeginTime").getAsString() + ":00");
                    object.addProperty("pmEndTime", object.get("workDate").getAsString() + " " + object.get("pmEndTime").getAsString() + ":00");
                }

            }
            // Added only after every day passes, so an early return leaves no "hire_times" key.
            json.add("hire_times", array);
        } else {
            // is_night is added before any check, so it is present even when the month checks
            // fail.
            json.addProperty("is_night", isNightShift);
            String monthStart = etMonthDate.getText().toString().trim();
            if (monthStart.isEmpty()) {
                ToastUtil.showToast("请选择作业开始日期");
                return;
            }
            String monthEnd = etMonthEndDate.getText().toString().trim();
            if (monthEnd.isEmpty()) {
                ToastUtil.showToast("请选择作业结束日期");
                return;
            }
            // A night shift uses the picked time as the clock time of both the start and end
            // dates, and adds no hire_time object.
            if (isNightShift) {
                String time = etMonthTime.getText().toString();
                if (time.isEmpty()) {
                    ToastUtil.showToast("请选择作业开始时间");
                    return;
                }
                json.addProperty("month_begin_time", monthStart + " " + time + ":00");
                json.addProperty("month_end_time", monthEnd + " " + time + ":00");
            } else {
                // Day-shift month dates are written at 00:00:00 before the window check, so
                // month_begin_time can exist without hire_time; hasHireTimes treats that case as a
                // failure.
                json.addProperty("month_begin_time", monthStart + " 00:00:00");
                json.addProperty("month_end_time", monthEnd + " 00:00:00");

                String amTime = etAmTime.getText().toString().trim();
                String pmTime = etPmTime.getText().toString().trim();
                if (amTime.isEmpty() && pmTime.isEmpty()) {
                    ToastUtil.showToast("上午时间和下午时间不能都为空");
                    return;
                }

                // The windows are given against the start date only, and each is included only if
                // its text field is not empty.
                JsonObject hrObj = new JsonObject();
                hrObj.addProperty("workDate", monthStart);
                if (!amTime.isEmpty()) {
                    hrObj.addProperty("amBeginTime", monthStart + " " + amStartTime + ":00");
                    hrObj.addProperty("amEndTime", monthStart + " " + amEndTime + ":00");
                }

                if (!pmTime.isEmpty()) {
                    hrObj.addProperty("pmBeginTime", monthStart + " " + pmStartTime + ":00");
                    hrObj.addProperty("pmEndTime", monthStart + " " + pmEndTime + ":00");
                }
                json.add("hire_time", hrObj);
            }

        }

    }

    /**
     * True when day-rent hire_times exists, or when month begin time exists together with either a
     * night shift or a hire_time object. For example, a day-shift month request with dates but no
     * window has month_begin_time but no hire_time, so it returns false.
     */
    private boolean hasHireTimes(JsonObject json) {
        return json.has("hire_times") || (json.has("month_begin_time") && (isNightShift || json.has("hire_time")));
    }

    /**
     * Fetches the user again and allows offline pay only when the signing state is 1.
     */
    public void checkSignAndPay(BaseActivity baseActivity, CompositeDisposable disposables, boolean isShowLoading) {
        UserManager.fetchUserInfo(baseActivity, disposables, isShowLoading, new UserManager.UserInfoCallback() {
            @Override
            public void onUserInfoLoaded() {
                User user = SpUtil.getUser();
                // Checking the online button fires the pay-type listener, which puts orderPayType
                // back to 0 before the signing flow starts.
                if (user.getSign_order_identify_state() != 1) {
                    ((RadioButton) rg_pay_type.findViewById(R.id.rb_pay_online)).setChecked(true);
                    AuthFlowUtils.checkSignOrderState(baseActivity);
                } else {
                    // With the state confirmed, the day-date adapter switches to offline mode and
                    // the quote is cleared.
                    dayRentDateAdapter.setMode(orderPayType);
                    resetSearchResult();
                }

            }
        });


    }

    /**
     * Loads tonnage models for the given weight band, which the band buttons pass in.
     */
    public void onDateSelect(int startWeight, int endWeight) {
        presenter.loadTonnageModels(startWeight, endWeight);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("======in onActivityResult========");
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code: 99 carries an address and 98 carries
        // invoice data, and in both cases data and its extras are read without a null check.
        if (resultCode == 99) {
            Bundle bundle = data.getExtras();
            String address = bundle.getString("addressInfo");

            JsonParser parser = new JsonParser();
            // "addressInfo" must be a JSON object string with the keys that submitOrder and
            // requestCoupon read.
            addressJson = parser.parse(address).getAsJsonObject();
            String addr = addressJson.get("address").getAsString();
            etAddress.setText(addr);
            resetSearchResult();

        } else if (resultCode == 98) {
            resetSearchResult();
            Bundle bundle = data.getExtras();
            isInvoice = bundle.getInt("isInvoice");
            // isInvoice 0 means no invoice; for 1, type 0 is shown as the ordinary paper invoice
            // and any other type as the special one.
            if (isInvoice == 0) {
                etInvoice.setText("本次不开具发");
            } else if (isInvoice == 1) {
                int type = bundle.getInt("type");
                String t = type == 0 ? "纸质增值税普通发票" : "纸质增值税专用发票";
                String coName = bundle.getString("coName");
                // invoiceId is updated only when an invoice is chosen, so choosing none afterwards
                // keeps the earlier id.
                invoiceId = bundle.getLong("id");
                etInvoice.setText(t + "-" + coName);
            }
        }
    }

    /**
     * Subscriptions handed in from outside are collected in the same CompositeDisposable as the
     * user-info requests.
     */
    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }
}
