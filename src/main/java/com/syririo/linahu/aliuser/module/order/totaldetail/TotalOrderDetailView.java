/*
 * Drives the detail screen of one combined order. onViewsBound reads the order id from the
 * launching intent, wires the lists, asks the presenter to load, and then binds every click
 * handler. The presenter answers through the contract methods: showOrderTotal stores the order,
 * restarts the payment countdown and sets each button and group from the state, pay type and
 * create type codes. Pay, sign and refund handlers build JsonObject request bodies and route them
 * to presenter calls. Password paths hash and then encrypt the password before sending it.
 * EventBus messages and success callbacks reload the order and open the matching result screen.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.alipay.AliPayTask;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.Leader;
import com.syririo.linahu.aliuser.bean.Order;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.bean.RefundDateSection;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.bean.other.OrderInfo;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.customerservice.MyCustomerServiceActivity;
import com.syririo.linahu.aliuser.module.main.fragment.order.dialog.RefundDialogNew;
import com.syririo.linahu.aliuser.module.main.fragment.order.dialog.SignOrderDialog;
import com.syririo.linahu.aliuser.module.order.bill.detail.BillDetailActivity;
import com.syririo.linahu.aliuser.module.order.bill.list.HistoryBillActivity;
import com.syririo.linahu.aliuser.module.order.paymentsteps.PaymentStepsActivity;
import com.syririo.linahu.aliuser.module.order.payrecord.PayRecordActivity;
import com.syririo.linahu.aliuser.module.order.payrecord.signorder.PayRecordWithSignOrderActivity;
import com.syririo.linahu.aliuser.module.order.sign.DrawingBoardActivity;
import com.syririo.linahu.aliuser.module.order.sign.SignOrderPaySuccessActivity;
import com.syririo.linahu.aliuser.module.order.sign.SignOrderSuccessActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.adapter.OrderChildWithTotalOrderAdapter;
import com.syririo.linahu.aliuser.module.order.totaldetail.adapter.SignImageAdapter;
import com.syririo.linahu.aliuser.module.order.totaldetail.dialog.MoreLeaderDialog;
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

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Many handlers read orderTotal and leaders, which only showOrderTotal fills. So these views act
 * on the last order that loaded.
 */
public class TotalOrderDetailView extends ActivityPresenter implements TotalOrderDetailViewContract {
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_copy_order_no)
    TextView tvCopyOrderNo;
    @BindView(R.id.tv_created_on)
    TextView tvCreatedOn;
    @BindView(R.id.tv_user_real_name)
    TextView tvUserRealName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcv_order_child)
    RecyclerView rcv_order_child;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_close_order)
    TextView tvCloseOrder;
    @BindView(R.id.ll_call_servicer)
    LinearLayout llCallServicer;
    @BindView(R.id.tv_view_bill)
    TextView tvViewBill;
    @BindView(R.id.tv_apply_bill)
    TextView tvApplyBill;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.tv_expresss_fee)
    TextView tvExpressFee;
    @BindView(R.id.tv_tax_amount)
    TextView tvTaxAmount;
    @BindView(R.id.tv_actual_amount)
    TextView tvActualAmount;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.group_invoice_info)
    Group groupInvoiceInfo;
    @BindView(R.id.tv_invoice_info)
    TextView tvInvoiceInfo;
    @BindView(R.id.tv_pay_record)
    TextView tvPayRecord;
    @BindView(R.id.gp_sign_order_info)
    Group gpSignOrderInfo;
    @BindView(R.id.gp_normal_order_info)
    Group gpNormalOrderInfo;
    @BindView(R.id.tv_payment_date_plan)
    TextView tvPaymentDatePlan;
    @BindView(R.id.tv_payment_date_lastest)
    TextView tvPaymentDateLastest;
    @BindView(R.id.tv_payment_date_actual)
    TextView tvPaymentDateActual;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    @BindView(R.id.tv_liquidated_damages)
    TextView tvLiquidatedDamages;
    @BindView(R.id.tv_total_payment)
    TextView tvTotalPayment;
    @BindView(R.id.gp_payment_date_plan)
    Group gpPaymentDatePlan;
    @BindView(R.id.gp_payment_date_lastest)
    Group gpPaymentDateLastest;
    @BindView(R.id.gp_payment_date_actual)
    Group gpPaymentDateActual;
    @BindView(R.id.cl_leader)
    ConstraintLayout cl_leader;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_delete)
    TextView tvSignOrder;
    @BindView(R.id.tv_pay_2)
    TextView tvSignOrderPay;
    @BindView(R.id.tv_pay_record_2)
    TextView tvSignOrderPayRecord;
    @BindView(R.id.ll_transSignImage)
    LinearLayout llTransSignImage;
    @BindView(R.id.rcv_sign_images)
    RecyclerView rcvSignImages;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.group_pay_info)
    Group groupPayInfo;
    @BindView(R.id.tv_pay_user)
    TextView tvPayUser;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.group_make_up_user)
    Group groupMakeUpUser;
    @BindView(R.id.tv_make_up_user)
    TextView tvMakeUpUser;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_remain_time)
    TextView tvRemainTime;
    /**
     * Receives every load and action request. Its results come back through the
     * TotalOrderDetailViewContract methods below.
     */
    TotalOrderDetailPresenter presenter;
    /**
     * The total order id from the intent. Every reload uses it. The password branch of the
     * sign-order pay handler overwrites it with orderTotal.getId().
     */
    long orderId;
    /**
     * Created in onViewsBound before the first presenter call, because addDisposable adds to it.
     * Disposed in onStart2.
     */
    CompositeDisposable disposables;
    OrderChildWithTotalOrderAdapter orderChildAdapter;
    /**
     * A fresh dialog is created each time a password branch runs. showPayError and trackPaySuccess
     * act on whichever one was created last.
     */
    InputPasswordDialog passwordDialog;
    /**
     * The order from the most recent showOrderTotal call. Until the first load it is null.
     */
    OrderTotal orderTotal;
    /**
     * Replaced on every pay click. The payment callbacks dismiss the most recent one.
     */
    OrderPayDialog payDialog;
    /**
     * Created in onModifyRemark and dismissed in showSignSuccess, so that callback expects a
     * remark edit to have opened it.
     */
    ModifyRemarkDialog remarkDialog;
    List<Leader> leaders;
    MoreLeaderDialog moreLeaderDialog;
    /**
     * Body for the signing flow. SignOrderDialog's submit sets it, originalId is added, and
     * showSignPayInfo adds certifyId before passing it on as a string.
     */
    private JsonObject params;
    SignImageAdapter signImageAdapter;
    /**
     * Set by showAliPayResult, showWeChatPay and trackPaySuccess. It is passed on to
     * SignOrderPaySuccessActivity.
     */
    private double payMoney; //支付的金额
    /**
     * The countdown position, shared by startCountDown and countDownHandler. showOrderTotal
     * replaces it on each load, and onStart2 sets both fields to -1.
     */
    private int remainMinutes = 30;
    private int remainSeconds = 0;

    public TotalOrderDetailView(Activity context,TotalOrderDetailPresenter presenter) {
        super(context);
        this.presenter =presenter;
    }

    /**
     * The Timer runs countDownTask on its own background thread. The task only posts a message,
     * and countDownHandler does the UI work.
     */
    private TimerTask countDownTask;
    private Timer countDownTimer;


    /**
     * Order matters here. EventBus registration and disposables come before the first load.
     * orderChildAdapter and moreLeaderDialog must exist before bindListeners sets the adapter
     * listener and before showOrderTotal calls setLeaders.
     */
    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        // The id is read as a Long and unboxed into the long field.
        orderId = IntentHelper.from(getContext()).get(Long.class);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setBackListener(v -> getContext().finish());
        toolBar.setTitle("总单详情");
        orderChildAdapter = new OrderChildWithTotalOrderAdapter();
        rcv_order_child.setLayoutManager(new LinearLayoutManager(getContext()));
        // Non-focusable and without nested scrolling, so the child list scrolls with the outer
        // page instead of on its own.
        rcv_order_child.setFocusable(false);
        rcv_order_child.setNestedScrollingEnabled(false);
        rcv_order_child.setAdapter(orderChildAdapter);
        moreLeaderDialog = new MoreLeaderDialog(getContext());
        signImageAdapter = new SignImageAdapter();
        rcvSignImages.setAdapter(signImageAdapter);
        // The first load and the retry pass true. Pull-to-refresh and the reloads after actions
        // pass false.
        presenter.loadOrderTotal(true, orderId);
        bindListeners();
    }




    /**
     * Calls asView and returns this view as the BaseView.
     */
    @Override
    public BaseView getView() {
        asView();
        return this;
    }

    /**
     * Tears everything down: it unregisters from EventBus, disposes all pending subscriptions, and
     * cancels and drops the timer. A disposed CompositeDisposable disposes anything added to it
     * later, so presenter work started after this is cancelled as soon as it is added.
     */
    @Override
    public void onStart2() {
        super.onStart2();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (null != countDownTask) {
            countDownTask = null;
        }
        // Both fields become -1. The next showOrderTotal replaces them if a load still arrives.
        remainMinutes = -1;
        remainSeconds = -1;
    }

    /**
     * Continues the signing flow after SignOrderDialog has filled params. It gets the meta info
     * string from ZIMFacade, wraps it as {"metaInfo": ...} and sends it to presenter.loadSignInfo.
     * The flow then resumes in showSignPayInfo.
     */
    public void requestMetaInfo() {
        String certifyId = ZIMFacade.getMetaInfos(getContext());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("metaInfo",certifyId);
        presenter.loadSignInfo(jsonObject);
    }

    /**
     * Created in a field initializer, so it binds to the Looper of the thread that constructs this
     * view. Each message moves the countdown back by one second. For example, 10:00 becomes 09:59
     * and 01:05 becomes 01:04, with minutes and seconds zero-padded below 10.
     */
    @SuppressLint("HandlerLeak")
    private Handler countDownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Last-minute case. The minutes are always 0 here, so they are printed with a fixed
            // leading 0.
            if(remainMinutes == 0){
                // Stops at 00:00. It shows the timeout text and cancels the timer so no more ticks
                // arrive.
                if(remainSeconds == 0){
                    tvRemainTime.setText("支付超时");
                    if(null != countDownTimer){
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    if(null != countDownTask){
                        // Dropping the task reference leaves startCountDown nothing stale to
                        // reuse.
                        countDownTask = null;
                    }
                }else{
                    remainSeconds = remainSeconds - 1;
                    if(remainSeconds >= 10){
                        tvRemainTime.setText("剩余0"+ remainMinutes+"分"+remainSeconds+"秒");
                    }else{
                        tvRemainTime.setText("剩余0"+ remainMinutes+"分0"+remainSeconds+"秒");
                    }

                }
            }else{
                // Borrows a minute. For example, 5:00 becomes 4:59 and shows "剩余04分59秒". The
                // seconds are 59 here, so only the minutes can need padding.
                if(remainSeconds == 0){
                    remainSeconds = 59;
                    remainMinutes = remainMinutes-1;
                    if(remainMinutes >= 10){
                        tvRemainTime.setText("剩余"+ remainMinutes+"分"+remainSeconds+"秒");
                    }else{
                        tvRemainTime.setText("剩余0"+ remainMinutes+"分"+remainSeconds+"秒");
                    }

                }else{
                    // An ordinary tick. Minutes and seconds are padded independently. For example,
                    // 12:10 becomes 12:09 and shows "剩余12分09秒".
                    remainSeconds = remainSeconds - 1;
                    if(remainSeconds >= 10){
                        if(remainMinutes >= 10){
                            tvRemainTime.setText("剩余"+ remainMinutes+"分"+remainSeconds+"秒");
                        }else{
                            tvRemainTime.setText("剩余0"+ remainMinutes+"分"+remainSeconds+"秒");
                        }

                    }else{
                        if(remainMinutes >= 10){
                            tvRemainTime.setText("剩余"+ remainMinutes+"分0"+remainSeconds+"秒");
                        }else{
                            tvRemainTime.setText("剩余0"+ remainMinutes+"分0"+remainSeconds+"秒");
                        }

                    }
                }
            }
        }
    };

    /**
     * Cancels any earlier timer first. showOrderTotal calls this on every load, and two running
     * timers would each post a tick, taking two seconds off per second.
     */
    public void startCountDown(){
        if(null != countDownTimer){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if(null != countDownTask){
            countDownTask = null;
        }
        // The starting text is not zero-padded. For example, 5 minutes 3 seconds shows "剩余5分3秒".
        // The first tick replaces it at once, because the schedule below has no initial delay.
        tvRemainTime.setText("剩余"+ remainMinutes+"分"+remainSeconds+"秒");
        countDownTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, where views must not be touched. So it only posts to
                // countDownHandler.
                Message message = new Message();
                message.what = 0;
                countDownHandler.sendMessage(message);
            }
        };
        countDownTimer = new Timer();
        // Fires immediately, then about every 1000 ms. Each run is scheduled relative to the end
        // of the previous one.
        countDownTimer.schedule(countDownTask, 0, 1000); // 1000ms
    }


    /**
     * Attaches all click, refresh and adapter listeners. The handlers read orderTotal and leaders
     * at click time, not when they are bound.
     */
    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(v -> presenter.loadOrderTotal(true, orderId));
        tvCopyOrderNo.setOnClickListener(v -> {
            AppUtils.copyToClipboard(getContext(), orderTotal.getOriginal_number());
            ToastUtil.showToast("复制成功");
        });
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.loadOrderTotal(false, orderId);
            }
        });
        cl_leader.setOnClickListener(v -> {
            // The leader dialog opens only when there is more than one contact. This matches the
            // down arrow that showOrderTotal shows in that case.
            if(leaders.size() > 1){
                moreLeaderDialog.show();
            }
        });
        // Direct payment of a normal order. The amount is money + tax + express fee − coupons. For
        // example, 100 + 6 + 10 − 20 = 96. The dialog's timer shows only for create type 0, the
        // same rule that shows tvRemainTime.
        tvPay.setOnClickListener(v -> {
            payDialog = new OrderPayDialog(getContext());
            payDialog.setTimerVisible(orderTotal.getOrder_create_type() == 0);
            payDialog.setAmount(orderTotal.getMoney() + orderTotal.getTax_amount() + orderTotal.getExpress_fee() - orderTotal.getTotal_coupon_amount());
            payDialog.setExpireTime(orderTotal.getCreate_time());
            payDialog.setOrderId(orderTotal.getId());
            // Built once per click and captured by the listener. Each callback replaces its
            // "addressInfo" member, so a second choice in the same dialog sends the latest
            // address.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("originalId",orderId);
            payDialog.setPayListener((payType, address) -> {
                jsonObject.add("addressInfo",address);
                // Routing by payType: 1 goes to payOrder and 2 to payByWeChatType. 0 opens the
                // password dialog, which leads to submitSignOrderPayment and confirmOrderPay. 3
                // opens PaymentStepsActivity with an OrderInfo of type 0. Any other value does
                // nothing.
                if(payType == 1){
                    presenter.payOrder(jsonObject);
                }else if(payType == 2){
                    presenter.payByWeChatType(jsonObject);
                }else if(payType == 0){
                    payDialog.dismiss();
                    passwordDialog = new InputPasswordDialog(getContext());
                    passwordDialog.setOnPasswordInputListener(password -> submitSignOrderPayment(password,jsonObject));
                    passwordDialog.show();
                }else if(payType == 3){
                    payDialog.dismiss();
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setOrderTotal(orderTotal);
                    orderInfo.setType(0);
                    IntentHelper intentHelper = IntentHelper.from(getContext());
                    intentHelper.put2(orderInfo);
                    intentHelper.setTargetActivity(PaymentStepsActivity.class);
                    intentHelper.start();
                }
            });
            payDialog.show();
        });
        tvCloseOrder.setOnClickListener(v -> {
            // The listener acts only on the tv_sure view, so any other button just closes the
            // dialog without a request.
            ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", false);
            dialog.setTitle("确定要关闭该订单吗?");
            dialog.setListener(view -> {
                if (view.getId() == R.id.tv_sure) {
                    presenter.settleOriginalOrder(orderId);
                }
            });
            dialog.show();
        });
        llCallServicer.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(MyCustomerServiceActivity.class);
            intentHelper.start();
        });
        tvViewBill.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            // Passes the intent's orderId, not orderTotal.getId().
            intentHelper.put2(orderId);
            intentHelper.setTargetActivity(BillDetailActivity.class);
            intentHelper.start();

        });
        tvDeleteOrder.setOnClickListener(v -> {
            ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", true);
            dialog.setTitle("确定要删除该订单吗?");
            dialog.setListener(view -> {
                if (view.getId() == R.id.tv_sure) {
                    presenter.deleteOrder(orderId);
                }
            });
            dialog.show();
        });
        tvApplyBill.setOnClickListener(v -> {
            // The payable amount is checked and confirmed in showPayableAmount before any bill
            // screen opens.
            presenter.loadPayableAmount(orderId);
        });
        tvPayRecord.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            // Hands the whole loaded order to the payment record screen.
            intentHelper.put2(orderTotal);
            intentHelper.setTargetActivity(PayRecordActivity.class);
            intentHelper.start();
        });
        // Starts signing. The dialog's JSON becomes params, gets originalId, and then
        // requestMetaInfo continues the flow toward face verification and DrawingBoardActivity.
        tvSignOrder.setOnClickListener(v -> {
            SignOrderDialog dialog = new SignOrderDialog(getContext());
            dialog.setOrderTotal(orderTotal);
            dialog.setOrderType(SignOrderDialog.TYPE_MULTI);
            dialog.setOnSubmitListener(jsonObject -> {
                this.params = jsonObject;
                params.addProperty("originalId",orderTotal.getId());
                dialog.dismiss();
                requestMetaInfo();
            });
            dialog.show();
        });
        tvSignOrderPayRecord.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(orderTotal);
            intentHelper.setTargetActivity(PayRecordWithSignOrderActivity.class);
            intentHelper.start();
        });
        tvSignOrderPay.setOnClickListener(v -> {
            // Looks only at the first child detail. Codes 8 and 13 stop here with the
            // sign_order_limit message, so at least one detail is required.
            if(orderTotal.getOrder_details().get(0).getOrder_code() == 8 || orderTotal.getOrder_details().get(0).getOrder_code() == 13) {
                ToastUtils.showShort(getContext().getString(R.string.sign_order_limit));
                return;
            }
            // Pays a signed order for total_pay_money_with_sign_order. The timer is hidden and the
            // interest and reserved flags are set on the dialog.
            payDialog = new OrderPayDialog(getContext());
            payDialog.setAmount(orderTotal.getTotal_pay_money_with_sign_order());
            payDialog.setExpireTime(orderTotal.getCreate_time());
            payDialog.setTimerVisible(false);
            payDialog.setHasInterest(true);
            payDialog.setReservedFlag(true);
            payDialog.setOrderId(orderTotal.getId());
            JsonObject jsonObject = new JsonObject();

            // The body becomes
            // {"signOrderPays":[{"originalId":id,"hireType":0}],"type":2,"addressInfo":...}. The
            // same array is also given to the dialog.
            JsonArray list = new JsonArray();
            JsonObject firstOder =new JsonObject();
            firstOder.addProperty("originalId",orderTotal.getId());
            firstOder.addProperty("hireType",0);
            list.add(firstOder);
            payDialog.setOrderRequest(list);

            jsonObject.add("signOrderPays",list);
            jsonObject.addProperty("type",2);
            payDialog.setPayListener((payType, addressName) -> {
                jsonObject.add("addressInfo",addressName);
                // 1 goes to paySignOrderAli and 2 to payWeChat. 0 asks for a password, which leads
                // to submitOrderPayment and paySignOrder. This dialog has no branch for 3.
                if(payType == 1){
                    presenter.paySignOrderAli(jsonObject);
                }else if(payType == 2){
                    presenter.payWeChat(jsonObject);
                }else if(payType == 0){
                    // Switches orderId to the loaded order's id, so the reload in trackPaySuccess
                    // targets the paid order.
                    orderId = orderTotal.getId();
                    payDialog.dismiss();
                    passwordDialog = new InputPasswordDialog(getContext());
                    passwordDialog.setOnPasswordInputListener(password -> submitOrderPayment(password,jsonObject));
                    passwordDialog.show();
                }
            });
            payDialog.show();

        });
        // Actions raised from a single child order row. Apart from onOrderCancel, which gets its
        // own orderId parameter, an orderId used in these methods is this view's total-order id.
        orderChildAdapter.setListener(new OrderChildWithTotalOrderAdapter.OrderActionListener() {
            @Override
            public void onOrderCancel(int orderCode, long orderId) {
                presenter.cancelOrder(orderCode, orderId);
            }

            @Override
            public void onContinueTime(long id) {
                // Asks for confirmation before submitApply extends the job. Its listener calls
                // submitApply with the child id without checking which view was clicked.
                ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", false);
                dialog.setTitle("请您确认因该笔订单的作业车辆出 现短时间故障，从而执行顺延操作 ，顺延时长为1小时。" );
                dialog.setListener(view -> {
                    presenter.submitApply(id);
                });
                dialog.show();
            }

            @Override
            public void onRefund(OrderDetail orderDetail) {
                // Hire type 0 opens the refund dialog directly. Any other type first asks
                // loadRefundDate, and showRefundDate then opens the dialog with a work date.
                if(orderDetail.getHire_type() == 0){
                    RefundDialogNew rdn = new RefundDialogNew(getContext());
                    Gson g = new Gson();
                    // Converts OrderDetail to Order with a Gson round trip. Fields are matched by
                    // JSON name, and members Order lacks are dropped.
                    Order order = g.fromJson(g.toJson(orderDetail),Order.class);
                    rdn.setOrder(order);
                    rdn.setTimeListener(date1 -> {
                        // Refunds against the view's total-order id, not the child's id.
                        presenter.applyRefund(date1,orderId);
                    });
                    rdn.show();
                }else{
                    presenter.loadRefundDate(orderDetail.getOrder_number(),orderDetail);
                }

            }

            @Override
            public void onModifyRemark(long id) {
                // Kept in a field because showSignSuccess dismisses it. The remark goes to
                // confirmSignOrder as {"orderId":id,"remark":...}.
                remarkDialog = new ModifyRemarkDialog(getContext());
                remarkDialog.setListener(remark -> {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("orderId",id);
                    jsonObject.addProperty("remark",remark);
                    presenter.confirmSignOrder(jsonObject);
                });
                remarkDialog.show();
            }
        });

    }

    /**
     * Delivered on the main thread. Each event type reloads the order; some also open a result
     * screen. The screen receives the orderTotal held now, before the reload's result replaces it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if(messageEvent.getType().equals("orderPaySuccessWithOrderDetail")){
            Log.e("orderPaySuccess","orderPaySuccessWithOrderDetail");
            presenter.loadOrderTotal(false, orderId);
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(orderTotal);
            intentHelper.setTargetActivity(PaySuccessActivity.class);
            intentHelper.start();
        }else if(messageEvent.getType().equals("publicPaymentWithOrderDetail") ||
                messageEvent.getType().equals("makeInvoiceSuccess") ||
                messageEvent.getType().equals("ComplainWithTotalSuccess")){
            Log.e("orderPaySuccess","orderPaySuccessWithOrderDetail");
            presenter.loadOrderTotal(false, orderId);
        }else if(messageEvent.getType().equals("signOrderSuccessWithOrderDetail")){
            presenter.loadOrderTotal(false, orderId);
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(orderTotal);
            intentHelper.setTargetActivity(SignOrderSuccessActivity.class);
            intentHelper.start();
        }
        // A separate if, so it is checked even after one of the branches above has run. It shows
        // payMoney as set by the last payment callback.
        if(messageEvent.getType().equals("signOrderPaySuccessWithOrderDetail")){
            Log.e("orderPaySuccess","signOrderPaySuccessWithOrderDetail");
            presenter.loadOrderTotal(false, orderId);
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(payMoney);
            intentHelper.setTargetActivity(SignOrderPaySuccessActivity.class);
            intentHelper.start();
        }
    }

    @Override
    public void showSignSuccess() {
        remarkDialog.dismiss();
        presenter.loadOrderTotal(false, orderId);
    }

    @Override
    public void showOriginalSuccess() {
        presenter.loadOrderTotal(false, orderId);
    }

    @Override
    public void showOrderDeleted() {
        EventBus.getDefault().post(new MessageEvent("deleteOrderSuccess"));
        getContext().finish();
    }

    @Override
    public void showPayError() {
        passwordDialog.clearPassword();
    }

    @Override
    public void hideLoading() {
        getContext().hideLoading();
    }

    @Override
    public void showLoading() {
        getContext().showLoading();
    }

    @Override
    public void showApplySubmitted() {
        presenter.loadOrderTotal(false, orderId);
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void showOrderNotFound() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void hideTotalLoading() {
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void showRefundApplied() {
        presenter.loadOrderTotal(false, orderId);
        WarnDialog warnDialog = new WarnDialog(getContext(), false);
        warnDialog.setConfirmText("知道了");
        warnDialog.setMessage("您的退款申请已提交，请耐心等待审核");
        warnDialog.show();
    }

    @Override
    public void showSignPayInfo(String certifyId) {
        ZIMFacadeBuilder.create(getContext()).verify(certifyId, true, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse zimResponse) {
                if ((null != zimResponse) && (1000 == zimResponse.code)) {
                    params.addProperty("certifyId",certifyId);
                    Bundle bundle = new Bundle();
                    bundle.putString("params",params.toString());
                    bundle.putInt("type",2);
                    ActivityUtils.startActivity(bundle, DrawingBoardActivity.class);
                } else {
                    ToastUtils.showShort("刷脸失败");
                }
                return true;
            }
        });
    }

    /**
     * Used by the sign-order pay path. The password is MD5-hashed first and the hash is then
     * encrypted. The result is sent as "payPassword" to paySignOrder. Any exception shows a
     * failure toast and sends nothing.
     */
    public void submitOrderPayment(String pass_word, JsonObject jsonObject) {
        try {
            pass_word = Md5Utils.md5(pass_word);
            pass_word = AppUtils.encryptPassword(pass_word, getContext());
            jsonObject.addProperty("payPassword",pass_word);
            presenter.paySignOrder(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }
    }

    /**
     * Used by the direct pay path. Same hashing and encryption, but it submits through
     * confirmOrderPay.
     */
    public void submitSignOrderPayment(String pass_word, JsonObject jsonObject) {
        try {
            pass_word = Md5Utils.md5(pass_word);
            pass_word = AppUtils.encryptPassword(pass_word, getContext());
            jsonObject.addProperty("payPassword",pass_word);
            presenter.confirmOrderPay(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }
    }


    /**
     * Applies a loaded order to the whole screen. The order's lists are read with get(0) and
     * size(), so order_details and contactsUsers must each hold at least one entry. The later
     * llBottom line overrides the visibility set inside the state branches.
     */
    @Override
    public void showOrderTotal(OrderTotal orderTotal) {
        this.orderTotal = orderTotal;
        // Only the first two entries are read, as minutes and seconds left, derived from the
        // creation time.
        List<Integer> times = AuthFlowUtils.countdownParts(orderTotal.getCreate_time());
        remainMinutes = times.get(0);
        remainSeconds = times.get(1);
        startCountDown();
        tvOrderStatus.setText(AuthFlowUtils.getPayStatusText(orderTotal.getState(), orderTotal.getOrder_pay_type()));
        // The record button shows for original type 1 unless the state is 2.
        tvPayRecord.setVisibility(orderTotal.getOriginal_type() == 1 && (orderTotal.getState() != 2) ? View.VISIBLE : View.GONE);
        // With pay type 1 and state 11, the first detail's hire type decides the button: 0 shows
        // sign-order pay and 1 shows its record.
        tvSignOrderPay.setVisibility(orderTotal.getOrder_pay_type() == 1 && (orderTotal.getState() == 11) && (orderTotal.getOrder_details().get(0).getHire_type() == 0) ? View.VISIBLE : View.GONE);
        tvSignOrderPayRecord.setVisibility(orderTotal.getOrder_pay_type() == 1 && (orderTotal.getState() == 11) && (orderTotal.getOrder_details().get(0).getHire_type() == 1)   ? View.VISIBLE : View.GONE);
        if(orderTotal.getSign_image_url() !=  null){
            GlideUtils.loadUrl(getContext(),orderTotal.getSign_image_url(),ivSign);
        }
        // State 0 is the only state with close, pay or sign buttons. Close needs create type 0, or
        // create type 1 with make-up user type 0, and in both cases no transfer order.
        if (orderTotal.getState() == 0) {
            tvRemainTime.setVisibility(orderTotal.getOrder_create_type() == 0 ? View.VISIBLE : View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            tvCloseOrder.setVisibility(
                    (orderTotal.getOrder_create_type() == 0 || (orderTotal.getOrder_create_type() == 1 && orderTotal.getMake_up_user_type() == 0)) && orderTotal.getIs_transfer_order() == 0 ? View.VISIBLE : View.GONE
            );
            // Pay is for original type 0 with pay type 0. Pay type 1 gets the sign button instead.
            tvPay.setVisibility(orderTotal.getOriginal_type() == 0 && orderTotal.getOrder_pay_type() == 0 ? View.VISIBLE : View.GONE);
            tvSignOrder.setVisibility(orderTotal.getOrder_pay_type() == 1 ? View.VISIBLE : View.GONE);
            tvApplyBill.setVisibility(View.GONE);
        } else {
            tvRemainTime.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            tvCloseOrder.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvSignOrder.setVisibility(View.GONE);
            // In state 3, invoice 0 offers applying for a bill, and any other value offers viewing
            // it. In the other non-zero states these two buttons keep their current visibility.
            if (orderTotal.getState() == 3) {
                if (orderTotal.getInvoice() == 0) {
                    tvViewBill.setVisibility(View.GONE);
                    tvApplyBill.setVisibility(View.VISIBLE);
                } else {
                    tvApplyBill.setVisibility(View.GONE);
                    tvViewBill.setVisibility(View.VISIBLE);
                }
            }
        }
        // The final bottom bar rule. It shows for states 0 and 11, for states 2 and 3 without a
        // transfer, and for original type 1 outside state 2. For example, state 2 with a transfer
        // and original type 0 hides it.
        llBottom.setVisibility(orderTotal.getState() == 0  ||(orderTotal.getState() == 2 && orderTotal.getIs_transfer_order() == 0) || (orderTotal.getState() == 3 && orderTotal.getIs_transfer_order() == 0)  || orderTotal.getState() == 11 || (orderTotal.getOriginal_type() == 1 && orderTotal.getState() != 2)? View.VISIBLE : View.GONE);
        if ((orderTotal.getState() == 2 || orderTotal.getState() == 3) && orderTotal.getIs_transfer_order() == 0) {
            tvDeleteOrder.setVisibility(View.VISIBLE);
        } else {
            tvDeleteOrder.setVisibility(View.GONE);
        }
        tvOrderNo.setText(orderTotal.getOriginal_number());
        tvCreatedOn.setText(orderTotal.getCreate_time());
        // The total excludes coupons, while the actual amount uses total_money_actual. For
        // example, money 100, tax 6 and express 10 show a total of 116. If total_money_actual is
        // 96, the actual amount shows 112.
        tvTotalAmount.setText("￥" + AppUtils.formatTwoDecimals(orderTotal.getMoney() + orderTotal.getTax_amount() + orderTotal.getExpress_fee()));
        tvCouponAmount.setText("-¥" + AppUtils.formatTwoDecimals(orderTotal.getTotal_coupon_amount()));
        tvActualAmount.setText("¥" + AppUtils.formatTwoDecimals(orderTotal.getTotal_money_actual() + orderTotal.getTax_amount() + orderTotal.getExpress_fee()));
        leaders = orderTotal.getContactsUsers();
        // The arrow shows only when there are several contacts, matching the cl_leader click rule.
        // The first contact's name and mobile are always shown.
        if(leaders.size() > 1){
            ivDown.setVisibility(View.VISIBLE);
        }else{
            ivDown.setVisibility(View.GONE);
        }
        moreLeaderDialog.setLeaders(leaders);
        tvUserRealName.setText(leaders.get(0).getUserName() + " " + leaders.get(0).getMobile());
        List<OrderDetail> orderDetails = orderTotal.getOrder_details();
        orderChildAdapter.setData(orderDetails);
        orderChildAdapter.setOrderTotal(orderTotal);
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        groupInvoiceInfo.setVisibility(orderTotal.getIs_invoice() == 1 ? View.VISIBLE : View.GONE);
        tvExpressFee.setText("¥" + AppUtils.formatTwoDecimals(orderTotal.getExpress_fee()));
        tvTaxAmount.setText("¥" + AppUtils.formatTwoDecimals(orderTotal.getTax_amount()));
        if (orderTotal.getIs_invoice() == 1) {
            // Invoice type 0 gets the ordinary-invoice label and any other value gets the
            // special-invoice label, each followed by the company name.
            tvInvoiceInfo.setText((orderTotal.getInvoice_type() == 0 ? "纸质增值税普通发票-" : "纸质增值税专用发票-") + orderTotal.getInvoice_co_name());
        } else {
            tvInvoiceInfo.setText("不开具发票");
        }
        // Pay type 1 shows the signed-order block and 0 shows the normal block. Other values show
        // neither.
        gpSignOrderInfo.setVisibility(orderTotal.getOrder_pay_type() == 1? View.VISIBLE : View.GONE);
        gpNormalOrderInfo.setVisibility(orderTotal.getOrder_pay_type() == 0? View.VISIBLE : View.GONE);
        if(orderTotal.getOrder_pay_type() == 1) {
            // States 12 and 3 use the fixed interest and damages, other states the live ones. The
            // total is the base plus both. For example, 1000 + 12.5 + 3 gives 1015.5.
            gpPaymentDateActual.setVisibility(orderTotal.getState() == 12 || orderTotal.getState() == 3 ? View.VISIBLE : View.GONE);
            gpPaymentDatePlan.setVisibility(orderTotal.getState() == 0 ? View.GONE : View.VISIBLE);
            gpPaymentDateLastest.setVisibility(orderTotal.getState() == 0 ? View.GONE : View.VISIBLE);
            tvPaymentDatePlan.setText(orderTotal.getPayment_date_plan());
            tvPaymentDateLastest.setText(orderTotal.getPayment_date_lastest());
            tvPaymentDateActual.setText(orderTotal.getPayment_date_actual());
            tvInterest.setText("¥" + AppUtils.formatTwoDecimals(orderTotal.getState() == 12 || orderTotal.getState() == 3 ? orderTotal.getInterest() :orderTotal.getInterest_live()));
            tvLiquidatedDamages.setText("¥" + AppUtils.formatTwoDecimals(orderTotal.getState() == 12 || orderTotal.getState() == 3 ? orderTotal.getLiquidated_damages():orderTotal.getLiquidated_damages_live()));
            tvTotalPayment.setText("¥" + AppUtils.formatTwoDecimals(orderTotal.getState() == 12 || orderTotal.getState() == 3? orderTotal.getTotal_pay_money_with_sign_order() + orderTotal.getInterest() + orderTotal.getLiquidated_damages() : orderTotal.getTotal_pay_money_with_sign_order() + orderTotal.getInterest_live() + orderTotal.getLiquidated_damages_live()));
        }

        // The group shows only for create type 1, but its text is set on every load.
        groupMakeUpUser.setVisibility(orderTotal.getOrder_create_type() == 1 ? View.VISIBLE : View.GONE);
        tvMakeUpUser.setText(orderTotal.getMakeUpUserTypeDesc() + "-" + orderTotal.getMake_up_user_name() + "(" + orderTotal.getMake_up_user_mobile() + ")");
        // Payer details show for states 1, 3 and 12, and only when the actual amount is above
        // zero.
        if((orderTotal.getState() == 1 || orderTotal.getState() == 3 || orderTotal.getState() == 12) && orderTotal.getTotal_money_actual() > 0) {
            groupPayInfo.setVisibility(View.VISIBLE);
            tvPayUser.setText(orderTotal.getPay_user_name() + "(" + orderTotal.getPay_user_mobile() + ")");
            tvPayTime.setText(orderTotal.getPay_time());
        }else{
            groupPayInfo.setVisibility(View.GONE);
        }
        // The transfer signature images show only when there are any. Otherwise the adapter keeps
        // its previous data behind the hidden layout.
        llTransSignImage.setVisibility(orderTotal.getTransfer_sign_image_urls().size() > 0?
            View.VISIBLE : View.GONE);
        if(orderTotal.getTransfer_sign_image_urls().size() > 0) signImageAdapter.replaceData(orderTotal.getTransfer_sign_image_urls());
    }

    @Override
    public void showLoadFailed() {
        multiple_status_view.showError();

    }

    @Override
    public void showAliPayResult(SingOrderAliPayResult result,int type) {
        payMoney = result.getMoney();
        payDialog.dismiss();
        new AliPayTask(type, getContext(), result.getResult()).execute();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showProgress() {
        multiple_status_view.showLoading();
    }

    @Override
    public void handlePayResult(String s,int type) {
        payDialog.dismiss();
        new AliPayTask(type,getContext(),s).execute();
    }

    @Override
    public void showWeChatPay(WeChatPay weChatPay,int type) {
        payMoney = weChatPay.getMoney();
        weChatPay.setType(type);
        payDialog.dismiss();
        WeChatPayHelper.launch(getContext(), weChatPay);
    }

    @Override
    public void trackPaySuccess(String type,double money) {
        payMoney = money;
        passwordDialog.dismiss();
        presenter.loadOrderTotal(false,orderId);
        if(type.equals("orderPaySuccessWithOrderDetail")){
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(orderTotal);
            intentHelper.setTargetActivity(PaySuccessActivity.class);
            intentHelper.start();
        }else{
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(payMoney);
            intentHelper.setTargetActivity(SignOrderPaySuccessActivity.class);
            intentHelper.start();
        }

    }


    @Override
    public void showPayableAmount(long id, double payableAmount) {
        if (payableAmount <= 0) {
            ToastUtil.showToast("该订单金额为0，无法开票");
            return;
        }
        ConfirmDialog cd = new ConfirmDialog(getContext(), "确定", false);
        cd.setTitle("该订单金额为：￥" + payableAmount + ",是否要继续开票？");
        cd.setListener(view -> {
            if (view.getId() == R.id.tv_sure) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(id);
                intentHelper.setTargetActivity(HistoryBillActivity.class);
                intentHelper.start();
            }
        });
        cd.show();
    }



    @Override
    public void showRefundDate(RefundDateSection day, OrderDetail orderDetail) {
        String date = day.getBegin_time();
        RefundDialogNew rdn = new RefundDialogNew(getContext());
        Gson g = new Gson();
        Order order = g.fromJson(g.toJson(orderDetail),Order.class);
        rdn.setOrder(order);
        rdn.setWorkDate(date);
        rdn.setTimeListener(date1 -> {
            presenter.applyRefund(date1,orderId);
        });
        rdn.show();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_total_order_detail;
    }

    /**
     * Returns this view as its contract type.
     */
    public TotalOrderDetailViewContract asView(){
        return this;
    }
}
