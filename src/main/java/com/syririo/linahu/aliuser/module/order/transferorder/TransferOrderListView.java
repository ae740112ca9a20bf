/*
 * Runs the transfer-order list screen. It shows a paged order list with three status tabs,
 * pull-to-refresh and load-more, and passes list actions to the TransferOrderPresenter, which
 * calls back through the TransferOrderView methods to fill the list, update the unhandled badge
 * and launch payments. Paging state lives in pageNo, totalPage and orderStatus. loadOrders always
 * restarts at page 1, and showOrderList uses pageNo to choose between replacing and appending
 * rows. Pay flows record the chosen order in selectedOrder and the paid amount in payMoney, so
 * later presenter callbacks and EventBus messages open the right success screen with that data.
 */
package com.syririo.linahu.aliuser.module.order.transferorder;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.Order;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.TransferOrderCount;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.bean.other.OrderInfo;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.alipay.AliPayTask;
import com.syririo.linahu.aliuser.module.main.fragment.order.adapter.OrderAdapter;
import com.syririo.linahu.aliuser.module.order.paymentsteps.PaymentStepsActivity;
import com.syririo.linahu.aliuser.module.order.sign.SignOrderPaySuccessActivity;
import com.syririo.linahu.aliuser.module.order.sign.SignOrderSuccessActivity;
import com.syririo.linahu.aliuser.module.order.transferorder.selectuser.SelectUserActivity;
import com.syririo.linahu.aliuser.module.pay.PaySuccessActivity;
import com.syririo.linahu.aliuser.module.pay.dialog.InputPasswordDialog;
import com.syririo.linahu.aliuser.module.pay.dialog.OrderPayDialog;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.WeChatPayHelper;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the screen's view holder and the TransferOrderView the presenter reports to; asView
 * and getView hand out this same instance.
 */
public class TransferOrderListView extends ActivityPresenter implements TransferOrderView {

    private TransferOrderPresenter presenter;
    /**
     * Page currently shown; loadOrders resets it to 1 and load-more raises it only while it is
     * below totalPage.
     */
    int pageNo = 1;
    /**
     * Set through setTotalPage and 0 until then, so a load-more before the first report ends at
     * once with no more data because 0 > 1 is false.
     */
    int totalPage;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_order)
    RecyclerView rcv_order;

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_un_handle)
    TextView tvUnHandle;
    @BindView(R.id.tv_handle)
    TextView tvHandle;

    @BindView(R.id.tv_un_handle_count)
    TextView tvUnHandleCount;

    OrderAdapter orderAdapter;

    CompositeDisposable disposable;

    /**
     * Filter passed to fetchOrders: -1 for the All tab, 0 for tvUnHandle, 1 for tvHandle, as set
     * by the tab click listeners.
     */
    int orderStatus = -1;

    public TransferOrderListView(Activity activity, TransferOrderPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_order;
    }


    public TransferOrderView asView() {
        return this;
    }

    /**
     * These dialogs and the selected order are captured when a pay action starts, and later
     * callbacks such as payWithAliPay, onPasswordError and the success handlers dereference them
     * directly, so those callbacks rely on a pay flow having been opened first.
     */
    OrderPayDialog payDialog;
    InputPasswordDialog passwordDialog;
    long selectedOrderId;
    OrderTotal selectedOrder;


    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Paired with unregister in onDestroy; onEvent receives MessageEvents only between the two
        // calls.
        EventBus.getDefault().register(this);
        // Created before the first loadOrders so that addDisposable has a container to add to once
        // fetching starts.
        disposable = new CompositeDisposable();

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("转发订单");
        toolBar.setBackListener(v -> getContext().finish());

        orderAdapter = new OrderAdapter();
        orderAdapter.setTransferMode(true);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setInitialPrefetchItemCount(12);
        rcv_order.setLayoutManager(llm);
        rcv_order.setAdapter(orderAdapter);

        // All tab starts selected, matching the initial orderStatus of -1.
        tvAll.setSelected(true);

        // Presenter state is reset before the first load, the same pairing the retry, refresh and
        // tab handlers use.
        presenter.resetState();
        loadOrders(true);

        // Must follow adapter creation, since bindListeners sets the adapter's listener.
        bindListeners();
    }

    @Override
    public BaseView getView() {
        return asView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void clearStatusSelection() {
        tvAll.setSelected(false);
        tvUnHandle.setSelected(false);
        tvHandle.setSelected(false);
    }

    /**
     * Wires retry, paging, row actions and the three status tabs; relies on the adapter and bound
     * views that onViewsBound prepares.
     */
    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(v -> {
            presenter.resetState();
            loadOrders(true);
        });

        // Advances one page of 20 while pages remain. For example, with totalPage 3 the pages
        // fetched are 2 and then 3, and the next pull calls finishLoadMoreWithNoMoreData. Because
        // pageNo is now above 1, showOrderList appends.
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + pageNo);
            if (totalPage > pageNo) {
                pageNo++;
                presenter.fetchOrders(false, pageNo, 20, orderStatus);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        // Pull-to-refresh reloads page 1 with replace=false, so the no-more-data flag is kept;
        // loadOrders still re-enables load-more.
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            presenter.resetState();
            loadOrders(false);
        });

        orderAdapter.setListener(new OrderAdapter.OrderAdapterListener() {
            @Override
            public void onPayRecord(long orderId) {

            }

            @Override
            public void onPaymentAudit(long orderId) {

            }

            @Override
            public void onTransferRecord(long orderId) {
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确定", false);
                confirmDialog.setTitle("您确定要处理该订单吗?");
                confirmDialog.setListener(v -> {
                    // Only the tv_sure button sends the request; other clicks in the dialog do
                    // nothing here.
                    if (v.getId() == R.id.tv_sure) {
                        JsonObject param = new JsonObject();
                        // The row's order id goes to the presenter under the key transferId.
                        param.addProperty("transferId", orderId);
                        presenter.handleTransfer(param);
                    }
                });
                confirmDialog.show();
            }

            @Override
            public void onOrderStatusChanged(int status, long orderId) {

            }

            @Override
            public void onPay(OrderTotal orderTotal) {
                // Kept so the success screens opened later by navigateToPaySuccess, onPaySuccess
                // and onEvent receive this order.
                selectedOrder = orderTotal;
                payDialog = new OrderPayDialog(getContext());
                // The countdown is shown only when the order's create type is 0.
                payDialog.setTimerVisible(orderTotal.getOrder_create_type() == 0);
                // The amount is the sum of the actual total, tax and express fee; for example 100
                // + 6 + 10 shows 116.
                payDialog.setAmount(orderTotal.getTotal_money_actual() + orderTotal.getTax_amount() + orderTotal.getExpress_fee());
                payDialog.setExpireTime(orderTotal.getCreate_time());
                payDialog.setOrderId(selectedOrder.getId());

                // Built once per dialog and reused for every pay choice. Each choice overwrites
                // addressInfo, because Gson's JsonObject.add replaces an existing key, and the
                // password path adds payPassword to this same object.
                JsonObject params = new JsonObject();
                params.addProperty("originalId", orderTotal.getId());
                payDialog.setPayListener((type, addressInfo) -> {
                    params.add("addressInfo", addressInfo);
                    // Types 1 and 2 go to the presenter's two prepare calls. Type 0 switches to
                    // the password dialog, and type 3 opens the payment steps screen with the
                    // order wrapped as OrderInfo of type 1.
                    if (type == 1) {
                        presenter.prepareTransferPayment(params);
                    } else if (type == 2) {
                        presenter.prepareTransferPaymentAlt(params);
                    } else if (type == 0) {
                        selectedOrderId = orderTotal.getId();
                        payDialog.dismiss();
                        passwordDialog = new InputPasswordDialog(getContext());
                        passwordDialog.setOnPasswordInputListener(password -> onTransferPasswordInput(password, params));
                        passwordDialog.show();
                    } else if (type == 3) {

                        payDialog.dismiss();

                        OrderInfo orderInfo = new OrderInfo();
                        orderInfo.setOrderTotal(selectedOrder);
                        orderInfo.setType(1);
                        IntentHelper.from(getContext())
                                .put(orderInfo)
                                .setTargetActivity(PaymentStepsActivity.class)
                                .start();
                    }
                });

                payDialog.show();

            }

            @Override
            public void onCloseOrder(long orderId) {

            }

            @Override
            public void onApplyBill(long orderId) {

            }

            @Override
            public void onSignOrderPay(OrderTotal orderTotal) {
                selectedOrder = orderTotal;
                // Payment is refused with a toast when the first child order's code is 8 or 13.
                // Only the first entry of getOrders is read, so this path needs at least one child
                // order.
                if (selectedOrder.getOrders().get(0).getOrder_code() != 8 && selectedOrder.getOrders().get(0).getOrder_code() != 13) {
                    payDialog = new OrderPayDialog(getContext());
                    // Uses the sign-order total rather than onPay's sum, and always hides the
                    // timer.
                    payDialog.setAmount(orderTotal.getTotal_pay_money_with_sign_order());
                    payDialog.setExpireTime(orderTotal.getCreate_time());
                    payDialog.setTimerVisible(false);
                    payDialog.setHasInterest(true);
                    payDialog.setReservedFlag(true);
                    payDialog.setOrderId(orderTotal.getId());
                    // The request carries signOrderPays, holding a single entry for this order
                    // with hireType 0, plus type 2; the same array is also handed to the dialog
                    // through setOrderRequest.
                    JsonObject params = new JsonObject();
                    JsonArray signOrderPays = new JsonArray();

                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("originalId", selectedOrder.getId());
                    jsonObject.addProperty("hireType", 0);
                    signOrderPays.add(jsonObject);
                    payDialog.setOrderRequest(signOrderPays);
                    params.add("signOrderPays", signOrderPays);
                    params.addProperty("type", 2);
                    payDialog.setPayListener((type, addressInfo) -> {
                        params.add("addressInfo", addressInfo);
                        // Dispatch matches onPay for types 1, 2 and 0 but routes to the sign-order
                        // presenter calls; any other type is ignored here.
                        if (type == 1) {
                            presenter.prepareSignOrderPayment(params);
                        } else if (type == 2) {
                            presenter.prepareSignOrderPaymentAlt(params);
                        } else if (type == 0) {
                            selectedOrderId = orderTotal.getId();
                            payDialog.dismiss();
                            passwordDialog = new InputPasswordDialog(getContext());
                            passwordDialog.setOnPasswordInputListener(password -> onSignOrderPasswordInput(password, params));
                            passwordDialog.show();
                        }
                    });
                    payDialog.show();
                } else {
                    ToastUtils.showShort(getContext().getString(R.string.sign_cannot_pay));
                }

            }

            @Override
            public void onChildOrderClick(Order order) {

            }

            @Override
            public void onDeleteOrder(long orderId) {

            }

            @Override
            public void onTransferOrder(OrderTotal orderId) {
                Bundle bundle = new Bundle();
                // SelectUserActivity receives the order id and its is_sign flag under the bundle
                // keys orderId and isSign.
                bundle.putLong("orderId", orderId.getId());
                bundle.putInt("isSign", orderId.getIs_sign());
                ActivityUtils.startActivity(bundle, SelectUserActivity.class);

            }

            @Override
            public void onSignOrder(OrderTotal orderId) {


            }
        });



        // Each tab sets its filter, moves the highlight to itself and reloads page 1 with
        // replace=true, which also clears the no-more-data flag left from the previous filter.
        tvAll.setOnClickListener(v -> {
            orderStatus = -1;
            clearStatusSelection();
            tvAll.setSelected(true);
            presenter.resetState();
            loadOrders(true);
        });

        tvUnHandle.setOnClickListener(v -> {
            orderStatus = 0;
            clearStatusSelection();
            tvUnHandle.setSelected(true);
            presenter.resetState();
            loadOrders(true);
        });

        tvHandle.setOnClickListener(v -> {
            orderStatus = 1;
            clearStatusSelection();
            tvHandle.setSelected(true);
            presenter.resetState();
            loadOrders(true);
        });
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Requires onViewsBound to have run, since the container is created there.
        this.disposable.add(disposable);
    }

    /**
     * Called after each list update: no rows shows the empty pane, otherwise the content pane.
     */
    private void updateEmptyState() {
        if (orderAdapter.getItemCount() == 0) {//empty
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    /**
     * Ends both the refresh and the load-more animations, so it works whichever gesture started
     * the fetch.
     */
    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    /**
     * Reloads page 1 under the current filter while keeping the no-more-data flag.
     */
    @Override
    public void reloadOrders() {
        presenter.resetState();
        loadOrders(false);
    }

    /**
     * Clears the typed password so the user can retry; needs a password dialog opened by a pay
     * flow.
     */
    @Override
    public void onPasswordError() {
        passwordDialog.clearPassword();
    }

    @Override
    public void navigateToPaySuccess() {
        passwordDialog.dismiss();
        loadOrders(false);
        presenter.resetState();
        IntentHelper.from(getContext())
                .put(selectedOrder)
                .setTargetActivity(PaySuccessActivity.class)
                .start();
    }

    /**
     * Runs on the main thread because every branch ends in loadOrders, which touches
     * refresh_layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getMessage().equals("refresh")) {
            // Resets the filter to -1 and clears all tab highlights before reloading.
            orderStatus = -1;
            clearStatusSelection();
            presenter.resetState();
            loadOrders(false);
        } else if (event.getMessage().equals("orderPaySuccessWithOrderList")) {
            presenter.resetState();
            loadOrders(false);
            IntentHelper.from(getContext())
                    .put(selectedOrder)
                    .setTargetActivity(PaySuccessActivity.class)
                    .start();
        } else if (event.getMessage().equals("publicPaymentWithOrderList") || event.getMessage().equals("deleteOrderSuccess") || event.getMessage().equals("makeInvoiceSuccess")) {
            // These messages only reload the list.
            presenter.resetState();
            loadOrders(false);
        } else if (event.getMessage().equals("signOrderSuccessWithList")) {
            presenter.resetState();
            loadOrders(false);
            IntentHelper.from(getContext())
                    .put(selectedOrder)
                    .setTargetActivity(SignOrderSuccessActivity.class)
                    .start();
        } else if (event.getMessage().equals("signOrderPaySuccessWithOrderList")) {

            presenter.resetState();
            loadOrders(false);
            // Passes payMoney as recorded by the sign-order pay callbacks; it is still 0 if none
            // has run.
            IntentHelper.from(getContext())
                    .put(payMoney)
                    .setTargetActivity(SignOrderPaySuccessActivity.class)
                    .start();
        }
    }

    /**
     * Always restarts from page 1 and re-enables load-more, with a page size of 20 to match
     * load-more. Only replace=true clears the no-more-data flag, which filter changes and retry
     * need.
     */
    public void loadOrders(boolean replace) {
        pageNo = 1;
        if (replace) {
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);

        presenter.fetchOrders(replace, pageNo, 20, orderStatus);
    }

    /**
     * Last amount paid through a sign-order flow, set by handleSignOrderAliPay, payWithWeChatType
     * and onPaySuccess.
     */
    double payMoney = 0;

    /**
     * The password is MD5-hashed, passed with the context to AppUtils.encryptPassword, and stored
     * in the shared params as payPassword before payTransfer. An exception from either step shows
     * a failure toast and sends nothing.
     */
    public void onTransferPasswordInput(String password, JsonObject params) {

        try {
            params.addProperty("payPassword", AppUtils.encryptPassword(Md5Utils.md5(password), getContext()));
            presenter.payTransfer(params);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }
    }

    /**
     * Feeds the totalPage > pageNo check in the load-more listener.
     */
    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void showError() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void hideProgress() {
        getContext().hideLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        getContext().showLoadingDialog();
    }

    @Override
    public void showEmpty() {
        multiple_status_view.showError();
    }

    /**
     * Same hashing and encryption as onTransferPasswordInput, but the params go to paySignOrder.
     */
    public void onSignOrderPasswordInput(String password, JsonObject params) {

        try {
            params.addProperty("payPassword", AppUtils.encryptPassword(Md5Utils.md5(password), getContext()));
            presenter.paySignOrder(params);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }
    }


    @Override
    public void showTransferCount(TransferOrderCount count) {
        // The badge is hidden when the unhandled count is 0 or below and shows the count
        // otherwise.
        tvUnHandleCount.setVisibility(count.getNoHandleCount() > 0 ? View.VISIBLE : View.GONE);
        tvUnHandleCount.setText(count.getNoHandleCount() + "");
    }

    @Override
    public void showOrderList(List<OrderTotal> items) {
        // pageNo, not the fetch's replace flag, decides the mode: page 1 replaces the rows and
        // later pages append.
        if (pageNo == 1) {
            orderAdapter.setData(items);
        } else {
            orderAdapter.addData(items);
        }

        // Both animations are ended because either gesture may have triggered this load.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();

        updateEmptyState();
    }

    @Override
    public void payWithAliPay(String result) {
        payDialog.dismiss();
        // AliPayTask gets type 1 here, while the sign-order path passes the type the presenter
        // supplies.
        new AliPayTask(1, getContext(), result).execute();
    }

    @Override
    public void payWithWeChat(WeChatPay result) {
        // Type 1 is set on the request before WeChatPayHelper starts it.
        result.setType(1);
        payDialog.dismiss();
        WeChatPayHelper.startPay(getContext(), result);
    }

    @Override
    public void handleSignOrderAliPay(SingOrderAliPayResult result, int type) {

        // Kept for the sign-order success screen that onEvent opens.
        payMoney = result.getMoney();
        payDialog.dismiss();
        new AliPayTask(type, getContext(), result.getResult()).execute();
    }

    @Override
    public void payWithWeChatType(WeChatPay result, int type) {

        payMoney = result.getMoney();
        result.setType(type);
        payDialog.dismiss();
        WeChatPayHelper.startPay(getContext(), result);
    }

    /**
     * Dismisses the password dialog, reloads page 1 and opens a success screen.
     * orderPaySuccessWithOrderDetail opens PaySuccessActivity with selectedOrder, and any other
     * type opens SignOrderPaySuccessActivity with the amount.
     */
    @Override
    public void onPaySuccess(String type, double money) {
        this.payMoney = money;
        passwordDialog.dismiss();
        presenter.resetState();
        loadOrders(false);
        if (type.equals("orderPaySuccessWithOrderDetail")) {
            IntentHelper.from(getContext())
                    .put(selectedOrder)
                    .setTargetActivity(PaySuccessActivity.class)
                    .start();
        } else {
            IntentHelper.from(getContext())
                    .put(money)
                    .setTargetActivity(SignOrderPaySuccessActivity.class)
                    .start();
        }
    }

    @Override
    public void showContent() {
        multiple_status_view.showLoading();
    }
}
