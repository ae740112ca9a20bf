/*
 * Drives the order search screen: the user types an order number, and each load passes the trimmed
 * keyword to the presenter, which answers through the OrderSearchViewContract callbacks
 * implemented here. Two lists share one refresh layout and one status view; showOrders shows the
 * order-total list and showChildOrders swaps to the child-order list. Row actions from both
 * adapters become confirmation, refund, payment or signing dialogs whose results go to the
 * presenter as ids or JsonObject bodies. Fields such as selectedOrder, selectedOrderTotal and
 * signParams carry state from a user action to the later callback that finishes it, so those
 * callbacks depend on that action having run first.
 */
package com.syririo.linahu.aliuser.module.order.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.aliyunface.api.ZIMCallback;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMResponse;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.alipay.AliPayTask;
import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.Order;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.bean.RefundDateSection;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.main.fragment.order.adapter.OrderAdapter;
import com.syririo.linahu.aliuser.module.main.fragment.order.adapter.OrderChildAdapter;
import com.syririo.linahu.aliuser.module.main.fragment.order.dialog.RefundDialogNew;
import com.syririo.linahu.aliuser.module.main.fragment.order.dialog.SignOrderDialog;
import com.syririo.linahu.aliuser.module.order.bill.list.HistoryBillActivity;
import com.syririo.linahu.aliuser.module.order.sign.DrawingBoardActivity;
import com.syririo.linahu.aliuser.module.order.sign.SignOrderPaySuccessActivity;
import com.syririo.linahu.aliuser.module.order.transferorder.selectuser.SelectUserActivity;
import com.syririo.linahu.aliuser.module.pay.PaySuccessActivity;
import com.syririo.linahu.aliuser.module.pay.dialog.InputPasswordDialog;
import com.syririo.linahu.aliuser.module.pay.dialog.OrderPayDialog;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.WeChatPayHelper;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.widget.WarnDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSearchView extends ActivityPresenter<OrderSearchViewContract> implements OrderSearchViewContract{
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_order)
    RecyclerView rcv_order;
    @BindView(R.id.rcv_order_child)
    RecyclerView rcv_order_child;
    @BindView(R.id.et_order_number)
    EditText etOrderNumber;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Hosting activity, set in onViewsBound and used to run the Alipay tasks.
     */
    BaseActivity hostActivity;
    /**
     * Order whose refund is looked up by order number; it is set before presenter.searchOrder and
     * read by showRefundDialog.
     */
    private Order selectedOrder;
    /**
     * Collects subscriptions handed over through addDisposable so that onDestroy can dispose them
     * together.
     */
    CompositeDisposable disposables;
    OrderAdapter orderAdapter;
    OrderChildAdapter orderChildAdapter;
    /**
     * Activity whose showLoading and hideLoading back showProgress and hideProgress; it holds the
     * same instance as hostActivity.
     */
    BaseActivity loadingActivity;
    /**
     * Pay dialog used by onPay and by the dismiss calls in the pay launchers; onSignOrderPay
     * replaces it with a new one, so later dismisses act on whichever dialog was created last.
     */
    OrderPayDialog orderPayDialog;
    WarnDialog warnDialog;
    /**
     * Created only on the balance path (payWay 0); clearPassword, onPaySuccess and
     * onSignPaySuccess dereference it, so they assume that path has run.
     */
    InputPasswordDialog passwordDialog;
    long selectedOrderId;
    /**
     * Order total of the latest pay action, passed to PaySuccessActivity once a payment succeeds.
     */
    OrderTotal selectedOrderTotal;
    /**
     * Signing request from SignOrderDialog plus originalId; verifyFace adds certifyId to it, so it
     * must be set before verifyFace runs.
     */
    private JsonObject signParams;
    OrderSearchPresenter presenter;

    boolean hasMore = true;
    /**
     * Trimmed search text, stored when the search button is pressed; it stays null until then, so
     * a retry or pull-to-refresh before any search sends a null keyword.
     */
    String searchKeyword;

    public OrderSearchView(Activity activity, OrderSearchPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    /**
     * Shows the empty state when the order-total adapter has no rows and the content otherwise;
     * for example, a search returning 0 totals shows the empty view.
     */
    private void refreshOrderEmptyState() {
        if(orderAdapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    /**
     * Same check against the child-order adapter; both lists share one status view, so the state
     * reflects whichever list was shown last.
     */
    private void refreshChildEmptyState() {
        if(orderChildAdapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    /**
     * Runs once the layout's views are bound: registers for EventBus events, creates the
     * disposable container, wires both RecyclerViews to their adapters, attaches listeners and
     * prepares the pay and warning dialogs. The adapters must exist before setListeners, which
     * attaches callbacks to them.
     */
    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        hostActivity = getContext();
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        loadingActivity = getContext();
        orderAdapter = new OrderAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setInitialPrefetchItemCount(12);
        rcv_order.setLayoutManager(manager);
        rcv_order.setAdapter(orderAdapter);
        orderChildAdapter = new OrderChildAdapter();
        orderChildAdapter.setInParentList(true);
        manager.setInitialPrefetchItemCount(12);
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        rcv_order_child.setLayoutManager(manager1);
        rcv_order_child.setAdapter(orderChildAdapter);
        setListeners();
        orderPayDialog = new OrderPayDialog(getContext());
        warnDialog = new WarnDialog(getContext(), false);
        warnDialog.setButtonText("我知道了");
        warnDialog.setContent("日租单在作业结束之前可继续租赁两天，月租单在作业结束前仅可继续租赁一次。");
    }

    @Override
    public OrderSearchViewContract getView() {
        return getOrderView();
    }

    /**
     * Unregisters from EventBus to balance the register in onViewsBound, and disposes the
     * collected subscriptions so pending requests are cancelled with the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }

    /**
     * Signing step: collects face-verification meta info for this device through ZIMFacade and
     * sends it to the presenter as {"metaInfo": ...}; verifyFace is the view callback that takes a
     * certifyId to continue.
     */
    public void requestFaceMetaInfo() {
        String metaInfo = ZIMFacade.getMetaInfos(getContext());
        JsonObject params = new JsonObject();
        params.addProperty("metaInfo", metaInfo);
        presenter.submitSign(params);
    }

    public void setListeners() {
        ivBack.setOnClickListener(view -> {
            getContext().finish();
        });
        // Search needs non-blank text: input "  123 " becomes "123" and loads with the loading
        // indicator, while whitespace-only input only shows a toast asking for the order number.
        tvSearch.setOnClickListener(view -> {
            searchKeyword = etOrderNumber.getText().toString().trim();
            if(searchKeyword.isEmpty()) {
                ToastUtil.showToast("请输入订单编号");
                return;
            }
            loadOrders(true);
        });
        // Retry loads with the loading indicator and pull-to-refresh without it; both reuse the
        // last searchKeyword.
        multiple_status_view.setOnRetryClickListener(view -> loadOrders(true));
        refresh_layout.setOnRefreshListener(layout -> loadOrders(false));
        orderChildAdapter.setListener(new OrderChildAdapter.OnChildOrderActionListener() {
            @Override
            public void onCancel(int position, long orderId) {
                presenter.onItemClick(position, orderId);
            }

            @Override
            public void onPostpone(long orderId) {
                presenter.confirmOrder(orderId);
            }

            @Override
            public void onFinish(long orderId) {
                // Stopping an order asks for confirmation first, and only the sure button calls
                // stopOrder.
                ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", false);
                dialog.setTitle("该订单还在作业中，您确定要结束订单吗?");
                dialog.setListener(view -> {
                    if(view.getId() == R.id.tv_sure) {
                        presenter.stopOrder(orderId);
                    }
                });
                dialog.show();
            }

            @Override
            public void onApplyRefund(Order order) {
                if(order.getHire_type() == 0) {
                    RefundDialogNew rdn1 = new RefundDialogNew(getContext());
                    rdn1.setOrder(order);
                    rdn1.setTimeListener(refundTime -> {
                        presenter.refundOrder(refundTime,order.getOrder_id());
                    });
                    rdn1.show();
                } else {
                    selectedOrder = order;
                    presenter.searchOrder(order.getOrder_number());
                }
            }
        });
        orderAdapter.setListener(new OrderAdapter.OrderAdapterListener() {
            @Override
            public void onOrderStatusChanged(int position, long orderId) {
                presenter.onItemClick(position, orderId);
            }

            @Override
            public void onDeleteOrder(long orderId) {
                ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", true);
                dialog.setTitle("确定要删除该订单吗?");
                dialog.setListener(view -> {
                    if(view.getId() == R.id.tv_sure) {
                        presenter.deleteOrder(orderId);
                    }
                });
                dialog.show();
            }

            @Override
            public void onPaymentAudit(long orderId) {
                presenter.confirmOrder(orderId);
            }

            @Override
            public void onPayRecord(long orderId) {
                ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", false);
                dialog.setTitle("该订单还在作业中，您确定要结束订单吗?");
                dialog.setListener(view -> {
                    if(view.getId() == R.id.tv_sure) {
                        presenter.stopOrder(orderId);
                    }
                });
                dialog.show();
            }

            @Override
            public void onApplyBill(long orderId) {
                presenter.restartOrder(orderId);
            }

            @Override
            public void onCloseOrder(long orderId) {
                ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", false);
                dialog.setTitle("确定要关闭该订单吗?");
                dialog.setListener(view -> {
                    if(view.getId() == R.id.tv_sure) {
                        presenter.closeOrder(orderId);
                    }
                });
                dialog.show();
            }

            // Opens user selection to transfer this order, passing its id as orderId and its
            // is_sign value as isSign.
            @Override
            public void onTransferOrder(OrderTotal orderTotal) {
                Bundle bundle = new Bundle();
                bundle.putLong("orderId",orderTotal.getId());
                bundle.putInt("isSign",orderTotal.getIs_sign());
                ActivityUtils.startActivity(bundle,SelectUserActivity.class);
            }

            // Pays a signed order. If the first sub-order has order_code 8 or 13, it shows a tip
            // and stops, so getOrders() must hold at least one order. Otherwise it builds a new
            // pay dialog and the body {"signOrderPays":[{"originalId":id,"hireType":0}],"type":2},
            // and the chosen addressInfo is added when the user pays.
            @Override
            public void onSignOrderPay(OrderTotal orderTotal) {
                selectedOrderTotal = orderTotal;
                if(orderTotal.getOrders().get(0).getOrder_code() == 8||selectedOrderTotal.getOrders().get(0).getOrder_code() == 13) {
                    ToastUtils.showShort(getContext().getString(R.string.divided_sub_order_pay_tip));
                    return;
                }
                orderPayDialog = new OrderPayDialog(getContext());
                orderPayDialog.setAmount(orderTotal.getTotal_pay_money_with_sign_order());
                orderPayDialog.setExpireTime(orderTotal.getCreate_time());
                orderPayDialog.setTimerVisible(false);
                orderPayDialog.setHasInterest(true);
                orderPayDialog.setReservedFlag(true);
                orderPayDialog.setOrderId(orderTotal.getId());
                JsonObject params = new JsonObject();
                JsonArray orders = new JsonArray();
                JsonObject order = new JsonObject();
                order.addProperty("originalId",selectedOrderTotal.getId());
                order.addProperty("hireType",0);
                orders.add(order);
                orderPayDialog.setOrderRequest(orders);
                params.add("signOrderPays",orders);
                params.addProperty("type",2);
                // payWay 1 sends payOrderWithSign and 2 sends payCardOrder; 0 closes the pay
                // dialog and asks for the password, which goes through submitPayPassword to
                // submitPay. Other values do nothing.
                orderPayDialog.setPayListener((payWay, addressInfo) -> {
                    params.add("addressInfo",addressInfo);
                    if(payWay == 1) {
                        presenter.payOrderWithSign(params);
                    }else if(payWay == 2) {
                        presenter.payCardOrder(params);
                    }else if(payWay == 0){
                        selectedOrderId = orderTotal.getId();
                        orderPayDialog.dismiss();
                        passwordDialog = new InputPasswordDialog(getContext());
                        passwordDialog.setOnPasswordInputListener(password -> submitPayPassword(password, params));
                        passwordDialog.show();
                    }
                });
                orderPayDialog.show();
            }

            // Pays a regular order total through the shared pay dialog. The amount is money plus
            // express fee plus tax, e.g. 100 + 10 + 6 = 116, and the body starts as {"originalId":
            // id}.
            @Override
            public void onPay(OrderTotal orderTotal) {
                selectedOrderTotal = orderTotal;
                orderPayDialog.setAmount(orderTotal.getMoney()+orderTotal.getExpress_fee()+orderTotal.getTax_amount());
                orderPayDialog.setExpireTime(orderTotal.getCreate_time());
                orderPayDialog.setOrderId(selectedOrderTotal.getId());
                JsonObject params = new JsonObject();
                params.addProperty("originalId",orderTotal.getId());
                // Here payWay 1 calls applyRenew and 2 calls submitRenew; 0 collects the password
                // for submitSignPayPassword, which calls submitSignBalance.
                orderPayDialog.setPayListener((payWay, addressInfo) -> {
                    params.add("addressInfo",addressInfo);
                    if(payWay == 1) {
                        presenter.applyRenew(params);
                    }else if(payWay == 2) {
                        presenter.submitRenew(params);
                    }else if(payWay == 0){
                        selectedOrderId = orderTotal.getId();
                        orderPayDialog.dismiss();
                        passwordDialog = new InputPasswordDialog(getContext());
                        passwordDialog.setOnPasswordInputListener(password -> submitSignPayPassword(password, params));
                        passwordDialog.show();
                    }
                });
                orderPayDialog.show();
            }

            // Starts signing: the dialog's params gain originalId and are kept in signParams, then
            // the dialog closes and the flow continues by requesting face meta info.
            @Override
            public void onSignOrder(OrderTotal orderTotal) {
                SignOrderDialog dialog = new SignOrderDialog(getContext());
                dialog.setOrderTotal(orderTotal);
                dialog.setOrderType(SignOrderDialog.TYPE_SINGLE);
                dialog.setOnSubmitListener(params -> {
                    signParams = params;
                    signParams.addProperty("originalId",orderTotal.getId());
                    dialog.dismiss();
                    requestFaceMetaInfo();
                });
                dialog.show();
            }

            // Same hire-type split as onApplyRefund in the child-order listener: type 0 refunds
            // directly, any other type goes through the order-number search.
            @Override
            public void onChildOrderClick(Order order) {
                if(order.getHire_type() == 0) {
                    RefundDialogNew rdn = new RefundDialogNew(getContext());
                    rdn.setOrder(order);
                    rdn.setTimeListener(refundTime -> {
                        presenter.refundOrder(refundTime,order.getOrder_id());
                    });
                    rdn.show();
                } else {
                    selectedOrder = order;
                    presenter.searchOrder(order.getOrder_number());
                }
            }

            @Override
            public void onTransferRecord(long orderTotalId) {
            }
        });
    }

    @Override
    public void showProgress() {
        loadingActivity.showLoading();
    }

    @Override
    public void hideProgress() {
        loadingActivity.hideLoading();
    }

    /**
     * Ends both the pull-refresh and the load-more animation, whichever one is running.
     */
    @Override
    public void finishRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showChildOrders(List<Order> orders) {
        rcv_order.setVisibility(View.GONE);
        rcv_order_child.setVisibility(View.VISIBLE);
        orderChildAdapter.setData(orders);
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        refreshChildEmptyState();
    }

    @Override
    public void clearPassword() {
        passwordDialog.clearPassword();
    }

    /**
     * After a password payment, closes the password dialog, reloads without the loading indicator
     * and opens PaySuccessActivity with selectedOrderTotal.
     */
    @Override
    public void onPaySuccess() {
        passwordDialog.dismiss();
        loadOrders(false);
        IntentHelper.from(getContext())
                .put2(selectedOrderTotal)
                .setTargetActivity(PaySuccessActivity.class)
                .start();
    }

    /**
     * Reloads the list, then tells the user that the refund request is waiting for review.
     */
    @Override
    public void onRefundSubmitted() {
        loadOrders(false);
        WarnDialog dialog = new WarnDialog(getContext(), false);
        dialog.setButtonText("知道了");
        dialog.setContent("您的退款申请已提交，请耐心等待审核");
        dialog.show();
    }

    /**
     * Delivered on the main thread; the tag must be non-null. "refresh" reloads;
     * "orderPaySuccessWithOrderDetail" reloads and opens the success screen for
     * selectedOrderTotal. Other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if(messageEvent.getTag().equals("refresh")) {
            loadOrders(false);
        } else if(messageEvent.getTag().equals("orderPaySuccessWithOrderDetail")) {
            loadOrders(false);
            IntentHelper.from(getContext())
                    .put2(selectedOrderTotal)
                    .setTargetActivity(PaySuccessActivity.class)
                    .start();
        }
    }

    @Override
    public void showLoading() {
        multiple_status_view.showNoNetwork();
    }

    /**
     * Single entry point for loading: forwards the loading flag with the last searched keyword and
     * hasMore.
     */
    public void loadOrders(boolean showLoading) {
        presenter.loadOrderList(showLoading,searchKeyword,hasMore);
    }

    @Override
    public void verifyFace(String certifyId) {
        ZIMFacadeBuilder.create(getContext()).verify(certifyId, true, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse response) {
                // 1000 means the face verification passed
                if (response != null && 1000 == response.code) {
                    signParams.addProperty("certifyId",certifyId);
                    Bundle bundle = new Bundle();
                    bundle.putString("params",signParams.toString());
                    bundle.putInt("type",1);
                    ActivityUtils.startActivity(bundle, DrawingBoardActivity.class);
                } else {
                    ToastUtils.showShort("刷脸失败");
                }
                return true;
            }
        });
    }

    /**
     * MD5-hashes the password, encrypts the hash through AppUtils with the context and adds it as
     * payPassword before submitPay. Any exception while hashing, encrypting or submitting shows a
     * payment-failed toast instead.
     */
    public void submitPayPassword(String password, JsonObject params) {
        try {
            params.addProperty("payPassword", AppUtils.encryptPassword(Md5Utils.md5(password),getContext()));
            presenter.submitPay(params);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }
    }

    /**
     * Same password handling as submitPayPassword, but it submits through submitSignBalance;
     * onPay's balance path uses it.
     */
    public void submitSignPayPassword(String password, JsonObject params) {
        try {
            params.addProperty("payPassword", AppUtils.encryptPassword(Md5Utils.md5(password),getContext()));
            presenter.submitSignBalance(params);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }
    }

    @Override
    public void reloadOrders() {
        loadOrders(false);
    }

    /**
     * Closes the pay dialog, then runs the Alipay task with the given type and the result string
     * from signOrderAliPayResult.
     */
    @Override
    public void startSignAliPay(SingOrderAliPayResult signOrderAliPayResult, int type) {
        signOrderAliPayResult.getMoney();
        orderPayDialog.dismiss();
        new AliPayTask(type,hostActivity,signOrderAliPayResult.getResult()).execute();
    }

    @Override
    public void showEmpty() {
        multiple_status_view.showError();
    }

    /**
     * Sets the type on the WeChat request and closes the pay dialog before handing the request to
     * WeChatPayHelper.
     */
    @Override
    public void startSignWeChatPay(WeChatPay weChatPay, int type) {
        weChatPay.getMoney();
        weChatPay.setType(type);
        orderPayDialog.dismiss();
        WeChatPayHelper.startPay(getContext(), weChatPay);
    }

    /**
     * Dismisses passwordDialog and reloads. Tag "orderPaySuccessWithOrderDetail" opens
     * PaySuccessActivity with selectedOrderTotal; any other tag opens SignOrderPaySuccessActivity
     * with money.
     */
    @Override
    public void onSignPaySuccess(String tag,double money) {
        passwordDialog.dismiss();
        loadOrders(false);
        if(tag.equals("orderPaySuccessWithOrderDetail")) {
            IntentHelper.from(getContext())
                    .put2(selectedOrderTotal)
                    .setTargetActivity(PaySuccessActivity.class)
                    .start();
        } else {
            IntentHelper.from(getContext())
                    .put2(money)
                    .setTargetActivity(SignOrderPaySuccessActivity.class)
                    .start();
        }
    }

    @Override
    public void showRefundDialog(RefundDateSection section) {
        RefundDialogNew rdn = new RefundDialogNew(getContext());
        rdn.setOrder(selectedOrder);
        rdn.setWorkDate(section.getBegin_time());
        rdn.setTimeListener(refundTime -> {
            // Uses the order kept in selectedOrder; the hire-type-0 path uses the row's order.
            presenter.refundOrder(refundTime,selectedOrder.getOrder_id());
        });
        rdn.show();
    }

    @Override
    public void showOrders(List<OrderTotal> orders) {
        rcv_order.setVisibility(View.VISIBLE);
        rcv_order_child.setVisibility(View.GONE);
        orderAdapter.setData(orders);
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        refreshOrderEmptyState();
    }

    @Override
    public void startAliPay(String orderInfo) {
        orderPayDialog.dismiss();
        new AliPayTask(0,hostActivity,orderInfo).execute();
    }

    @Override
    public void startWeChatPay(WeChatPay weChatPay) {
        weChatPay.setType(0);
        orderPayDialog.dismiss();
        WeChatPayHelper.startPay(getContext(), weChatPay);
    }

    @Override
    public void confirmInvoice(long id,double money) {
        if(money<=0) {
            ToastUtil.showToast("该订单金额为0，无法开票");
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(getContext(),"确定", false);
        dialog.setTitle("该订单金额为：￥" + money + ",是否要继续开票？");
        dialog.setListener(view -> {
            if(view.getId() == R.id.tv_sure) {
                IntentHelper.from(getContext()).put2(id).setTargetActivity(HistoryBillActivity.class).start();
            }
        });
        dialog.show();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showError() {
        multiple_status_view.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_search;
    }

    /**
     * Both getView and getOrderView return this object as the contract implementation.
     */
    public OrderSearchViewContract getOrderView() {
        return this;
    }
}
