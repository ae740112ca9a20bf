/*
 * Drives an order-detail screen: it binds views, reads the order id from the launching intent,
 * asks the presenter to load that order and then fills every section of the screen from the
 * returned OrderDetail. Setup in onViewsBound must run before any callback, because it creates the
 * disposable container, the dialogs and the click listeners that the other methods use. A user
 * action opens another activity with the order id, shows a dialog whose confirmation goes back to
 * the presenter, or calls the presenter directly. The presenter answers through the contract
 * methods, and most of those trigger a reload that ends in showOrderDetail. The handlers share the
 * order id, the last loaded OrderDetail and its contact list, which they read at click time.
 */
package com.syririo.linahu.aliuser.module.order.orderdetail;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.Leader;
import com.syririo.linahu.aliuser.bean.Order;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.bean.RefundDateSection;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.customerservice.MyCustomerServiceActivity;
import com.syririo.linahu.aliuser.module.main.fragment.order.dialog.CancelOrderDialog;
import com.syririo.linahu.aliuser.module.main.fragment.order.dialog.RefundDialogNew;
import com.syririo.linahu.aliuser.module.order.consultative.ConsultativeHistoryActivity;
import com.syririo.linahu.aliuser.module.order.continuerent.ContinueRentActivity;
import com.syririo.linahu.aliuser.module.order.overtime.OverTimeActivity;
import com.syririo.linahu.aliuser.module.order.refund.RefundDetailActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.adapter.DriverInfoWithOrderAdapter;
import com.syririo.linahu.aliuser.module.order.totaldetail.adapter.ToolsPriceAdapter;
import com.syririo.linahu.aliuser.module.order.totaldetail.dialog.MoreLeaderDialog;
import com.syririo.linahu.aliuser.module.order.worktime.WorkTimeInfoWithMonthActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.widget.ModifyRemarkDialog;
import com.syririo.linahu.aliuser.widget.WarnDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the screen delegate and as the contract view handed to the presenter. Presenter
 * results arrive through the overridden contract methods, and user input leaves through calls on
 * presenter.
 */
public class OrderDetailView extends ActivityPresenter implements OrderDetailContractView {
    /**
     * Collects the subscriptions handed over by addDisposable so onStart2 can cancel them
     * together. It is created in onViewsBound, so addDisposable must not be called before that
     * point.
     */
    CompositeDisposable disposables;
    ToolsPriceAdapter toolsPriceAdapter;
    DriverInfoWithOrderAdapter driverInfoAdapter;
    ModifyRemarkDialog modifyRemarkDialog;
    CancelOrderDialog cancelOrderDialog;
    ConfirmDialog confirmDialog;
    /**
     * A new instance is built on each refund click or date-section result, so each dialog is built
     * from the order as loaded at that moment.
     */
    RefundDialogNew refundDialog;

    /**
     * Read once from the launching intent in onViewsBound and passed to the presenter requests and
     * the child screens.
     */
    long orderId;

    /**
     * Null until the first showOrderDetail. The copy, refund, overtime and work-time handlers read
     * it, so they depend on a load having finished.
     */
    OrderDetail orderDetail;

    MoreLeaderDialog moreLeaderDialog;

    /**
     * Contacts of the last loaded order. The leader row opens the list dialog only when this holds
     * more than one entry.
     */
    List<Leader> leaders;

    OrderDetailPresenter presenter;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_refund)
    TextView tvRefund;

    @BindView(R.id.tv_continue_time)
    TextView tvContinueTime;

    @BindView(R.id.tv_apply_overtime)
    TextView tvApplyOverTime;

    @BindView(R.id.tv_re_rent)
    TextView tvReRent;

    @BindView(R.id.tv_comment)
    TextView tvComment;

    @BindView(R.id.cl_leader)
    ConstraintLayout cl_leader;

    @BindView(R.id.iv_down)
    ImageView ivDown;

    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    @BindView(R.id.tv_user_realname)
    TextView tvUserRealName;

    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @BindView(R.id.tvToSetWorkTime)
    TextView tvToSetWorkTime;

    @BindView(R.id.tv_carType)
    TextView tvCarType;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_rent_type)
    TextView tvRentType;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;

    @BindView(R.id.llDayDateTime)
    LinearLayout llDayDateTime;

    @BindView(R.id.tvDayDate)
    TextView tvDayDate;

    @BindView(R.id.tvDayAmTime)
    TextView tvDayAmTime;

    @BindView(R.id.tvDayPmTime)
    TextView tvDayPmTime;

    @BindView(R.id.llMonthDate)
    LinearLayout llMonthDate;

    @BindView(R.id.tvMonthStartDate)
    TextView tvMonthStartDate;

    @BindView(R.id.tvMonthEndDate)
    TextView tvMonthEndDate;

    @BindView(R.id.rcv_driver)
    RecyclerView rcv_driver;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.llClassFee)
    LinearLayout llClassFee;

    @BindView(R.id.llSuperUpFee)
    LinearLayout llSuperUpFee;

    @BindView(R.id.llTowerFee)
    LinearLayout llTowerFee;

    @BindView(R.id.llCommanderFee)
    LinearLayout llCommanderFee;

    @BindView(R.id.llInOutFee)
    LinearLayout llInOutFee;
    @BindView(R.id.llFreightFee)
    LinearLayout llFreightFee;

    @BindView(R.id.llDriverFee)
    LinearLayout llDriverFee;

    @BindView(R.id.llSectionFee)
    LinearLayout llSectionFee;

    @BindView(R.id.llOverTimeFee)
    LinearLayout llOverTimeFee;

    @BindView(R.id.tv_class_fee)
    TextView tvClassFee;

    @BindView(R.id.tvSuperUpFee)
    TextView tvSuperUpFee;

    @BindView(R.id.tvOverTimeFee)
    TextView tvOverTimeFee;

    @BindView(R.id.tv_tower_fee)
    TextView tvTowerFee;

    @BindView(R.id.tv_commander_fee)
    TextView tvCommanderFee;

    @BindView(R.id.tvInOutFee)
    TextView tvInOutFee;

    @BindView(R.id.tv_freight_fee)
    TextView tvFreightFee;

    @BindView(R.id.tvDriverFee)
    TextView tvDriverFee;

    @BindView(R.id.tvSectionFee)
    TextView tvSectionFee;

    @BindView(R.id.tv_distance)
    TextView tvDistance;

    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    @BindView(R.id.tvCopyOrderNo)
    TextView tvCopyOrderNo;

    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;

    @BindView(R.id.tvCreatedOn)
    TextView tvCreatedOn;

    @BindView(R.id.tvOption1)
    TextView tvOption1;

    @BindView(R.id.ivOption1)
    ImageView ivOption1;

    @BindView(R.id.llOption1)
    LinearLayout llOption1;

    @BindView(R.id.tvWorkTimeDesc)
    TextView tvWorkTimeDesc;

    @BindView(R.id.llOption2)
    LinearLayout llOption2;

    @BindView(R.id.llOption3)
    LinearLayout llOption3;

    @BindView(R.id.llOption4)
    LinearLayout llOption4;

    @BindView(R.id.tvOption2)
    TextView tvOption2;

    @BindView(R.id.ivOption2)
    ImageView ivOption2;

    @BindView(R.id.tvOption3)
    TextView tvOption3;

    @BindView(R.id.ivOption3)
    ImageView ivOption3;

    @BindView(R.id.tvOption4)
    TextView tvOption4;

    @BindView(R.id.ivOption4)
    ImageView ivOption4;

    @BindView(R.id.tvRemark)
    TextView tvRemark;

    @BindView(R.id.tvBillInfo)
    TextView tvBillInfo;

    @BindView(R.id.tvRefundDetail)
    TextView tvRefundDetail;

    @BindView(R.id.tvConsultativeHistory)
    TextView tvConsultativeHistory;

    @BindView(R.id.tvWorkTonnage)
    TextView tvWorkTonnage;

    @BindView(R.id.tvModifyRemark)
    TextView tvModifyRemark;

    @BindView(R.id.rcvToolsPrice)
    RecyclerView rcvToolsPrice;

    @BindView(R.id.tfTools)
    TagFlowLayout tfTools;

    @BindView(R.id.llDeductAmount)
    LinearLayout llDeductAmount;

    @BindView(R.id.llRefundAmount)
    LinearLayout llRefundAmount;

    @BindView(R.id.tvDeductAmount)
    TextView tvDeductAmount;

    @BindView(R.id.tvRefundAmount)
    TextView tvRefundAmount;

    @BindView(R.id.tvVehicleBrand)
    TextView tvVehicleBrand;

    @BindView(R.id.llActualAmount)
    LinearLayout llActualAmount;

    @BindView(R.id.llCallServicer)
    LinearLayout llCallServicer;

    @BindView(R.id.tvCouponAmount)
    TextView tvCouponAmount;

    @BindView(R.id.tvActualAmount)
    TextView tvActualAmount;

    /**
     * Only stores the presenter. Views are not bound yet, so all other setup waits for
     * onViewsBound.
     */
    public OrderDetailView(Activity _activity, OrderDetailPresenter presenter) {
        super(_activity);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // The container must exist before the first presenter request, because the presenter hands
        // its subscriptions back through addDisposable.
        disposables = new CompositeDisposable();
        // Registers this object so EventBus delivers MessageEvent to onEvent. It is paired with
        // the unregister in onStart2.
        EventBus.getDefault().register(this);

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setBackListener(v -> getContext().finish());
        toolBar.setTitle("订单详情");

        // The order id comes from the intent as a Long, and every later request uses this value.
        orderId = IntentHelper.from(getContext()).get(Long.class);

        cancelOrderDialog = new CancelOrderDialog(getContext());

        // The cancel dialog passes the chosen type, together with this order id, to the
        // presenter's showOptionStatus.
        cancelOrderDialog.setOrderId(orderId);
        cancelOrderDialog.setConfirmListener(type -> {
            presenter.showOptionStatus(type, orderId);
        });

        // Confirmation for the one-hour extension. Its button callback only reloads the order
        // detail through the presenter.
        confirmDialog = new ConfirmDialog(getContext(), "确定", false);
        confirmDialog.setTitle("请您确认因该笔订单的作业车辆出现短时间故障，从而执行顺延操作"
                + " ，顺延时长为1小时。");
        confirmDialog.setOnButtonClickListener(v -> {
            presenter.loadOrderDetail(orderId);
        });

        moreLeaderDialog = new MoreLeaderDialog(getContext());

        bindListeners();

        // The tools price adapter is created once here. Each later load only replaces its data.
        toolsPriceAdapter = new ToolsPriceAdapter();
        rcvToolsPrice.setAdapter(toolsPriceAdapter);

        // The first load passes true, as does the retry button. Pull-to-refresh and the reloads
        // after an action pass false.
        presenter.showExtendState(true, orderId);
    }

    @Override
    public BaseView getView() {
        // Returns this object, typed as the contract view, through asOrderDetailView.
        return asOrderDetailView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void onStart2() {
        // Cancels all collected subscriptions and stops event delivery. A disposed
        // CompositeDisposable disposes any disposable added to it later right away, so
        // subscriptions added after this call are cancelled as soon as they arrive.
        super.onStart2();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides all six action buttons. Each status branch in showOrderDetail calls this first and
     * then turns on only the buttons that status allows.
     */
    public void hideOperationButtons() {
        tvCancelOrder.setVisibility(View.GONE);
        tvRefund.setVisibility(View.GONE);
        tvContinueTime.setVisibility(View.GONE);
        tvApplyOverTime.setVisibility(View.GONE);
        tvReRent.setVisibility(View.GONE);
        tvComment.setVisibility(View.GONE);
    }

    /**
     * Attaches the click and refresh handlers once. The handlers read orderDetail and leaders only
     * when clicked, so they always act on the most recent load.
     */
    public void bindListeners() {

        // Copies the order number of the loaded order to the clipboard and confirms with a toast.
        tvCopyOrderNo.setOnClickListener(v -> {
            AppUtils.copyToClipboard(getContext(), orderDetail.getOrder_number());
            ToastUtil.showToast("复制成功");
        });

        // With a single contact the row does nothing. With two or more it opens the dialog that
        // showOrderDetail filled.
        cl_leader.setOnClickListener(v -> {
            if (leaders.size() > 1) {
                moreLeaderDialog.show();
            }
        });

        tvCancelOrder.setOnClickListener(v -> {
            cancelOrderDialog.show();
        });

        tvContinueTime.setOnClickListener(v -> {
            confirmDialog.show();
        });

        tvRefund.setOnClickListener(v -> {
            // Hire type 0 opens the refund dialog here. Every other hire type sends the order
            // number to the presenter instead.
            if (orderDetail.getHire_type() == 0) {
                refundDialog = new RefundDialogNew(getContext());
                // Gson writes the detail to JSON and parses it back as an Order. This copies each
                // field whose JSON name exists in both classes and drops fields that only
                // OrderDetail has.
                Gson gson = new Gson();
                String json = gson.toJson(orderDetail);

                Order order = gson.fromJson(json, Order.class);
                refundDialog.setOrder(order);
                // The value picked in the dialog goes to showTimeRange together with this order
                // id.
                refundDialog.setTimeListener(s -> {
                    presenter.showTimeRange(s, orderId);
                });
                refundDialog.show();
            } else {
                presenter.showOrderNo(orderDetail.getOrder_number());
            }
        });

        // Re-rent, refund detail and consultation history each open their activity with the order
        // id as the only extra.
        tvReRent.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(orderId);
            intentHelper.setTargetActivity(ContinueRentActivity.class);
            intentHelper.start();
        });

        tvRefundDetail.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(orderId);
            intentHelper.setTargetActivity(RefundDetailActivity.class);
            intentHelper.start();
        });

        tvConsultativeHistory.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(orderId);
            intentHelper.setTargetActivity(ConsultativeHistoryActivity.class);
            intentHelper.start();
        });

        tvApplyOverTime.setOnClickListener(v -> {
            //半个台班申请加班的提示
            if (orderDetail.getHalf_class() == 1) {
                // A half-shift order must be confirmed before the overtime screen opens. The
                // callback checks the view id, so only the confirm button goes on.
                ConfirmDialog dialog = new ConfirmDialog(getContext(), "继续申请加班", false);
                dialog.setTitle("提示：由于您当" +
                        "前的订单租赁时长是半个台班，申请加班时需要满足一个台班后才可以按小时计费。");
                dialog.setOnButtonClickListener(v1 -> {
                    if (v1.getId() == R.id.tv_sure) {
                        IntentHelper intentHelper = IntentHelper.from(getContext());
                        // The overtime screen receives the loaded order's own id rather than the
                        // id from the intent.
                        intentHelper.put2(orderDetail.getOrder_id());
                        intentHelper.setTargetActivity(OverTimeActivity.class);
                        intentHelper.start();
                    }
                });
                dialog.show();
            } else {
                // A full-shift order goes straight to the overtime screen.
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(orderDetail.getOrder_id());
                intentHelper.setTargetActivity(OverTimeActivity.class);
                intentHelper.start();
            }
        });

        llCallServicer.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(MyCustomerServiceActivity.class);
            intentHelper.start();
        });

        // Pull-to-refresh reloads with false. hideDetailProgress later ends the refresh animation.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.showExtendState(false, orderId);
            }
        });

        // Retry from the error or no-network state reloads with true, the same as the first load.
        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showExtendState(true, orderId);
            }
        });

        tvToSetWorkTime.setOnClickListener(v -> {
            // Builds a reduced Order that carries only the month range, the order number and the
            // id for the monthly work-time screen. All other Order fields keep their defaults.
            Order order = new Order();
            order.setMonth_begin_time(orderDetail.getMonth_begin_time());
            order.setMonth_end_time(orderDetail.getMonth_end_time());
            order.setOrder_number(orderDetail.getOrder_number());
            order.setOrder_id(orderDetail.getOrder_id());
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(order);
            intentHelper.setTargetActivity(WorkTimeInfoWithMonthActivity.class);
            intentHelper.start();
        });

        tvModifyRemark.setOnClickListener(v -> {
            // A new dialog is created on each click and stored in the field, because
            // showFeeUpdated dismisses whichever instance is current.
            modifyRemarkDialog = new ModifyRemarkDialog(getContext());
            modifyRemarkDialog.setOnConfirmListener(remark -> {
                // The remark and the order id are sent to showFeeDetail as a JSON object with the
                // keys orderId and remark. Success comes back through showFeeUpdated.
                JsonObject object = new JsonObject();
                object.addProperty("orderId", orderId);
                object.addProperty("remark", remark);
                presenter.showFeeDetail(object);
            });
            modifyRemarkDialog.show();
        });
    }

    /**
     * EventBus calls this on the main thread. Only the message ComplainWithChildSuccess causes a
     * reload, and every other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        String tag = event.getMessage();
        switch (tag) {
            case "ComplainWithChildSuccess":
                presenter.showExtendState(false, orderId);
                break;
        }
    }

    /**
     * 显示退款弹窗
     */
    @Override
    public void showRefundDateSection(RefundDateSection section) {
        // Opens the refund dialog preset to the section's begin time. The order is copied from the
        // detail by the same Gson round trip the refund button uses, and a new pick goes to
        // showTimeRange again.
        String selectedDate = section.getBegin_time();
        refundDialog = new RefundDialogNew(getContext());
        Gson gson = new Gson();
        String json = gson.toJson(orderDetail);
        Order order = gson.fromJson(json, Order.class);
        refundDialog.setOrder(order);
        refundDialog.setWorkDate(selectedDate);
        refundDialog.setTimeListener(s -> {
            presenter.showTimeRange(s, orderId);
        });
        refundDialog.show();
    }

    /**
     * 显示退款结果弹窗
     */
    @Override
    public void showExtendSuccess() {
        // Reloads the detail so the new refund state shows, then tells the user the request is
        // waiting for review.
        presenter.showExtendState(false, orderId);
        WarnDialog warnDialog = new WarnDialog(getContext(), false);
        warnDialog.setButtonText("知道了");
        warnDialog.setMessage("您的退款申请已提交，请耐心等待审核");
        warnDialog.show();
    }

    @Override
    public void showFeeUpdated() {
        // Requires that the modify-remark button opened a dialog first, because this dismisses the
        // instance stored at that click.
        modifyRemarkDialog.dismiss();
        presenter.showExtendState(false, orderId);
    }

    @Override
    public void showOrderNotFound() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void hideLoading() {
        // Closes the blocking dialog that showLoading opened. This dialog is separate from the
        // status view that showDetailLoading uses.
        getContext().dismissLoadingDialog();
    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        // Stored first so that handlers clicked after this load see the new data.
        this.orderDetail = orderDetail;
        // The remark can be edited only when original_order_state and is_transfer_order are both
        // 0.
        tvModifyRemark.setVisibility(orderDetail.getOriginal_order_state() == 0 && orderDetail.getIs_transfer_order() == 0 ? View.VISIBLE : View.GONE);
        // The status text is chosen from order_code together with the pay type.
        tvOrderStatus.setText(AuthFlowUtils.getOrderStatusText(orderDetail.getOrder_code(), orderDetail.getOrder_pay_type()));
        // Consultation history shows for codes 5, 6 and 7. Refund detail shows for codes 3, 8, 9,
        // 10, 11 and 14.
        tvConsultativeHistory.setVisibility(orderDetail.getOrder_code() == 5 || orderDetail.getOrder_code() == 6 || orderDetail.getOrder_code() == 7 ? View.VISIBLE : View.GONE);

        tvRefundDetail.setVisibility(orderDetail.getOrder_code() == 8
                || orderDetail.getOrder_code() == 9
                || orderDetail.getOrder_code() == 10
                || orderDetail.getOrder_code() == 11
                || orderDetail.getOrder_code() == 3
                || orderDetail.getOrder_code() == 14

                ? View.VISIBLE : View.GONE);

        // Buttons per status: codes 2 and 15 allow cancel, code 4 allows extend and refund, and
        // codes 6 and 7 allow refund. In each branch, re-rent needs order_type 0, and overtime
        // needs overtime_state 1 unless the order is a night shift with hire type 1. Any other
        // code leaves the buttons as they were, while llBottom is hidden below.
        if (orderDetail.getOrder_code() == 2
                || orderDetail.getOrder_code() == 15) {
            hideOperationButtons();
            tvCancelOrder.setVisibility(View.VISIBLE);
            if (orderDetail.getOrder_type() == 0) {
                tvReRent.setVisibility(View.VISIBLE);
            }
            if (!(orderDetail.getHire_type() == 1 && orderDetail.isIs_night())
                    && orderDetail.getOvertime_state() == 1) {
                tvApplyOverTime.setVisibility(View.VISIBLE);
            }
        } else if (orderDetail.getOrder_code() == 4) {
            hideOperationButtons();

            // Example: code 4 with hire type 1 on a night shift hides extend and overtime but
            // still shows refund. With hire type 0 on a night shift, extend shows.
            if (orderDetail.getHire_type() != 1 || !orderDetail.isIs_night()) {
                tvContinueTime.setVisibility(View.VISIBLE);
            }
            tvRefund.setVisibility(View.VISIBLE);
            if (orderDetail.getOrder_type() == 0) {
                tvReRent.setVisibility(View.VISIBLE);
            }
            if ((!(orderDetail.getHire_type() == 1 && orderDetail.isIs_night()))
                    && orderDetail.getOvertime_state() == 1) {
                tvApplyOverTime.setVisibility(View.VISIBLE);
            }
        } else if (orderDetail.getOrder_code() == 6
                || orderDetail.getOrder_code() == 7) {
            hideOperationButtons();
            tvRefund.setVisibility(View.VISIBLE);
            if (orderDetail.getOrder_type() == 0) {
                tvReRent.setVisibility(View.VISIBLE);
            }
            if ((!(orderDetail.getHire_type() == 1 && orderDetail.isIs_night()))
                    && orderDetail.getOvertime_state() == 1) {
                tvApplyOverTime.setVisibility(View.VISIBLE);
            }
        }

        // llBottom shows only for the codes that receive buttons above, and only when the order is
        // not a transfer order.
        if (orderDetail.getOrder_code() == 2
                || orderDetail.getOrder_code() == 4
                || orderDetail.getOrder_code() == 6
                || orderDetail.getOrder_code() == 7
                || orderDetail.getOrder_code() == 15) {
            if (orderDetail.getIs_transfer_order() == 0) {
                llBottom.setVisibility(View.VISIBLE);
            } else {
                llBottom.setVisibility(View.GONE);
            }
        } else {
            llBottom.setVisibility(View.GONE);
        }

        // Expects at least one contact, because the first entry fills the name and mobile fields
        // below.
        leaders = orderDetail.getContacts_users();

        if (leaders.size() > 1) {
            ivDown.setVisibility(View.VISIBLE);
        } else {
            ivDown.setVisibility(View.GONE);
        }

        moreLeaderDialog.setLeaders(leaders);

        tvUserRealName.setText(leaders.get(0).getUserName() + " " + leaders.get(0).getMobile());
        tvMobile.setText(leaders.get(0).getMobile());
        tvCarType.setText(orderDetail.getVehicle_type_name());
        tvWeight.setText(orderDetail.getTonnage_model());
        tvRentType.setText(AuthFlowUtils.getRentTypeText(orderDetail.getHire_type()));
        // A missing plate number shows as a dash.
        if (orderDetail.getLicense_plate() != null) {
            tvPlateNumber.setText(orderDetail.getLicense_plate());
        } else {
            tvPlateNumber.setText("-");
        }

        // Vehicle type ids 3, 1, 2 and 8 each decide which option slots show and what each slot
        // means. Unused slots become INVISIBLE, so they keep their space in the row. Any other id
        // leaves the slots as an earlier load or the layout set them.
        if (orderDetail.getVehicle_type_id() == 3) {
            llOption1.setVisibility(View.VISIBLE);
            llOption2.setVisibility(View.VISIBLE);
            llOption3.setVisibility(View.INVISIBLE);
            llOption4.setVisibility(View.INVISIBLE);

            ivOption1.setImageResource(orderDetail.isIs_broken() ? R.drawable.coincide : R.drawable.not_coincide);
            tvOption1.setText("破碎");
            ivOption2.setImageResource(orderDetail.isIs_night() ? R.drawable.coincide : R.drawable.not_coincide);
            tvOption2.setText("夜班");

        } else if (orderDetail.getVehicle_type_id() == 1) {
            llOption1.setVisibility(View.VISIBLE);
            llOption2.setVisibility(View.VISIBLE);
            llOption3.setVisibility(View.VISIBLE);
            llOption4.setVisibility(View.VISIBLE);

            ivOption1.setImageResource(orderDetail.isIs_superlift() ? R.drawable.coincide : R.drawable.not_coincide);
            tvOption1.setText("超起");
            ivOption2.setImageResource(orderDetail.isIs_takuang() ? R.drawable.coincide : R.drawable.not_coincide);
            tvOption2.setText("塔况");
            ivOption3.setImageResource(orderDetail.isIs_commander() ? R.drawable.coincide : R.drawable.not_coincide);
            tvOption3.setText("指挥工");
            ivOption4.setImageResource(orderDetail.isIs_night() ? R.drawable.coincide : R.drawable.not_coincide);
            tvOption4.setText("夜班");
        } else if (orderDetail.getVehicle_type_id() == 2) {
            llOption1.setVisibility(View.VISIBLE);
            llOption2.setVisibility(View.VISIBLE);
            llOption3.setVisibility(View.VISIBLE);
            llOption4.setVisibility(View.INVISIBLE);
            ivOption1.setImageResource(orderDetail.isIs_superlift() ? R.drawable.coincide : R.drawable.not_coincide);
            tvOption1.setText("超起");
            ivOption2.setImageResource(orderDetail.isIs_takuang() ? R.drawable.coincide : R.drawable.not_coincide);
            tvOption2.setText("塔况");
            ivOption3.setImageResource(orderDetail.isIs_night() ? R.drawable.coincide : R.drawable.not_coincide);
            tvOption3.setText("夜班");
        } else if (orderDetail.getVehicle_type_id() == 8) {
            llOption1.setVisibility(View.VISIBLE);
            llOption2.setVisibility(View.VISIBLE);
            llOption3.setVisibility(View.VISIBLE);
            llOption4.setVisibility(View.INVISIBLE);

            ivOption1.setImageResource(orderDetail.isDriver_need() ? R.drawable.coincide : R.drawable.not_coincide);
            tvOption1.setText("驾驶员");
            ivOption2.setImageResource(orderDetail.isIs_commander() ? R.drawable.coincide : R.drawable.not_coincide);
            tvOption2.setText("指挥工");
            ivOption3.setImageResource(orderDetail.isIs_night() ? R.drawable.coincide : R.drawable.not_coincide);
            tvOption3.setText("夜班");
        }

        // Hire type 0 shows a single day with morning and afternoon ranges, and each range is
        // written only when its begin time is non-null. Every other hire type shows a start date
        // and an end date.
        if (orderDetail.getHire_type() == 0) {
            tvToSetWorkTime.setVisibility(View.GONE);
            llDayDateTime.setVisibility(View.VISIBLE);
            llMonthDate.setVisibility(View.GONE);

            tvDayDate.setText(orderDetail.getDay_work_time());
            if (orderDetail.getMorning_begin_time() != null) {
                tvDayAmTime.setText(orderDetail.getMorning_begin_time() + "-" + orderDetail.getMorning_end_time());
            }
            if (orderDetail.getAfternoon_begin_time() != null) {
                tvDayPmTime.setText(orderDetail.getAfternoon_begin_time() + "-" + orderDetail.getAfternoon_end_time());
            }
        } else {
            llDayDateTime.setVisibility(View.GONE);
            llMonthDate.setVisibility(View.VISIBLE);
            // A night shift shows the month range text unchanged and hides the work-time button.
            // Otherwise only the text before the first space is kept, so a value "D T" shows as
            // "D", and the work-time button appears.
            if (orderDetail.isIs_night()) {
                tvMonthStartDate.setText(orderDetail.getMonth_begin_time());
                tvMonthEndDate.setText(orderDetail.getMonth_end_time());
                tvToSetWorkTime.setVisibility(View.GONE);
            } else {
                tvMonthStartDate.setText(orderDetail.getMonth_begin_time().split(" ")[0]);
                tvMonthEndDate.setText(orderDetail.getMonth_end_time().split(" ")[0]);
                tvToSetWorkTime.setVisibility(View.VISIBLE);
            }
        }

        // A new driver adapter is built on each load and given the status, the order id, from 2
        // and the transfer flag as its role. It then receives the driver list.
        driverInfoAdapter = new DriverInfoWithOrderAdapter();
        driverInfoAdapter.setStatus(orderDetail.getOrder_code());
        driverInfoAdapter.setOrderId(orderId);
        driverInfoAdapter.setFrom(2);
        driverInfoAdapter.setRole(orderDetail.getIs_transfer_order());
        rcv_driver.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_driver.setAdapter(driverInfoAdapter);

        driverInfoAdapter.setData(orderDetail.getDrivers());

        // The address parts are joined with no separator between them.
        tvAddress.setText(orderDetail.getProvince() + orderDetail.getCity() + orderDetail.getArea() + orderDetail.getAddress() + orderDetail.getLocation());

        // Each fee row is hidden when its amount equals exactly 0. The amount texts below are set
        // either way.
        llClassFee.setVisibility(orderDetail.getClass_money() == 0 ? View.GONE : View.VISIBLE);
        llSuperUpFee.setVisibility(orderDetail.getSuperlift_money() == 0 ? View.GONE : View.VISIBLE);
        llTowerFee.setVisibility(orderDetail.getTakuang_money() == 0 ? View.GONE : View.VISIBLE);
        llCommanderFee.setVisibility(orderDetail.getCommand_money() == 0 ? View.GONE : View.VISIBLE);
        llInOutFee.setVisibility(orderDetail.getEntry_exit_money() == 0 ? View.GONE : View.VISIBLE);
        llFreightFee.setVisibility(orderDetail.getFreight_money() == 0 ? View.GONE : View.VISIBLE);
        llDriverFee.setVisibility(orderDetail.getDriver_money() == 0 ? View.GONE : View.VISIBLE);
        llSectionFee.setVisibility(orderDetail.getSection_money() == 0 ? View.GONE : View.VISIBLE);
        llOverTimeFee.setVisibility(orderDetail.getOvertime_money() == 0 ? View.GONE : View.VISIBLE);

        tvDriverFee.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getDriver_money()));
        tvSectionFee.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getSection_money()));
        tvClassFee.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getClass_money()));
        tvOverTimeFee.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getOvertime_money()));
        tvSuperUpFee.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getSuperlift_money()));
        tvTowerFee.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getTakuang_money()));
        tvCommanderFee.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getCommand_money()));
        tvInOutFee.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getEntry_exit_money()));
        tvFreightFee.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getFreight_money()));

        tvDistance.setText(AppUtils.formatTwoDecimals(orderDetail.getDistance()) + "km");
        tvTotalAmount.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getMoney_total()));

        tvOrderNo.setText(orderDetail.getOrder_number());
        tvCreatedOn.setText(orderDetail.getCreate_time());
        // A null other_demand shows 无.
        tvRemark.setText(orderDetail.getOther_demand() == null ? "无" : orderDetail.getOther_demand());

        // The work tonnage gets the standard name in parentheses when one exists. For example,
        // model X with standard S shows X(S).
        tvWorkTonnage.setText(orderDetail.getStandard_name() != null ?
                orderDetail.getWork_tonnage_model() + "(" + orderDetail.getStandard_name() + ")" :
                orderDetail.getWork_tonnage_model());

        // The cancel dialog receives the current order code on every load.
        cancelOrderDialog.setUserRole(orderDetail.getOrder_code());

        // The deduction and refund rows both show only for order_state 2 or 3.
        llDeductAmount.setVisibility(orderDetail.getOrder_state() == 2 || orderDetail.getOrder_state() == 3 ? View.VISIBLE : View.GONE);
        llRefundAmount.setVisibility(orderDetail.getOrder_state() == 2 || orderDetail.getOrder_state() == 3 ? View.VISIBLE : View.GONE);

        tvDeductAmount.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getDeduct_money()));
        tvRefundAmount.setText("￥" + AppUtils.formatTwoDecimals(orderDetail.getRefund_money()));

        // The coupon is shown as a negative amount.
        tvCouponAmount.setText("-¥" + AppUtils.formatTwoDecimals(orderDetail.getCoupon_amount()));
        tvActualAmount.setText("¥" + AppUtils.formatTwoDecimals(orderDetail.getMoney_actual()));

        // The tag layout gets a new adapter only for a non-empty tools list. When the list is null
        // or empty, the previous adapter stays in place.
        if (orderDetail.getOrder_tools() != null && orderDetail.getOrder_tools().size() > 0) {
            TagAdapter<OrderDetail.OrderToolsBean> adapter = new TagAdapter<OrderDetail.OrderToolsBean>(orderDetail.getOrder_tools()) {

                @Override
                public View getView(FlowLayout parent, int position, OrderDetail.OrderToolsBean s) {
                    // Each tag inflates its own row with the tool name followed by a colon and the
                    // count after an x. For example, a count of 2 shows as x2.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_tools_layout
                            , null);
                    TextView tvToolsName = view.findViewById(R.id.tvToolsName);
                    TextView tvToolsNum = view.findViewById(R.id.tvToolsNum);

                    tvToolsName.setText(s.getTools_name() + ":");
                    tvToolsNum.setText("x" + s.getCount());
                    return view;
                }
            };
            tfTools.setAdapter(adapter);
        }

        // The price list receives the same tools list even when the tags above were skipped.
        toolsPriceAdapter.replaceData(orderDetail.getOrder_tools());

        // The actual amount shows for pay type 0, or for pay type 1 only when pay_state is 12.
        llActualAmount.setVisibility(
                orderDetail.getOrder_pay_type() == 0 ||
                        (orderDetail.getOrder_pay_type() == 1 && orderDetail.getPay_state() == 12) ? View.VISIBLE : View.GONE);

        tvVehicleBrand.setText(orderDetail.getBrand_name());

        // Ends any pull-to-refresh or load-more animation once the screen has been filled.
        hideDetailProgress();
    }

    @Override
    public void hideDetailProgress() {
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    /**
     * The page's status view switches among its loading, error and content layouts through these
     * contract methods.
     */
    @Override
    public void showDetailLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showDetailError() {
        multiple_status_view.showError();
    }

    @Override
    public void hideDetailLoading() {
        multiple_status_view.showContent();
    }


    @Override
    public void addDisposable(Disposable disposable) {
        // Presenter subscriptions are collected here so that onStart2 can cancel them all at once.
        disposables.add(disposable);
    }

    @Override
    public void showApplySuccess() {
        // A successful application is shown by reloading the detail with false.
        presenter.showExtendState(false, orderId);
    }

    @Override
    public void showLoading() {
        // Shows a blocking dialog owned by the activity, which hideLoading later closes.
        getContext().showLoadingDialog();
    }

    /**
     * Exposes this object typed as the contract view, and getView returns it.
     */
    public OrderDetailContractView asOrderDetailView() {
        return this;
    }
}
