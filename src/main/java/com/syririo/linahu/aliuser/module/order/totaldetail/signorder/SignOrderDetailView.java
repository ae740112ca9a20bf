/*
 * Shows one sign order with its first order detail, and runs the actions a user can take on it.
 * The order id comes from the launching intent and is passed to the presenter. renderOrderTotal
 * then fills every field, decides which fee rows and buttons are visible, and starts a payment
 * countdown. The click handlers, installed once in initListeners, read the orderTotal and
 * orderDetail that the last render stored. Payment goes through OrderPayDialog into the presenter,
 * and its outcomes come back through the contract callbacks; signing runs face verification before
 * opening a drawing board. EventBus success events and most callbacks end by reloading with
 * updateSignStatus(false, orderId).
 */
package com.syririo.linahu.aliuser.module.order.totaldetail.signorder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.aliyunface.api.ZIMCallback;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMResponse;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.alipay.AliPayTask;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.Order;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.bean.RefundDateSection;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.breakfaithuser.adapter.ImageAdapter;
import com.syririo.linahu.aliuser.module.common.viewpdf.ViewPdfActivity;
import com.syririo.linahu.aliuser.module.customerservice.MyCustomerServiceActivity;
import com.syririo.linahu.aliuser.module.main.fragment.order.dialog.CancelOrderDialog;
import com.syririo.linahu.aliuser.module.main.fragment.order.dialog.RefundDialogNew;
import com.syririo.linahu.aliuser.module.main.fragment.order.dialog.SignOrderDialog;
import com.syririo.linahu.aliuser.module.order.continuerent.ContinueRentActivity;
import com.syririo.linahu.aliuser.module.order.overtime.OverTimeActivity;
import com.syririo.linahu.aliuser.module.order.payrecord.signorder.PayRecordWithSignOrderActivity;
import com.syririo.linahu.aliuser.module.order.sign.DrawingBoardActivity;
import com.syririo.linahu.aliuser.module.order.sign.SignOrderPaySuccessActivity;
import com.syririo.linahu.aliuser.module.order.sign.SignOrderSuccessActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.adapter.DriverWithSignOrderAdapter;
import com.syririo.linahu.aliuser.module.order.totaldetail.adapter.LeaderWithSignOrderAdapter;
import com.syririo.linahu.aliuser.module.order.totaldetail.adapter.SignImageAdapter;
import com.syririo.linahu.aliuser.module.order.totaldetail.adapter.ToolsPriceAdapterWithSignOrder;
import com.syririo.linahu.aliuser.module.pay.PaySuccessActivity;
import com.syririo.linahu.aliuser.module.pay.dialog.InputPasswordDialog;
import com.syririo.linahu.aliuser.module.pay.dialog.OrderPayDialog;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.WeChatPayHelper;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.widget.ModifyRemarkDialog;
import com.syririo.linahu.aliuser.widget.WarnDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.OptionMenuView;
import me.kareluo.ui.PopupMenuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of the sign order detail screen. User actions are forwarded to the presenter, and the
 * presenter pushes data and state changes back through the SignOrderDetailViewContract methods
 * implemented here.
 */
public class SignOrderDetailView extends ActivityPresenter implements SignOrderDetailViewContract {
    /**
     * Receives every user action from this view; supplied by the constructor and never replaced.
     */
    private SignOrderDetailPresenter presenter;

    @BindView(R.id.tv_model)
    TextView tvVehicleType;
    @BindView(R.id.group_tower_fee)
    Group groupTowerFee;
    @BindView(R.id.tv_total_payment)
    TextView tvTotalPayment;
    @BindView(R.id.tv_deduct_amount)
    TextView tvDeductAmount;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.group_refund_amount)
    Group groupRefundAmount;
    @BindView(R.id.group_sectionFee)
    Group groupSectionFee;
    @BindView(R.id.tv_paymentDateDesc)
    TextView tvPaymentDateDesc;
    @BindView(R.id.tv_sectionFee)
    TextView tvSectionFee;
    @BindView(R.id.group_overTimeFee)
    Group groupOverTimeFee;
    @BindView(R.id.tv_driverFee)
    TextView tvDriverFee;
    @BindView(R.id.tv_freightFeePre)
    TextView tvFreightFeePre;
    @BindView(R.id.tv_leaderMobile)
    TextView tvLeaderMobile;
    @BindView(R.id.rcv_idcard_image)
    RecyclerView rcvIdCardImage;
    @BindView(R.id.tv_payment_date_actual)
    TextView tvPaymentDateActual;
    @BindView(R.id.tv_leader)
    TextView tvLeader;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_remain_time)
    TextView tvRemainTime;
    @BindView(R.id.tv_vehicle_tonnage)
    TextView tvVehicleTonnage;
    @BindView(R.id.ll_sign_trans_images)
    LinearLayout llTransSignImage;
    @BindView(R.id.rcv_sign_trans_images)
    RecyclerView rcvSignImages;
    @BindView(R.id.group_payInfo)
    Group groupPayInfo;
    @BindView(R.id.tv_sign_order)
    TextView tvSignOrder;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.tv_overtimeTimeFee)
    TextView tvOverTimeFee;
    @BindView(R.id.tv_original_order_status)
    TextView tvOriginalOrderStatus;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.rcv_leader)
    RecyclerView rcvLeader;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tv_leaderFee)
    TextView tvCommanderFee;
    @BindView(R.id.tv_invoice)
    TextView tvSignOrderPay;
    @BindView(R.id.tv_freightFee)
    TextView tvFreightFee;
    @BindView(R.id.tv_license_plate)
    TextView tvLicencePlate;
    @BindView(R.id.tv_sign_time_pre)
    TextView tvSignOrderTimePre;
    @BindView(R.id.tv_pay_user)
    TextView tvPayUser;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_workTime)
    TextView tvWorkTime;
    @BindView(R.id.tv_liquidated_damages)
    TextView tvLiquidatedDamages;
    @BindView(R.id.tv_heightFee)
    TextView tvSuperUpFee;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_workTonnage)
    TextView tvWorkTonnage;
    @BindView(R.id.tv_modify_remark)
    TextView tvModifyRemark;
    @BindView(R.id.rcv_tool_price)
    RecyclerView rcvToolsPrice;
    @BindView(R.id.ll_callServicer)
    LinearLayout llCallServicer;
    @BindView(R.id.rcv_driver)
    RecyclerView rcvDriver;
    @BindView(R.id.tv_driverName_pre)
    TextView tvDriverNamePre;
    @BindView(R.id.tv_idCardImg_pre)
    TextView tvIdCardImgPre;
    @BindView(R.id.tv_sign_order_time)
    TextView tvSignOrderTime;
    @BindView(R.id.tv_close_order)
    TextView tvCloseOrder;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_make_up_user)
    LinearLayout llMakeUpUser;
    @BindView(R.id.tv_make_up_user)
    TextView tvMakeUpUser;
    @BindView(R.id.ll_view_pdf)
    TextView tvViewPdf;
    @BindView(R.id.tv_original_number)
    TextView tvOriginalNumber;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_working_address)
    TextView tvWorkAddress;
    @BindView(R.id.tv_view_bill)
    TextView tvViewBill;
    @BindView(R.id.tv_container_cardriver_name)
    TextView tvCarOwnerName;
    @BindView(R.id.tv_driverNo_pre)
    TextView tvSignImage;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_hire_type)
    TextView tvHireType;
    @BindView(R.id.tv_container_cardriver_phone)
    TextView tvCarOwnerMobile;
    @BindView(R.id.group_driverFee)
    Group groupDriverFee;
    @BindView(R.id.group_classFee)
    Group groupClassFee;
    @BindView(R.id.group_commanderFee)
    Group groupCommanderFee;
    @BindView(R.id.group_infOutFee)
    Group groupInOutFee;
    @BindView(R.id.tv_infOutFee)
    TextView tvInOutFee;
    @BindView(R.id.group_paymentDate_actual)
    Group groupPaymentDateActual;
    @BindView(R.id.tv_classFee)
    TextView tvClassFee;
    @BindView(R.id.group_superUpFee)
    Group groupSuperUpFee;
    @BindView(R.id.group_paymentDate_lastest)
    Group groupPaymentDateLastest;
    @BindView(R.id.tv_sign_payRecord)
    TextView tvSignOrderPayRecord;
    @BindView(R.id.tv_paymentDate_lastest)
    TextView tvPaymentDateLastest;
    @BindView(R.id.group_freightFee)
    Group groupFreightFee;
    @BindView(R.id.tv_towerFee)
    TextView tvTowerFee;
    @BindView(R.id.tv_copy_orderNo)
    TextView tvCopyOrderNo;
    @BindView(R.id.tv_copy_original_no)
    TextView tvCopyOriginalNo;
    @BindView(R.id.tv_vehicle_brand)
    TextView tvVehicleBrand;
    /**
     * Rebuilt and re-attached on every renderOrderTotal call, as are the driver and leader
     * adapters, so each reload starts from fresh adapter state.
     */
    ToolsPriceAdapterWithSignOrder toolsPriceAdapter;


    /**
     * Popup behind the "more" button. refreshOptionMenu rebuilds its items on every render, and
     * the click listener in initListeners dispatches on the item titles.
     */
    PopupMenuView optionMenuView;

    /**
     * Created once in onViewsBound. renderOrderTotal only replaces its data when transfer sign
     * images exist; with none, the list container is hidden instead.
     */
    SignImageAdapter signImageAdapter;
    /**
     * Assigned by renderOrderTotal. The copy, sign, pay, record and remark handlers read it at
     * click time, so they act on the latest loaded order.
     */
    private OrderTotal orderTotal;
    private ImageAdapter idCardAdapter;


    /**
     * Countdown state, decremented once a second by countdownHandler. renderOrderTotal overwrites
     * both values from the create time before starting the timer, and onStart2 sets both to -1.
     */
    private int remainMinutes = 30, remainSeconds = 0;

    LeaderWithSignOrderAdapter leaderAdapter;
    DriverWithSignOrderAdapter driverAdapter;
    /**
     * First element of orderTotal's order details, stored by renderOrderTotal. The option menu
     * contents and its actions read it.
     */
    private OrderDetail orderDetail;
    /**
     * Request body produced by the sign dialog's submit listener. renderOrderStatusText later adds
     * certifyId to it and hands it to the drawing board as a JSON string.
     */
    private JsonObject requestParams;
    /**
     * Collects the payment disposables passed to launchPayTask so onStart2 can dispose them
     * together.
     */
    CompositeDisposable disposables;

    /**
     * Read from the launching intent in onViewsBound and passed to every reload. The password
     * branch of the pay dialog overwrites it with orderTotal's id.
     */
    private long orderId;
    OrderPayDialog orderPayDialog;
    InputPasswordDialog inputPasswordDialog;


    /**
     * Amount reported by the last WeChat, Alipay or password payment callback. The pay-success
     * EventBus event forwards it to SignOrderPaySuccessActivity.
     */
    private double payMoney;
    /**
     * At most one timer runs at a time: startCountdown, the handler's timeout branch and onStart2
     * each cancel it and clear both fields.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;
    ModifyRemarkDialog modifyRemarkDialog;

    public SignOrderDetailView(Activity context, SignOrderDetailPresenter presenter) {
        super(context);

        this.presenter = presenter;
    }

    /**
     * Runs once after view binding and wires the screen. The toolbar back button finishes the
     * activity, and the EventBus registration here is paired with the unregister in onStart2. The
     * first load calls updateSignStatus(true, orderId), as the retry button does; pull refresh and
     * the post-action reloads pass false. The two image lists are set up here and survive reloads,
     * unlike the adapters that renderOrderTotal rebuilds.
     */
    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        // Toolbar title reads "sign order detail".
        toolBar.setTitle("签单详情");

        toolBar.setBackListener(view -> getContext().finish());
        EventBus.getDefault().register(this);
        // IntentHelper extracts the Long the caller put into the intent; every later reload uses
        // this id.
        orderId=IntentHelper.from(getContext()).get(Long.class);

        disposables = new CompositeDisposable();
        optionMenuView = new PopupMenuView(getContext());

        presenter.updateSignStatus(true, orderId);

        idCardAdapter = new ImageAdapter();
        // Identity card photos appear in a 2-column grid with spacing 10 and no outer edge
        // spacing.
        rcvIdCardImage.setLayoutManager(new GridLayoutManager(rcvIdCardImage.getContext(), 2));
        rcvIdCardImage.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        rcvIdCardImage.setAdapter(idCardAdapter);
        signImageAdapter = new SignImageAdapter();
        rcvSignImages.setAdapter(signImageAdapter);


        initListeners();

    }

    @Override
    public BaseView getView() {
        toView();
        return this;
    }

    public SignOrderDetailViewContract toView() {
        return this;
    }

    /**
     * Tears down what onViewsBound and startCountdown set up: it disposes pending payment calls,
     * unregisters from EventBus and stops the countdown timer. After dispose, RxJava's
     * CompositeDisposable disposes anything added later, so a launchPayTask call on this instance
     * would cancel its task at once.
     */
    @Override
    public void onStart2() {
        super.onStart2();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask = null;
        }
        remainMinutes = -1;
        remainSeconds = -1;

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_trans_order_detail;
    }

    /**
     * Gets the face verification meta info string from ZIMFacade and sends it as {"metaInfo": ...}
     * through presenter.uploadSignImage. The sign dialog's submit listener calls this after it
     * stores requestParams.
     */
    public void uploadMetaInfo() {
        String metaInfo = ZIMFacade.getMetaInfos(getContext());

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("metaInfo", metaInfo);
        presenter.uploadSignImage(jsonObject);
    }

    /**
     * Restarts the countdown. It cancels any running timer, shows the current counters without
     * zero padding, and schedules a task every 1000 ms with no initial delay. The TimerTask runs
     * on the Timer's own thread, so it only posts a message; countdownHandler changes the text on
     * the Looper of the thread that built this view. The first tick fires at once, so 30 min 0 s
     * shows "剩余30分0秒" and is immediately replaced by "剩余29分59秒".
     */
    public void startCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask = null;
        }
        tvRemainTime.setText("剩余" + remainMinutes + "分" + remainSeconds + "秒");
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                countdownHandler.sendMessage(message);
            }
        };
        countdownTimer = new Timer();
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    /**
     * Installs every click, refresh and menu handler once. The handlers read orderTotal,
     * orderDetail and orderId when clicked, not when installed.
     */
    public void initListeners() {
        // The retry button on the error state reloads with true, like the first load in
        // onViewsBound.
        multiple_status_view.setOnRetryClickListener(view -> presenter.updateSignStatus(true, orderId));

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.updateSignStatus(false, orderId);
            }
        });

        // Copies the original number from the sign order; the next handler copies the detail's
        // order number instead. Both show the "copied" toast.
        tvCopyOriginalNo.setOnClickListener(view -> {
            AppUtils.copyToClipboard(getContext(), orderTotal.getOriginal_number());
            ToastUtil.showToast("复制成功");
        });
        tvCopyOrderNo.setOnClickListener(view -> {
            AppUtils.copyToClipboard(getContext(), orderDetail.getOrder_number());
            ToastUtil.showToast("复制成功");
        });


        // Opens the signature image full screen as a one-item list starting at index 0.
        ivSign.setOnClickListener(view -> {
            List<String> images = new ArrayList<>();
            images.add(orderTotal.getSign_image_url());
            AuthFlowUtils.showImages(getContext(), images, 0, "null", false);
        });

        tvMore.setOnClickListener(view -> {
            optionMenuView.show(tvMore);
        });

        // Close order confirmation. Only a click on tv_sure calls
        // presenter.fetchOrderDetail(orderId); any other button leaves the order unchanged.
        tvCloseOrder.setOnClickListener(view -> {
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确定", false);
            confirmDialog.setTitle("确定要关闭该订单吗?");
            confirmDialog.setListener(view1 -> {
                if (view1.getId() == R.id.tv_sure) {
                    presenter.fetchOrderDetail(orderId);
                }
            });
            confirmDialog.show();
        });

        llCallServicer.setOnClickListener(view -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(MyCustomerServiceActivity.class);
            intentHelper.start();

        });

        // Delete confirmation follows the same pattern: only tv_sure reaches
        // presenter.cancelOrder(orderId).
        tvDeleteOrder.setOnClickListener(view -> {
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确定", true);
            confirmDialog.setTitle("确定要删除该订单吗?");
            confirmDialog.setListener(view1 -> {
                if (view1.getId() == R.id.tv_sure) {
                    presenter.cancelOrder(orderId);
                }
            });
            confirmDialog.show();
        });

        // Signing starts here. The dialog runs in TYPE_MULTI mode with the current orderTotal. On
        // submit, its JSON becomes requestParams with originalId set to orderTotal's id, the
        // dialog closes, and the meta info upload begins.
        tvSignOrder.setOnClickListener(view -> {
            SignOrderDialog signOrderDialog = new SignOrderDialog(getContext());
            signOrderDialog.setOrderTotal(orderTotal);
            signOrderDialog.setOrderType(SignOrderDialog.TYPE_MULTI);
            signOrderDialog.setOnSubmitListener(jsonObject -> {
                this.requestParams = jsonObject;
                requestParams.addProperty("originalId", orderTotal.getId());
                signOrderDialog.dismiss();
                uploadMetaInfo();
            });
            signOrderDialog.show();


        });

        tvSignOrderPayRecord.setOnClickListener(view -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(orderTotal);
            intentHelper.setTargetActivity(PayRecordWithSignOrderActivity.class);
            intentHelper.start();
        });


        // Checks run in a fixed order: payment audit pending, then advance invoice, each with its
        // own toast. Next, a first detail whose order_code is 8 or 13 gets the pay_repair toast.
        // Only the remaining cases open the pay dialog, with the amount taken from
        // getTotal_pay_money_with_sign_order and the expiry from the create time.
        tvSignOrderPay.setOnClickListener(view -> {
            if (orderTotal.getIs_payment_audit() == 1) {
                ToastUtil.showToast(getContext().getString(R.string.payment_audit_tips));
                return;
            }
            if (orderTotal.getIs_advance_invoice() == 1) {
                ToastUtil.showToast(getContext().getString(R.string.advance_invoice_tips));
                return;
            }
            if (orderTotal.getOrder_details().get(0).getOrder_code() != 8 && orderTotal.getOrder_details().get(0)
                    .getOrder_code() != 13) {
                orderPayDialog = new OrderPayDialog(getContext());
                orderPayDialog.setAmount(orderTotal.getTotal_pay_money_with_sign_order());
                orderPayDialog.setExpireTime(orderTotal.getCreate_time());
                orderPayDialog.setTimerVisible(false);
                orderPayDialog.setHasInterest(true);
                orderPayDialog.setReservedFlag(true);
                orderPayDialog.setOrderId(orderTotal.getId());


                // Builds the request body
                // {"signOrderPays":[{"originalId":id,"hireType":0}],"type":2}. The array holds
                // exactly one entry for this sign order.
                JsonObject params = new JsonObject();
                JsonArray jsonArray = new JsonArray();
                JsonObject jsonArray1 = new JsonObject();
                jsonArray1.addProperty("originalId", orderTotal.getId());
                jsonArray1.addProperty("hireType", 0);

                jsonArray.add(jsonArray1);

                orderPayDialog.setOrderRequest(jsonArray);

                params.add("signOrderPays", jsonArray);
                params.addProperty("type", 2);

                // Each pay choice first adds the dialog's addressInfo to params; JsonObject.add
                // replaces an earlier value, so repeated choices do not pile up. Pay type 1 goes
                // to requestPayment, 2 to confirmSignOrder, and 0 closes the dialog and asks for a
                // password. Any other value does nothing.
                orderPayDialog.setPayListener((payType, addressInfo) -> {
                    params.add("addressInfo", addressInfo);
                    if (payType == 1) {
                        presenter.requestPayment(params);
                    } else if (payType == 2) {
                        presenter.confirmSignOrder(params);
                    } else if (payType == 0) {
                        // Switches orderId to the sign order's id, so reloads after a password
                        // payment use that id.
                        orderId = orderTotal.getId();
                        orderPayDialog.dismiss();
                        inputPasswordDialog = new InputPasswordDialog(getContext());
                        inputPasswordDialog.setOnPasswordInputListener(password -> {
                            payWithPassword(password, params);
                        });
                        inputPasswordDialog.show();
                    }
                });
                orderPayDialog.show();
            } else {
                ToastUtils.showShort(getContext().getString(R.string.pay_repair));
            }


        });

        // Dispatches on the item title text, so these strings must match exactly the titles added
        // in refreshOptionMenu. The handler returns true for every item, including titles it does
        // not handle.
        optionMenuView.setOnMenuClickListener(new OptionMenuView.OnOptionMenuClickListener() {
            @Override
            public boolean onOptionMenuClick(int position, OptionMenu menu) {
                if (menu.getTitle().equals("取消订单")) {
                    // "Cancel order": the dialog receives the detail's order id and uses its
                    // order_code as the user role. The id it confirms is passed with the order id
                    // to presenter.onSignResultReceived.
                    CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(getContext());
                    cancelOrderDialog.setOrderId(orderDetail.getOrder_id());
                    cancelOrderDialog.setUserRole(orderDetail.getOrder_code());
                    cancelOrderDialog.setConfirmListener(id -> {
                        presenter.onSignResultReceived(id, orderDetail.getOrder_id());

                    });
                    cancelOrderDialog.show();
                } else if (menu.getTitle().equals("申请顺延")) {
                    // "Apply for postponement": the text asks the user to confirm a one-hour
                    // postponement caused by a short vehicle fault; the listener calls
                    // presenter.deleteOrder with the detail's order id.
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确定", false);
                    confirmDialog.setTitle("请您确认因该笔订单的作业车辆出 现短时间故障，从而执行顺延操作 ，顺延时长为1小时。");
                    confirmDialog.setListener(view -> {
                        presenter.deleteOrder(orderDetail.getOrder_id());

                    });
                    confirmDialog.show();
                } else if (menu.getTitle().equals("申请退款")) {
                    // "Apply for refund": for hire type 0, OrderDetail is turned into an Order by
                    // round-tripping through Gson's JSON tree, so fields with matching JSON names
                    // carry over. The work date picked in the dialog goes to
                    // presenter.fetchPaymentRecord. Any other hire type goes straight to
                    // presenter.saveOrderDetail with the order number.
                    if (orderDetail.getHire_type() == 0) {
                        RefundDialogNew refundDialogNew = new RefundDialogNew(getContext());
                        Gson gson = new Gson();
                        Order order = gson.fromJson(gson.toJsonTree(orderDetail), Order.class);
                        refundDialogNew.setOrder(order);
                        refundDialogNew.setTimeListener(workDate ->
                                presenter.fetchPaymentRecord(workDate, orderId));
                        refundDialogNew.show();
                    } else {
                        presenter.saveOrderDetail(orderDetail.getOrder_number(), orderDetail);
                    }

                } else if (menu.getTitle().equals("继续租赁")) {
                    IntentHelper intentHelper = IntentHelper.from(getContext());
                    intentHelper.put2(orderDetail.getOrder_id());
                    intentHelper.setTargetActivity(ContinueRentActivity.class);
                    intentHelper.start();
                } else if (menu.getTitle().equals("申请加班")) {
                    // For half_class 1, a notice says overtime is billed hourly only after a full
                    // shift. Only tv_sure continues to OverTimeActivity; other hire lengths go
                    // there directly.
                    if (orderDetail.getHalf_class() == 1) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "继续申请加班", false);
                        confirmDialog.setTitle("提示：由于您当前的订单租赁时长是半个台班，申请加班时需要满足一个台班后才可以按小时计费。");
                        confirmDialog.setListener(view -> {
                            if (view.getId() == R.id.tv_sure) {
                                IntentHelper intentHelper = IntentHelper.from(getContext());
                                intentHelper.put2(orderDetail.getOrder_id());
                                intentHelper.setTargetActivity(OverTimeActivity.class);
                                intentHelper.start();
                            }
                        });
                        confirmDialog.show();
                    } else {
                        IntentHelper intentHelper = IntentHelper.from(getContext());
                        intentHelper.put2(orderDetail.getOrder_id());
                        intentHelper.setTargetActivity(OverTimeActivity.class);
                        intentHelper.start();
                    }
                }
                return true;
            }
        });

        tvViewPdf.setOnClickListener(view -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(orderId);
            intentHelper.setTargetActivity(ViewPdfActivity.class);
            intentHelper.start();
        });

        // Remark edit sends {"orderId": first detail's order id, "remark": text} through
        // presenter.requestLeaderInfo. renderEmptyDetail later dismisses this same dialog field.
        tvModifyRemark.setOnClickListener(view -> {
            modifyRemarkDialog = new ModifyRemarkDialog(getContext());
            modifyRemarkDialog.setOnSubmitListener(remark -> {
                JsonObject params = new JsonObject();
                params.addProperty("orderId", orderTotal.getOrder_details().get(0).getOrder_id());
                params.addProperty("remark", remark);
                presenter.requestLeaderInfo(params);
            });
            modifyRemarkDialog.show();
        });


    }


    /**
     * Builds the "more" menu from the detail's order_code. Codes 2 and 15 get cancel and continue;
     * code 4 gets postpone, refund and continue; codes 6 and 7 get refund and continue. Code 12
     * gets continue only, and overtime is checked against overtime_state alone. For the other four
     * codes, overtime needs overtime_state 1 and is skipped when hire_type is 1 with is_night set;
     * postponement on code 4 is skipped the same way. Other codes give an empty menu, and
     * renderOrderTotal hides the button for them.
     */
    public void refreshOptionMenu() {
        List<OptionMenu> mOptionMenus = new ArrayList<>();
        // Example: code 4, hire_type 1, night, overtime_state 1 produces only "apply for refund"
        // and "continue renting".
        if (orderDetail.getOrder_code() == 2 || orderDetail.getOrder_code() == 15) {
            mOptionMenus.add(new OptionMenu("取消订单"));
            mOptionMenus.add(new OptionMenu("继续租赁"));
            if (!(orderDetail.getHire_type() == 1 && orderDetail.isIs_night()) && orderDetail.getOvertime_state() ==
                    1) {
                mOptionMenus.add(new OptionMenu("申请加班"));
            }
        } else if (orderDetail.getOrder_code() == 4) {
            if (!(orderDetail.getHire_type() == 1
                    && orderDetail.isIs_night())) {
                mOptionMenus.add(new OptionMenu("申请顺延"));
            }
            mOptionMenus.add(new OptionMenu("申请退款"));
            mOptionMenus.add(new OptionMenu("继续租赁"));
            if (!(orderDetail.getHire_type() == 1
                    && orderDetail.isIs_night()) && orderDetail.getOvertime_state() ==
                    1) {
                mOptionMenus.add(new OptionMenu("申请加班"));
            }
        } else if (orderDetail.getOrder_code() == 6 || orderDetail.getOrder_code() == 7) {
            mOptionMenus.add(new OptionMenu("申请退款"));
            mOptionMenus.add(new OptionMenu("继续租赁"));
            if (!(orderDetail.getHire_type() == 1
                    && orderDetail.isIs_night()) && orderDetail.getOvertime_state() ==
                    1) {
                mOptionMenus.add(new OptionMenu("申请加班"));
            }
        } else if (orderDetail.getOrder_code() == 12) {
            mOptionMenus.add(new OptionMenu("继续租赁"));
            if (orderDetail.getOvertime_state() == 1) {
                mOptionMenus.add(new OptionMenu("申请加班"));
            }
        }

        optionMenuView.setMenuItems(mOptionMenus);
    }

    /**
     * Runs on the main thread. Each event reloads the order quietly and then opens a success
     * screen. After signing, that screen receives orderTotal; after payment, it receives payMoney
     * from the latest payment callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getType().equals("signOrderSuccessWithOrderDetail")) {
            presenter.updateSignStatus(false, orderId);
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(orderTotal);
            intentHelper.setTargetActivity(SignOrderSuccessActivity.class);
            intentHelper.start();
        }

        if (messageEvent.getType().equals("signOrderPaySuccessWithOrderDetail")) {
            Log.e("orderPaySuccess", "signOrderPaySuccessWithOrderDetail");
            presenter.updateSignStatus(false, orderId);
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(payMoney);
            intentHelper.setTargetActivity(SignOrderPaySuccessActivity.class);
            intentHelper.start();
        }

    }


    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructed this view. Each message is one tick. At 0 min 0 s it shows the timeout text
     * and stops the timer. Otherwise it decrements seconds, or borrows a minute when seconds are
     * 0. Minutes and seconds below 10 are zero-padded, e.g. 10:00 becomes "剩余09分59秒" and 0:10
     * becomes "剩余00分09秒".
     */
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (remainMinutes == 0) {
                if (remainSeconds == 0) {
                    tvRemainTime.setText("支付超时");
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }
                    if (countdownTask != null) {
                        countdownTask = null;
                    }
                } else {
                    remainSeconds = remainSeconds - 1;
                    if (remainSeconds >= 10) {
                        tvRemainTime.setText("剩余0" + remainMinutes + "分" + remainSeconds + "秒");
                    } else {
                        tvRemainTime.setText("剩余0" + remainMinutes + "分0" + remainSeconds + "秒");
                    }

                }
            } else {
                if (remainSeconds == 0) {
                    // Borrowing a minute always sets seconds to 59, so this branch only pads the
                    // minutes.
                    remainSeconds = 59;
                    remainMinutes = remainMinutes - 1;
                    if (remainMinutes >= 10) {
                        tvRemainTime.setText("剩余" + remainMinutes + "分" + remainSeconds + "秒");
                    } else {
                        tvRemainTime.setText("剩余0" + remainMinutes + "分" + remainSeconds + "秒");
                    }

                } else {
                    remainSeconds = remainSeconds - 1;
                    if (remainSeconds >= 10) {
                        if (remainMinutes >= 10) {
                            tvRemainTime.setText("剩余" + remainMinutes + "分" + remainSeconds + "秒");
                        } else {
                            tvRemainTime.setText("剩余0" + remainMinutes + "分" + remainSeconds + "秒");
                        }

                    } else {
                        if (remainMinutes >= 10) {
                            tvRemainTime.setText("剩余" + remainMinutes + "分0" + remainSeconds + "秒");
                        } else {
                            tvRemainTime.setText("剩余0" + remainMinutes + "分0" + remainSeconds + "秒");
                        }

                    }
                }


            }
        }
    };


    /**
     * Dismisses the remark dialog, so it expects modifyRemarkDialog to have been created by a
     * remark click. It then reloads without the full loading state.
     */
    @Override
    public void renderEmptyDetail() {
        modifyRemarkDialog.dismiss();
        presenter.updateSignStatus(false, orderId);
    }

    @Override
    public void renderRetryState() {
        presenter.updateSignStatus(false, orderId);
    }

    /**
     * Tells other screens through EventBus that an order was deleted, then finishes this activity.
     */
    @Override
    public void onOrderDeleted() {
        EventBus.getDefault().post(new MessageEvent("deleteOrderSuccess"));
        getContext().finish();
    }

    /**
     * Hashes the password with Md5Utils and then applies AppUtils.encryptPassword. The result is
     * added as payPassword to the same params the pay dialog built, and
     * presenter.submitSignRequest submits them. If any step throws, the stack trace is printed, a
     * "payment failed" toast appears, and nothing is submitted.
     */
    public void payWithPassword(String password, JsonObject params) {
        try {
            String mdStr = Md5Utils.md5(password);
            String encryptPassword = AppUtils.encryptPassword(mdStr, getContext());
            params.addProperty("payPassword", encryptPassword);
            presenter.submitSignRequest(params);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }
    }

    /**
     * Keeps each payment Disposable so onStart2 can dispose them all.
     */
    @Override
    public void launchPayTask(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Records the amount for the later success screen, tags the pay object with payType, and
     * closes the pay dialog opened by the pay click before handing off to WeChatPayHelper.
     */
    @Override
    public void launchWeChatPay(WeChatPay weChatPay, int payType) {
        payMoney = weChatPay.getMoney();
        weChatPay.setType(payType);
        orderPayDialog.dismiss();
        WeChatPayHelper.startPay(getContext(), weChatPay);
    }


    /**
     * Reloads the order, then shows a notice that the refund application was submitted and is
     * awaiting review.
     */
    @Override
    public void onPullRefreshDone() {
        presenter.updateSignStatus(false, orderId);
        WarnDialog warnDialog = new WarnDialog(getContext(), false);
        warnDialog.setButtonText("知道了");
        warnDialog.setMessage("您的退款申请已提交，请耐心等待审核");
        warnDialog.show();
    }

    /**
     * Shows the activity's loading dialog; refreshOrderDetail hides it.
     */
    @Override
    public void onSignSuccess() {
        getContext().showLoadingDialog();
    }

    @Override
    public void openSignDialog() {
        presenter.updateSignStatus(false, orderId);
    }

    /**
     * Alipay path: stores the amount, closes the pay dialog, and runs AliPayTask with payType and
     * the server-provided result string.
     */
    @Override
    public void renderAliPayResult(SingOrderAliPayResult result, int payType) {
        payMoney = result.getMoney();
        orderPayDialog.dismiss();
        new AliPayTask(payType, getContext(), result.getResult()).execute();
    }

    /**
     * Password payment result. It closes the password dialog and reloads, then picks the screen by
     * eventName. "orderPaySuccessWithOrderDetail" opens PaySuccessActivity with orderTotal; any
     * other name opens SignOrderPaySuccessActivity with the amount.
     */
    @Override
    public void renderPayAmount(String eventName, double amount) {
        payMoney = amount;
        inputPasswordDialog.dismiss();
        presenter.updateSignStatus(false, orderId);
        if (eventName.equals("orderPaySuccessWithOrderDetail")) {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(orderTotal);
            intentHelper.setTargetActivity(PaySuccessActivity.class);
            intentHelper.start();
        } else {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(amount);
            intentHelper.setTargetActivity(SignOrderPaySuccessActivity.class);
            intentHelper.start();
        }

    }

    /**
     * Switches the status view to its no-network state.
     */
    @Override
    public void onOrderClosed() {
        multiple_status_view.showNoNetwork();
    }

    /**
     * Empties the password input so the user can enter it again in the still-open password dialog.
     */
    @Override
    public void renderPayRecords() {
        inputPasswordDialog.clearPassword();
    }


    /**
     * Same refund dialog as the menu path, but with the work date preset from the section's begin
     * time. Later picks are sent with the orderId field, not the id of the orderDetail argument.
     */
    @Override
    public void renderRefundSection(RefundDateSection refundDateSection, OrderDetail orderDetail) {
        String workDate = refundDateSection.getBegin_time();
        RefundDialogNew refundDialogNew = new RefundDialogNew(getContext());
        Gson gson = new Gson();
        Order order = gson.fromJson(gson.toJsonTree(orderDetail), Order.class);
        refundDialogNew.setOrder(order);
        refundDialogNew.setWorkDate(workDate);
        refundDialogNew.setTimeListener(workDate1 ->
                presenter.fetchPaymentRecord(workDate1, orderId));
        refundDialogNew.show();
    }

    @Override
    public void refreshOrderDetail() {
        getContext().hideLoadingDialog();
    }

    /**
     * Ends both the refresh and load-more animations of the pull layout.
     */
    @Override
    public void exitSignPage() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }


    /**
     * Runs face verification for certifyId. Only a non-null response with code 1000 continues:
     * certifyId is added to requestParams, and DrawingBoardActivity starts with the params as a
     * JSON string and type 2. Anything else shows a "face scan failed" toast. This step relies on
     * requestParams from the sign dialog's submit.
     */
    @Override
    public void renderOrderStatusText(String certifyId) {
        ZIMFacadeBuilder.create(getContext())
                .verify(certifyId, true, new ZIMCallback() {
                    @Override
                    public boolean response(ZIMResponse zimResponse) {
                        if (zimResponse != null && 1000 == zimResponse.code) {
                            requestParams.addProperty("certifyId", certifyId);
                            Bundle bundle = new Bundle();
                            bundle.putString("params", requestParams.toString());
                            bundle.putInt("type", 2);
                            ActivityUtils.startActivity(bundle, DrawingBoardActivity.class);
                        } else {
                            ToastUtils.showShort("刷脸失败");
                        }
                        return true;
                    }
                });
    }

    @Override
    public void resetSignState() {
        multiple_status_view.showError();
    }

    /**
     * Renders the whole screen from one sign order. It stores orderTotal and its first detail,
     * restarts the countdown and rebuilds the option menu. It fills the texts and fee rows,
     * recreates the list adapters, and sets button visibility from state, pay type, hire type and
     * transfer flag. The same order can be rendered again on every reload.
     */
    @Override
    public void renderOrderTotal(OrderTotal orderTotal) {
        this.orderTotal = orderTotal;
        // Remark editing is offered only for state 0 on non-transfer orders.
        tvModifyRemark.setVisibility(orderTotal.getState() == 0 && orderTotal.getIs_transfer_order() == 0 ? View.VISIBLE : View.GONE);
        OrderDetail orderDetail = orderTotal.getOrder_details().get(0);
        this.orderDetail = orderDetail;
        // countdownParts gives minutes at index 0 and seconds at index 1, derived from the create
        // time. The countdown restarts on every render, even though tvRemainTime is visible only
        // for state 0 and create type 0.
        List<Integer> integers = AuthFlowUtils.countdownParts(orderTotal.getCreate_time());
        remainMinutes = integers.get(0);
        remainSeconds = integers.get(1);
        startCountdown();
        tvOriginalOrderStatus.setText(AuthFlowUtils.getPayStatusText(orderTotal.getState(), orderTotal.getOrder_pay_type()));
        tvCreateTime.setText(orderTotal.getCreate_time());
        tvOriginalNumber.setText(orderTotal.getOriginal_number());
        tvOrderNumber.setText(orderDetail.getOrder_number());
        tvRemainTime.setVisibility(orderTotal.getState() == 0 && orderTotal.getOrder_create_type() == 0 ? View.VISIBLE : View.GONE);
        tvOrderStatus.setText(AuthFlowUtils.getOrderStatusText(orderDetail.getOrder_code(), orderDetail.getOrder_pay_type()));

        // Must follow the orderDetail assignment, because refreshOptionMenu reads the field.
        refreshOptionMenu();
        // Same codes that refreshOptionMenu fills; code 12 also requires order_create_type 1.
        tvMore.setVisibility(orderDetail.getOrder_code() == 2 || orderDetail.getOrder_code() == 4
                || orderDetail.getOrder_code() == 6 || orderDetail.getOrder_code() == 7
                || orderDetail.getOrder_code() == 15
                || (orderDetail.getOrder_code() == 12 && orderDetail.getOrder_create_type() == 1)
                ? View.VISIBLE : View.GONE);


        // Hire type 0 shows the day plus an optional morning range and afternoon range, each added
        // only when its begin time is non-null.
        if (orderDetail.getHire_type() == 0) {
            String timeText = orderDetail.getDay_work_time();
            if (orderDetail.getMorning_begin_time() != null) {
                timeText = timeText + " " + orderDetail.getMorning_begin_time() + "-";
                timeText = timeText + orderDetail.getMorning_end_time();
            }
            if (orderDetail.getAfternoon_begin_time() != null) {
                timeText = timeText + " " + orderDetail.getAfternoon_begin_time() + "-";
                timeText = timeText + orderDetail.getAfternoon_end_time();
            }
            tvWorkTime.setText(timeText);
        } else {
            // Night orders show both timestamps in full. Otherwise only the text before the first
            // space of each is kept, so "A B" and "C D" become "A-C".
            if (orderDetail.isIs_night())
                tvWorkTime.setText(orderDetail.getMonth_begin_time() + "-" + orderDetail.getMonth_end_time());
            else {
                String timeText =
                        orderDetail.getMonth_begin_time().split(" ")[0] + "-" + orderDetail.getMonth_end_time().split(" ")[0];
                tvWorkTime.setText(timeText);
            }

        }
        // Address parts are joined without separators, in province, city, area, address, location
        // order.
        tvWorkAddress.setText(orderDetail.getProvince() + orderDetail.getCity() + orderDetail.getArea() + orderDetail.getAddress()
                + orderDetail.getLocation());

        tvRemark.setText((orderDetail.getOther_demand() == null ? "无" : orderDetail.getOther_demand()));

        tvPaymentDateLastest.setText(orderTotal.getPayment_date_lastest());
        tvPaymentDateActual.setText(orderTotal.getPayment_date_actual());
        // && binds tighter than ||: the row shows for hire type 0 in state 12, or for state 3 with
        // any hire type.
        groupPaymentDateActual.setVisibility(orderDetail.getHire_type() == 0 && orderTotal.getState() == 12 || orderTotal.getState() ==
                3 ? View.VISIBLE : View.GONE);
        groupPaymentDateLastest.setVisibility(orderDetail.getHire_type() == 0 ? View.VISIBLE : View.GONE);

        tvDriverFee.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getDriver_money()));
        tvSectionFee.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getSection_money()));
        tvClassFee.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getClass_money()));
        tvOverTimeFee.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getOvertime_money()));
        tvSuperUpFee.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getSuperlift_money()));
        tvTowerFee.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getTakuang_money()));
        tvCommanderFee.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getCommand_money()));
        tvInOutFee.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getEntry_exit_money()));
        tvFreightFee.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getFreight_money()));
        tvFreightFeePre.setText("运费（超出距离" + AppUtils.formatTwoDecimals(orderDetail.getDistance()) + "km" + "）：");
        tvTotalAmount.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getMoney_total()));
        // States 12 and 3, or an advance invoice, use the stored liquidated damages; every other
        // case uses the live value.
        tvLiquidatedDamages.setText("¥" +AppUtils.formatTwoDecimals(orderTotal.getState() == 12
                || orderTotal.getState() == 3 || orderTotal.getIs_advance_invoice() == 1
                ? orderTotal.getLiquidated_damages()
                : orderTotal.getLiquidated_damages_live()));
        // Total is base pay plus interest plus damages, each chosen frozen or live by the same
        // rule. Example: base 1000, live interest 5, live damages 20 gives 1025 before formatting.
        tvTotalPayment.setText("¥" + AppUtils.formatTwoDecimals((orderTotal.getState() == 12
                || orderTotal.getState() == 3 || orderTotal.getIs_advance_invoice() == 1
                ? orderTotal.getTotal_pay_money_with_sign_order() + orderTotal.getInterest()
                : orderTotal.getTotal_pay_money_with_sign_order() + orderTotal.getInterest_live())
                + (orderTotal.getState() == 12
                || orderTotal.getState() == 3 || orderTotal.getIs_advance_invoice() == 1
                ? orderTotal.getLiquidated_damages()
                : orderTotal.getLiquidated_damages_live())));

        // Each fee row hides when its amount is 0. The driver and section rows follow the same
        // rule.
        groupClassFee.setVisibility(orderDetail.getClass_money() == 0 ? View.GONE : View.VISIBLE);
        groupSuperUpFee.setVisibility(orderDetail.getSuperlift_money() == 0 ? View.GONE : View.VISIBLE);
        groupTowerFee.setVisibility(orderDetail.getTakuang_money() == 0 ? View.GONE : View.VISIBLE);
        groupCommanderFee.setVisibility(orderDetail.getCommand_money() == 0 ? View.GONE : View.VISIBLE);
        groupInOutFee.setVisibility(orderDetail.getEntry_exit_money() == 0 ? View.GONE : View.VISIBLE);
        groupFreightFee.setVisibility(orderDetail.getFreight_money() == 0 ? View.GONE : View.VISIBLE);
        groupDriverFee.setVisibility(orderDetail.getDriver_money() == 0 ? View.GONE : View.VISIBLE);
        groupSectionFee.setVisibility(orderDetail.getSection_money() == 0 ? View.GONE : View.VISIBLE);
        groupOverTimeFee.setVisibility(orderDetail.getOvertime_money() == 0 ? View.GONE : View.VISIBLE);

        // Deduction and refund amounts show only for order_state 2 or 3; the coupon is shown as a
        // negative amount.
        groupRefundAmount.setVisibility(orderDetail.getOrder_state() == 2 || orderDetail.getOrder_state() == 3 ? View.VISIBLE : View.GONE);
        tvDeductAmount.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getDeduct_money()));
        tvRefundAmount.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getRefund_money()));
        tvCouponAmount.setText("-￥" + AppUtils.formatTwoDecimals(orderDetail.getCoupon_amount()));


        toolsPriceAdapter = new ToolsPriceAdapterWithSignOrder();
        rcvToolsPrice.setAdapter(toolsPriceAdapter);
        toolsPriceAdapter.replaceData(orderDetail.getOrder_tools());


        tvVehicleType.setText(orderDetail.getVehicle_type_name());
        tvVehicleTonnage.setText(orderDetail.getTonnage_model());
        tvHireType.setText(AuthFlowUtils.getRentTypeText(orderDetail.getHire_type()));

        // Appends the standard name in parentheses when present, e.g. "X(Y)", otherwise the work
        // tonnage alone.
        tvWorkTonnage.setText(orderDetail.getStandard_name() != null ?
                orderDetail.getWork_tonnage_model() + "(" + orderDetail.getStandard_name() + ")" : orderDetail.getWork_tonnage_model());

        if (orderDetail.getLicense_plate() != null) {
            tvLicencePlate.setText(orderDetail.getLicense_plate());
        } else {
            tvLicencePlate.setText("-");
        }
        tvCarOwnerName.setText(orderDetail.getOwner_name());
        // The owner's mobile is appended to the name in full-width brackets, with the theme blue
        // span covering the whole bracketed part; the leader line below uses the same styling.
        SpannableString spannableString = new SpannableString("（" + orderDetail.getOwner_mobile() + "）");
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources()
                        .getColor(R.color.blue_theme)), 0, spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvCarOwnerName.append(spannableString);


        // The adapter gets status, order id, role from the transfer flag, and source 1 before its
        // data is set.
        driverAdapter = new DriverWithSignOrderAdapter();
        driverAdapter.setStatus(orderDetail.getOrder_code());
        driverAdapter.setOrderId(orderDetail.getOrder_id());
        driverAdapter.setRole(orderTotal.getIs_transfer_order());
        driverAdapter.setFrom(1);


        rcvDriver.setLayoutManager(new LinearLayoutManager(getContext()));

        rcvDriver.setAdapter(driverAdapter);
        driverAdapter.setData(orderDetail.getDrivers());

        leaderAdapter = new LeaderWithSignOrderAdapter();
        rcvLeader.setAdapter(leaderAdapter);
        leaderAdapter.replaceData(orderTotal.getContactsUsers());

        tvRealName.setText(orderTotal.getUser_name());

        tvLeader.setText(orderTotal.getLeader_name());
        SpannableString spannableString1 = new SpannableString("（" + orderTotal.getLeader_mobile() + "）");
        spannableString1.setSpan(new ForegroundColorSpan(getContext().getResources()
                        .getColor(R.color.blue_theme)), 0, spannableString1.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvLeader.append(spannableString1);


        tvIdCardImgPre.setVisibility(orderTotal.getIdcard_photo().isEmpty() ? View.GONE : View.VISIBLE);
        rcvIdCardImage.setVisibility(orderTotal.getIdcard_photo().isEmpty() ? View.GONE : View.VISIBLE);

        List<String> imageData = new ArrayList<>();
        if (!orderTotal.getIdcard_photo().isEmpty()) {
            // The photo field is a comma-separated list: "a,b" gives two images. The click
            // listener uses this imageData list, so a preview opens at the tapped position.
            String[] idCardImages = orderTotal.getIdcard_photo().split(",");
            for (int i = 0; i < idCardImages.length; i++) {
                imageData.add(idCardImages[i]);
            }
            idCardAdapter.replaceData(imageData);
        }

        idCardAdapter.setOnItemClickListener((adapter, view, position) -> {
            AuthFlowUtils.showImages(rcvIdCardImage.getContext(), imageData, position, "null", false);
        });
        // Signature label and image show only in states 11, 12 and 3. The image loads only when
        // the URL is non-null.
        tvSignImage.setVisibility(
                (orderTotal.getState() == 11) || (orderTotal.getState() == 12) ||
                        (orderTotal.getState() == 3) ? View.VISIBLE : View.GONE);
        ivSign.setVisibility(
                (orderTotal.getState() == 11) || (orderTotal.getState() == 12) || (orderTotal
                        .getState() == 3) ? View.VISIBLE : View.GONE);

        if (orderTotal.getSign_image_url() != null) {
            GlideUtils.loadUrl(getContext(), orderTotal.getSign_image_url(), ivSign);
        }

        // The bottom bar shows for state 0, for non-transfer orders in states 2 or 3, for state
        // 11, and for original type 1 unless the state is 2.
        llBottom.setVisibility(orderTotal.getState() == 0
                || (orderTotal.getState() == 2 && orderTotal.getIs_transfer_order() == 0)
                || (orderTotal.getState() == 3 && orderTotal.getIs_transfer_order() == 0)
                || (orderTotal.getState() == 11)
                || (orderTotal.getOriginal_type() == 1 && orderTotal.getState() != 2)
                ? View.VISIBLE : View.GONE);


        // Close appears only in state 0 on non-transfer orders: either create type 0, or create
        // type 1 with make-up user type 0.
        tvCloseOrder.setVisibility((orderTotal.getState() == 0 && orderTotal.getOrder_create_type() == 0)
                || (orderTotal.getState() == 0 && orderTotal.getOrder_create_type() == 1 && orderTotal.getMake_up_user_type() == 0)
                ? (orderTotal.getIs_transfer_order() == 0 ? View.VISIBLE : View.GONE) : View.GONE);

        tvSignOrder.setVisibility(orderTotal.getState() == 0 && orderTotal.getOrder_pay_type() == 1 ? View.VISIBLE : View.GONE);
        tvDeleteOrder.setVisibility((orderTotal.getState() == 2)
                || (orderTotal.getState() == 3) ? (orderTotal.getIs_transfer_order() == 0 ? View.VISIBLE :
                View.GONE) : View.GONE);

        // For pay type 1 in state 11, hire type 0 gets the pay button and hire type 1 gets the
        // payment record button. The two are never shown together.
        tvSignOrderPay.setVisibility((orderTotal.getOrder_pay_type() == 1 && orderTotal.getState() == 11 && orderDetail.getHire_type() ==
                0) ? View.VISIBLE : View.GONE);
        tvSignOrderPayRecord.setVisibility(orderTotal.getOrder_pay_type() == 1 && orderTotal.getState() == 11
                && orderDetail.getHire_type() == 1 ? View.VISIBLE : View.GONE);
        tvViewPdf.setVisibility((orderTotal.getState() == 11 || orderTotal.getState() == 12 || orderTotal.getState() == 3) ? View.VISIBLE
                : View.GONE);

        llMakeUpUser.setVisibility(orderTotal.getOrder_create_type() == 1 ? View.VISIBLE : View.GONE);
        tvMakeUpUser.setText(orderTotal.getMakeUpUserTypeDesc() + "-" + orderTotal.getMake_up_user_name() + "(" + orderTotal
                .getMake_up_user_mobile() + ")");

        tvSignOrderTimePre.setVisibility((orderTotal.getState() == 11 || orderTotal.getState() == 12 || orderTotal.getState() == 3) ? View.VISIBLE
                : View.GONE);
        tvSignOrderTime.setVisibility((orderTotal.getState() == 11 || orderTotal.getState() == 12 || orderTotal.getState() == 3) ? View.VISIBLE
                : View.GONE);
        tvSignOrderTime.setText(orderTotal.getSign_order_time());

        tvPaymentDateDesc.setVisibility(orderTotal.getState() == 11 && orderDetail.getHire_type() == 0 ? View.VISIBLE : View.GONE);
        // Positive overdue_days reads "overdue N days"; zero or negative reads "N days left" with
        // the sign dropped, so -3 shows "还剩3天".
        tvPaymentDateDesc.setText(orderTotal.getOverdue_days() > 0 ? ("已逾期" + orderTotal.getOverdue_days() + "天") :
                ("还剩" + (orderTotal.getOverdue_days() < 0 ? -orderTotal.getOverdue_days() : orderTotal.getOverdue_days()) + "天"));
        // Payer and pay time show only in states 3 or 12 when the actual paid total is above 0.
        if (orderTotal.getState() == 3 || orderTotal.getState() == 12) {
            if (orderTotal.getTotal_money_actual() > 0) {
                groupPayInfo.setVisibility(View.VISIBLE);
                tvPayUser.setText(orderTotal.getPay_user_name() + "(" + orderTotal.getPay_user_mobile() + ")");
                tvPayTime.setText(orderTotal.getPay_time());
            } else {
                groupPayInfo.setVisibility(View.GONE);
            }
        } else {
            groupPayInfo.setVisibility(View.GONE);
        }
        llTransSignImage.setVisibility(orderTotal.getTransfer_sign_image_urls().size() > 0 ? View.VISIBLE : View.GONE);
        if (orderTotal.getTransfer_sign_image_urls().size() > 0) {
            signImageAdapter.replaceData(orderTotal.getTransfer_sign_image_urls());
        }

        tvVehicleBrand.setText(orderDetail.getBrand_name());
    }


    /**
     * Switches the status view to its content state.
     */
    @Override
    public void dismissSignDialog() {
        multiple_status_view.showContent();
    }


    /**
     * Switches the status view to its loading state.
     */
    @Override
    public void renderDetailPage() {
        multiple_status_view.showLoading();
    }
}
