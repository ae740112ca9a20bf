/*
 * Drives an overtime booking screen for an existing order: it loads the order, lets the user pick
 * a time window, asks for a quote and then submits the order. The presenter loads the order detail
 * and calls showOrderDetail, which fills the read-only summary and fixes currentDate. Tapping the
 * time field opens showTimePicker, either directly or after fetchWorkTime answers through
 * showWorkTime. Changing the window, pay type or invoice calls resetPriceState, so a new quote
 * must be requested through continueRent. showContinueRent stores the quote, submitOrder merges it
 * into the same requestParams before fetchOrderId, and showOrderId leaves for the matching detail
 * screen.
 */
package com.syririo.linahu.aliuser.module.order.overtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DoublePicker;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.FreightInfo;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.bean.Price;
import com.syririo.linahu.aliuser.bean.WorkTimeWithMonth;
import com.syririo.linahu.aliuser.bean.response.ContinueRentAndOverTimeResponse;
import com.syririo.linahu.aliuser.module.common.PriceDetailActivity;
import com.syririo.linahu.aliuser.module.customerservice.MyCustomerServiceActivity;
import com.syririo.linahu.aliuser.module.order.bill.list.HistoryBillActivity;
import com.syririo.linahu.aliuser.module.order.continuerent.adapter.DriverWithContinueRentAdapter;
import com.syririo.linahu.aliuser.module.order.totaldetail.TotalOrderDetailActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.adapter.LeaderAdapter;
import com.syririo.linahu.aliuser.module.order.totaldetail.signorder.SignOrderDetailActivity;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.BillAccountActivity;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.UserManager;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.WindowStyleUtils;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.DateUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.widget.ConfirmDialogWithOperation;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * View half of an activity presenter pair: the IOverTimePresenter does the network work and calls
 * back through the IOverTimeView methods below, while this class owns the widget state and the
 * values gathered for the request.
 */
public class OverTimeView extends ActivityPresenter implements IOverTimeView {
    IOverTimePresenter presenter;
    CompositeDisposable compositeDisposable;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.tv_sure_rent)
    TextView tvSureRent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_car_type)
    TextView tvCarType;

    @BindView(R.id.tv_weight)
    TextView tvWeight;

    @BindView(R.id.tv_rent_type)
    TextView tvRentType;

    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;

    @BindView(R.id.ll_option1)
    LinearLayout llOption1;
    @BindView(R.id.iv_option1)
    ImageView ivOption1;
    @BindView(R.id.tv_option1)
    TextView tvOption1;

    @BindView(R.id.ll_option2)
    LinearLayout llOption2;
    @BindView(R.id.iv_option2)
    ImageView ivOption2;
    @BindView(R.id.tv_option2)
    TextView tvOption2;

    @BindView(R.id.ll_option3)
    LinearLayout llOption3;
    @BindView(R.id.iv_option3)
    ImageView ivOption3;
    @BindView(R.id.tv_option3)
    TextView tvOption3;

    @BindView(R.id.ll_option4)
    LinearLayout llOption4;
    @BindView(R.id.iv_option4)
    ImageView ivOption4;
    @BindView(R.id.tv_option4)
    TextView tvOption4;

    @BindView(R.id.et_date)
    TextView etDate;

    @BindView(R.id.et_time)
    TextView etTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.tf_tools)
    TagFlowLayout tfTools;
    @BindView(R.id.rcv_leader)
    RecyclerView rcv_leader;
    LeaderAdapter leaderAdapter;
    @BindView(R.id.rcv_driver)
    RecyclerView rcv_driver;
    DriverWithContinueRentAdapter driverAdapter;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.ll_call_servicer)
    LinearLayout llCallServicer;
    @BindView(R.id.tv_price_detail)
    TextView tvPriceDetail;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.rg_pay_type)
    RadioGroup rg_pay_type;
    /**
     * Rebuilt on each showTimePicker call; the pick callback reads both lists to turn the selected
     * indexes back into time strings.
     */
    DoublePicker timePicker;
    List<String> startTimeList = null;
    List<String> endTimeList = null;
    /**
     * The chosen window, taken from the slot lists; set only when a pick has start before end, so
     * a null startTime means no valid window has been picked yet.
     */
    String startTime;
    String endTime;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    /**
     * Date part of begin_time and end_time, built in showOrderDetail as year-month-day without
     * zero padding.
     */
    String currentDate;
    /**
     * JSON sent for the quote; kept so that submitOrder can add the quote fields and send the same
     * object again as the order request.
     */
    JsonObject requestParams;
    @BindView(R.id.et_invoice)
    EditText etInvoice;
    OrderDetail orderDetail;
    long orderId;
    Price priceDetail;
    /**
     * Last quote received; submitOrder reads the tax point, express fee and bonus point from it,
     * so it must be set before submission.
     */
    ContinueRentAndOverTimeResponse rentResponse;
    /**
     * 0 for the rb_tiantian choice, 1 for rb_account; it is sent with the quote and chooses the
     * detail screen after submission.
     */
    private int payType;
    /**
     * Invoice flag from HistoryBillActivity: 0 for none, 1 for a paper invoice; invoiceId stays 0
     * until an invoice is picked.
     */
    private int invoiceState = 0;
    private long invoiceId;
    /**
     * Working hours from fetchWorkTime, read only when the order's hire type is not 0.
     */
    WorkTimeWithMonth workTime;


    public OverTimeView(Activity activity, IOverTimePresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_overtime;
    }

    /**
     * The toolbar and the disposable container are set up, the order id is taken from the
     * launching intent, loading of the detail starts, and then the listeners are attached.
     * Handlers that read orderDetail depend on showOrderDetail having run by the time the user
     * taps.
     */
    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("加班");
        toolBar.setBackListener(v -> getContext().finish());
        // The presenter adds its subscriptions here through addDisposable, and checkSignState
        // passes the same container to UserManager.
        compositeDisposable = new CompositeDisposable();
        orderId = IntentHelper.from(getContext()).get(Long.class);
        presenter.loadOrderDetail(true, orderId);
        bindListeners();
        // Clearing the movement method and the key listener makes the invoice field display-only;
        // its text is written only by onActivityResult.
        etInvoice.setMovementMethod(null);
        etInvoice.setKeyListener(null);
    }

    public IOverTimeView asView() {
        return this;
    }

    @Override
    public BaseView getView() {
        asView();
        return this;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        compositeDisposable.dispose();
    }

    /**
     * Works out the earliest start time and shows a two-column start/end picker. For hire type 0
     * the order's own afternoon end time is used, falling back to the morning end time when the
     * afternoon one is null; other hire types take the same two values from workTime. The result
     * seeds both slot lists through AuthFlowUtils.buildHourSlotsFrom.
     */
    public void showTimePicker() {
        String endTime;
        if (orderDetail.getHire_type() == 0) {
            if (orderDetail.getAfternoon_end_time() != null) {
                endTime = orderDetail.getAfternoon_end_time();
            } else {
                endTime = orderDetail.getMorning_end_time();
            }
        } else {
            if (workTime.getAfternoon_end_time() != null) {
                endTime = workTime.getAfternoon_end_time();
            } else {
                endTime = workTime.getMorning_end_time();
            }
            // The selected date is read back from etDate, which showOrderDetail filled with
            // currentDate.
            String afternoon_end_time = etDate.getText().toString().trim();
            //先判断是否为今天，如果是今天 且 现在的时分 大于 配置的结束时间就用现在的时分代替结束时间
            java.util.Date selectDate = DateUtil.parseDateWithFormat(afternoon_end_time, "yyyy-MM-dd");
            Calendar selectTime = Calendar.getInstance();
            selectTime.setTime(selectDate);
            Calendar currentTime = Calendar.getInstance();
            // Year, month and day are compared one by one so that only the calendar day matters,
            // not the time of day.
            if (DateUtil.getYear(selectTime) == DateUtil.getYear(currentTime) &&
                    DateUtil.getMonth(selectTime) == DateUtil.getMonth(currentTime) &&
                    DateUtil.getDayOfMonth(selectTime) == DateUtil.getDayOfMonth(currentTime)) {
                java.util.Date oldTime = DateUtil.parseDateWithFormat(afternoon_end_time + " " + endTime, "yyyy-MM-dd HH:mm");
                Calendar oldTimeC = Calendar.getInstance();
                oldTimeC.setTime(oldTime);
                // Example: configured end 18:00 and current time 19:25 on the same day, so endTime
                // becomes "19:25" and the picker starts from the current time instead of from a
                // time already past.
                if (currentTime.after(oldTimeC)) {
                    String hourStr = DateUtil.formatTwoDigits(DateUtil.getHour(currentTime));
                    String minuteStr = DateUtil.formatTwoDigits(DateUtil.getMinute(currentTime));
                    endTime = hourStr + ":" + minuteStr;
                }
            }
        }
        String startTime = endTime;
        startTimeList = AuthFlowUtils.buildHourSlotsFrom(startTime);
        endTimeList = AuthFlowUtils.buildHourSlotsFrom(startTime);
        timePicker = new DoublePicker(getContext(), startTimeList, endTimeList);
        timePicker.setCycleDisable(true);
        timePicker.setFirstLabel("开始时间", "结束时间");
        timePicker.setContentPadding(30, 10);
        // Preselects the first start slot and the second end slot; since both lists are built from
        // the same start, the default end is the slot after the default start.
        timePicker.setSelectedIndex(0, 1);
        WindowStyleUtils.applyStyle(timePicker, getContext());
        timePicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int first, int second) {
                // Plain string comparison, which for equal-width values such as "09:00" and
                // "18:00" follows time order. An equal or earlier end only shows a toast and keeps
                // the previous window.
                if (startTimeList.get(first).compareTo(endTimeList.get(second)) < 0) {
                    OverTimeView.this.startTime = startTimeList.get(first);
                    OverTimeView.this.endTime = endTimeList.get(second);
                    etTime.setText(startTimeList.get(first) + "-" + endTimeList.get(second));
                    // A new window makes any shown quote stale, so the screen returns to the
                    // request-quote state.
                    resetPriceState();
                } else {
                    ToastUtil.showToast("结束时间应大于开始时间");
                }
            }
        });
        timePicker.show();
    }

    /**
     * Called once from onViewsBound after the order detail request has started.
     */
    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadOrderDetail(true, orderId);
            }
        });
        // Hire type 0 opens the picker at once with the order's own times; other types fetch
        // working hours first, and the picker opens from showWorkTime.
        etTime.setOnClickListener(c -> {
            if (orderDetail.getHire_type() == 0) {
                showTimePicker();
            } else {
                //从后台获取数据
                presenter.fetchWorkTime(orderDetail.getOrder_number());
            }
        });
        // Requests a quote for the chosen window with the current invoice and pay type; the answer
        // comes back through showContinueRent, showOverdue or showAuthError.
        tvSureRent.setOnClickListener(l -> {
            tvSearchResult.setVisibility(View.VISIBLE);
            tvSearchResult.setText("正在为您搜索车辆，请稍候...");
            llPrice.setVisibility(View.GONE);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("order_id", orderId);
            // startTime stays null until the picker has accepted a window with start before end.
            if (startTime == null) {
                ToastUtil.showToast("请选择加班时间");
                return;
            }
            // Example: startTime "18:00" gives a begin_time ending in " 18:00:00". Both times
            // share currentDate, and the picker only accepts an end after the start, so the window
            // stays within one day.
            jsonObject.addProperty("begin_time", currentDate + " " + startTime + ":00");
            jsonObject.addProperty("end_time", currentDate + " " + endTime + ":00");
            jsonObject.addProperty("isInvoice", invoiceState);
            jsonObject.addProperty("order_pay_type", payType);
            // Kept so that submitOrder adds to exactly the parameters that were quoted.
            requestParams = jsonObject;
            presenter.continueRent(jsonObject);
        });
        tvSubmit.setOnClickListener(l -> {
            //生成订单
            submitOrder();
        });
        llCallServicer.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(MyCustomerServiceActivity.class);
            intentHelper.start();
        });

        // Passes the quoted price detail with the current pay type; priceDetail is set in
        // showContinueRent, and this link is visible only after a quote.
        tvPriceDetail.setOnClickListener(l -> {
            priceDetail.setOrderPayType(payType);
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(priceDetail);
            intentHelper.setTargetActivity(PriceDetailActivity.class);
            intentHelper.start();
        });
        // Launched with request code 98; onActivityResult recognises the answer by result code 98.
        llInvoice.setOnClickListener(l -> {
            Intent intent = new Intent(getContext(), HistoryBillActivity.class);
            getContext().startActivityForResult(intent, 98);
        });
        // Both choices drop the current quote; the account choice is kept only if the user info
        // refresh in checkSignState confirms it.
        rg_pay_type.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_tiantian) {
                payType = 0;
                resetPriceState();
            } else if (checkedId == R.id.rb_account) {
                payType = 1;
                checkSignState(getContext(), compositeDisposable, true);
            }
        });
    }

    /**
     * Returns the screen to its before-quote state: price area visible with a zero total, the
     * quote button shown, and the submit button and price-detail link hidden. Every change to the
     * window, pay type or invoice goes through here.
     */
    public void resetPriceState() {
        tvSearchResult.setVisibility(View.GONE);
        llPrice.setVisibility(View.VISIBLE);
        tvTotalAmount.setText("0.00");
        tvSubmit.setVisibility(View.GONE);
        tvSureRent.setVisibility(View.VISIBLE);
        tvPriceDetail.setVisibility(View.GONE);
    }

    /**
     * Needs requestParams and rentResponse, which exist only after a quote. It adds the quote's
     * tax point, express fee and bonus point, plus the invoice selection, to the quoted parameters
     * and asks the presenter for a new order id, which comes back through showOrderId.
     */
    public void submitOrder() {
        requestParams.addProperty("taxPoint", rentResponse.getTaxPoint());
        requestParams.addProperty("expressFee", rentResponse.getExpressFee());
        // Written again so the submission carries the invoice choice in force now; Gson's
        // addProperty replaces the member of the same name.
        requestParams.addProperty("isInvoice", invoiceState);
        requestParams.addProperty("invoiceId", invoiceId);
        requestParams.addProperty("agentBonusPoint", rentResponse.getPriceDetail().getBonusPoint());
        presenter.fetchOrderId(requestParams);
    }

    @Override
    public void hideDetailLoading() {
        multiple_status_view.showContent();
    }

    /**
     * The dialog's tv_sure button opens BillAccountActivity; other clicks start nothing from here.
     */
    @Override
    public void showServerBusy() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "立即还款", false);
        confirmDialog.setTitle(getContext().getString(R.string.paytip));
        confirmDialog.setContent(getContext().getString(R.string.payerror));
        confirmDialog.setOnViewClickListener(v -> {
            if (v.getId() == R.id.tv_sure) {
                com.blankj.utilcode.util.ActivityUtils.startActivity(BillAccountActivity.class);
            }
        });
        confirmDialog.show();
    }

    /**
     * tvSearchResult stays visible, as the quote button left it, now showing the no-vehicle
     * message.
     */
    @Override
    public void showOverdue() {
        tvSearchResult.setText("抱歉没有搜索到符合要求的车辆");
    }

    /**
     * Hides the search message and shows the price area again, leaving the total as it was.
     */
    @Override
    public void showAuthError() {
        tvSearchResult.setVisibility(View.GONE);
        llPrice.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        getContext().hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        getContext().showLoadingDialog();
    }

    @Override
    public void showDetailError() {
        multiple_status_view.showError();
    }

    /**
     * Refreshes the user info, then reads the sign-order identify state from SpUtil. Any value
     * other than 1 sends the user back to the rb_tiantian option and starts the sign-order check
     * flow; the value 1 keeps the account option and resets the quote.
     */
    public void checkSignState(final BaseActivity activity, CompositeDisposable disposable, boolean isShowLoading) {
        UserManager.fetchUserInfo(activity, disposable, isShowLoading, new UserManager.UserInfoCallback() {
            @Override
            public void onUserInfoLoaded() {
                if (SpUtil.getUser().getSign_order_identify_state() != 1) {
                    // Checking rb_tiantian fires the group's change listener, which sets payType
                    // back to 0 and resets the quote.
                    RadioButton rb_tiantian = rg_pay_type.findViewById(R.id.rb_tiantian);
                    rb_tiantian.setChecked(true);
                    AuthFlowUtils.checkSignOrderState(activity);
                } else {
                    resetPriceState();
                }
            }
        });
    }

    /**
     * Fills the screen from the loaded order and keeps it in orderDetail, which the time field and
     * the time picker read later.
     */
    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        //默认显示今天，特定订单状态下使用订单的开始日期
        Calendar calendar = Calendar.getInstance();
        // For order codes 2 and 15, and for code 12 on orders whose create type is 1, the date is
        // the order's own start day instead of today. Hire type 0 reads the day work time; other
        // types read the month begin time, which carries hours and minutes.
        if (orderDetail.getOrder_code() == 2 || orderDetail.getOrder_code() == 15 || ((orderDetail.getOrder_create_type() == 1) && orderDetail.getOrder_code() == 12)) {
            java.util.Date startTime = null;
            if (orderDetail.getHire_type() == 0) {
                startTime = DateUtil.parseDateWithFormat(orderDetail.getDay_work_time(), "yyyy-MM-dd");
            } else {
                startTime = DateUtil.parseDateWithFormat(orderDetail.getMonth_begin_time(), "yyyy-MM-dd HH:mm");
            }
            calendar.setTime(startTime);
        }
        // Calendar months start at 0, hence the +1; nothing is zero-padded, so month index 2 and
        // day 5 end the string with "-3-5".
        currentDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + (calendar.get(Calendar.DATE));
        etDate.setText(currentDate);

        driverAdapter = new DriverWithContinueRentAdapter();
        rcv_driver.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_driver.setNestedScrollingEnabled(false);
        rcv_driver.setAdapter(driverAdapter);
        driverAdapter.setData(orderDetail.getDrivers());

        rcv_leader.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_leader.setNestedScrollingEnabled(false);
        leaderAdapter = new LeaderAdapter();
        leaderAdapter.setSelectable(true);
        rcv_leader.setAdapter(leaderAdapter);
        leaderAdapter.setData(orderDetail.getContacts_users());

        tvCarType.setText(orderDetail.getVehicle_type_name());
        tvWeight.setText(orderDetail.getTonnage_model());
        tvRentType.setText(AuthFlowUtils.getRentTypeText(orderDetail.getHire_type()));
        if (orderDetail.getLicense_plate() != null)
            tvPlateNumber.setText(orderDetail.getLicense_plate());
        else
            tvPlateNumber.setText("-");
        // The vehicle type id picks which option rows show and which order flags they mark; each
        // flag shows select2 when true and select2_grey when false. Ids other than 3, 1, 2 and 8
        // leave the rows as the layout defines them.
        if (orderDetail.getVehicle_type_id() == 3) {
            llOption1.setVisibility(View.VISIBLE);
            llOption2.setVisibility(View.VISIBLE);
            llOption3.setVisibility(View.INVISIBLE);
            llOption4.setVisibility(View.INVISIBLE);
            ivOption1.setImageResource(orderDetail.isIs_broken() ? R.drawable.select2 : R.drawable.select2_grey);
            tvOption1.setText("破碎");
            ivOption2.setImageResource(orderDetail.isIs_night() ? R.drawable.select2 : R.drawable.select2_grey);
            tvOption2.setText("夜班");
        } else if (orderDetail.getVehicle_type_id() == 1) {
            llOption1.setVisibility(View.VISIBLE);
            llOption2.setVisibility(View.VISIBLE);
            llOption3.setVisibility(View.VISIBLE);
            llOption4.setVisibility(View.VISIBLE);
            ivOption1.setImageResource(orderDetail.isIs_superlift() ? R.drawable.select2 : R.drawable.select2_grey);
            tvOption1.setText("超起");
            ivOption2.setImageResource(orderDetail.isIs_takuang() ? R.drawable.select2 : R.drawable.select2_grey);
            tvOption2.setText("塔况");
            ivOption3.setImageResource(orderDetail.isIs_commander() ? R.drawable.select2 : R.drawable.select2_grey);
            tvOption3.setText("指挥工");
            ivOption4.setImageResource(orderDetail.isIs_night() ? R.drawable.select2 : R.drawable.select2_grey);
            tvOption4.setText("夜班");
        } else if (orderDetail.getVehicle_type_id() == 2) {
            llOption1.setVisibility(View.VISIBLE);
            llOption2.setVisibility(View.VISIBLE);
            llOption3.setVisibility(View.VISIBLE);
            llOption4.setVisibility(View.INVISIBLE);
            ivOption1.setImageResource(orderDetail.isIs_superlift() ? R.drawable.select2 : R.drawable.select2_grey);
            tvOption1.setText("超起");
            ivOption2.setImageResource(orderDetail.isIs_takuang() ? R.drawable.select2 : R.drawable.select2_grey);
            tvOption2.setText("塔况");
            ivOption3.setImageResource(orderDetail.isIs_night() ? R.drawable.select2 : R.drawable.select2_grey);
            tvOption3.setText("夜班");
        } else if (orderDetail.getVehicle_type_id() == 8) {
            llOption1.setVisibility(View.VISIBLE);
            llOption2.setVisibility(View.VISIBLE);
            llOption3.setVisibility(View.VISIBLE);
            llOption4.setVisibility(View.INVISIBLE);
            ivOption1.setImageResource(orderDetail.isDriver_need() ? R.drawable.select2 : R.drawable.select2_grey);
            tvOption1.setText("驾驶员");
            ivOption2.setImageResource(orderDetail.isIs_commander() ? R.drawable.select2 : R.drawable.select2_grey);
            tvOption2.setText("指挥工");
            ivOption3.setImageResource(orderDetail.isIs_night() ? R.drawable.select2 : R.drawable.select2_grey);
            tvOption3.setText("夜班");
        }
        // The address parts are joined with no separator between them.
        tvAddress.setText(orderDetail.getProvince() + orderDetail.getCity() + orderDetail.getArea() + orderDetail.getAddress() + orderDetail.getLocation());
        tvRemark.setText(orderDetail.getOther_demand() == null ? "无" : orderDetail.getOther_demand());

        // Tool tags are set only when the order has tools; a null or empty list leaves the flow
        // layout without an adapter.
        if (orderDetail.getOrder_tools() != null && orderDetail.getOrder_tools().size() > 0) {
            TagAdapter<OrderDetail.OrderToolsBean> tagAdapter = new TagAdapter<OrderDetail.OrderToolsBean>(orderDetail.getOrder_tools()) {
                @Override
                public View getView(FlowLayout parent, int position, OrderDetail.OrderToolsBean toolsModel) {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.order_tools_item, null);
                    TextView tv_tools = view.findViewById(R.id.tv_tools);
                    TextView tv_tools_count = view.findViewById(R.id.tv_tools_count);
                    tv_tools.setText(toolsModel.getTools_name() + ":");
                    tv_tools_count.setText("x" + toolsModel.getCount());
                    return view;
                }
            };
            tfTools.setAdapter(tagAdapter);
        }
    }

    @Override
    public void showDetailLoading() {
        multiple_status_view.showNoNetwork();
    }

    /**
     * An id of 0 counts as a failed lookup: a toast is shown, no picker opens and workTime keeps
     * its previous value.
     */
    @Override
    public void showWorkTime(WorkTimeWithMonth workTimeWithMonth) {
        if (workTimeWithMonth.getId() == 0) {
            ToastUtil.showToast("订单时间获取错误");
            return;
        }
        this.workTime = workTimeWithMonth;
        showTimePicker();
    }

    @Override
    public void addDisposable(Disposable d) {
        compositeDisposable.add(d);
    }

    @Override
    public void showOrderNotFound() {
        multiple_status_view.showNoNetwork();
    }

    /**
     * Stores the quote and switches to the ready-to-submit state. The vehicle is wrapped in a
     * one-item freight list on the response's price detail before the totals are shown.
     */
    @Override
    public void showContinueRent(ContinueRentAndOverTimeResponse continueRentAndOverTimeResponse) {
        this.rentResponse = continueRentAndOverTimeResponse;
        priceDetail = continueRentAndOverTimeResponse.getPriceDetail();
        List<FreightInfo> list = new ArrayList<>();
        list.add(continueRentAndOverTimeResponse.getVehiclle());
        continueRentAndOverTimeResponse.getPriceDetail().setFreightInfoList(list);
        tvSureRent.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
        tvSearchResult.setVisibility(View.GONE);
        llPrice.setVisibility(View.VISIBLE);
        tvPriceDetail.setVisibility(View.VISIBLE);
        // Example: total money 1000, tax 60 and express fee 12 add up to 1072, shown after "¥"
        // through AppUtils.formatTwoDecimals.
        double totalPrice = priceDetail.getTotalMoney() + continueRentAndOverTimeResponse.getTaxMoney() + continueRentAndOverTimeResponse.getExpressFee();
        tvTotalAmount.setText("¥" + AppUtils.formatTwoDecimals(totalPrice));
        // When any tax or express fee applies, the user must confirm: confirm submits at once and
        // cancel drops the quote. With no extra charges, the user submits through tvSubmit.
        if (continueRentAndOverTimeResponse.getTaxMoney() + continueRentAndOverTimeResponse.getExpressFee() > 0) {
            ConfirmDialogWithOperation dialog = new ConfirmDialogWithOperation(getContext(), "继续下单", false);
            dialog.setTitle("此订单将产生发票税金" + AppUtils.formatTwoDecimals(continueRentAndOverTimeResponse.getTaxMoney()) + "元，快递费" + AppUtils.formatTwoDecimals(continueRentAndOverTimeResponse.getExpressFee()) + "元，是否继续下单？");
            dialog.setOnViewClickListener(v -> {
                if (v.getId() == R.id.tv_sure) {
                    submitOrder();
                } else if (v.getId() == R.id.tv_cancel) {
                    resetPriceState();
                }
            });
            dialog.show();
        }
    }

    /**
     * Closes this screen and opens the new order's detail screen: the total-order screen for pay
     * type 0, the sign-order screen otherwise.
     */
    @Override
    public void showOrderId(long orderId) {
        getContext().finish();
        IntentHelper intentHelper = IntentHelper.from(getContext());
        intentHelper.put2(orderId);
        intentHelper.setTargetActivity(payType == 0 ? TotalOrderDetailActivity.class : SignOrderDetailActivity.class);
        intentHelper.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("======in onActivityResult========");
        super.onActivityResult(requestCode, resultCode, data);
        // The invoice screen's answer is recognised by result code 98 and read from the returned
        // extras.
        if (resultCode == 98) {
            // The invoice flag is part of the quote request, so a new choice drops the current
            // quote first.
            resetPriceState();
            Bundle bundle = data.getExtras();
            invoiceState = bundle.getInt("isInvoice");
            if (invoiceState == 0) {
                etInvoice.setText("本次不开具发");
            } else if (invoiceState == 1) {
                // Type 0 is labelled as an ordinary paper VAT invoice and any other type as a
                // special one; the label and the company name are joined with "-".
                String invoiceType = bundle.getInt("type") == 0 ? "纸质增值税普通发票" : "纸质增值税专用发票";
                String company = bundle.getString("coName");
                invoiceId = (bundle.getLong("id"));
                etInvoice.setText(invoiceType + "-" + company);
            }
        }
    }
}
