/*
 * Shows the user's orders in a paged, pull-to-refresh list with a row of state tabs, and turns
 * taps on rows, tabs and the overflow menu into calls on the OrderModel passed in at construction.
 * Filter changes, refreshes, bus events and successful actions all go through loadOrders, which
 * resets pageNum to 1 and requests page 1 with the current orderState and childMode. Results
 * arrive through the OrderView callbacks showOrderTotals or showOrders, which replace or append
 * depending on pageNum. Two RecyclerViews share the screen: rcv_order lists OrderTotal groups,
 * rcv_order_child lists single Order items, and childMode decides which one is visible. Payment
 * and signing flows keep their context in fields (orderTotal, signParams, selectedOrder, money,
 * payDialog, passwordDialog) between the dialog that starts them and the later callback or
 * EventBus event that completes them.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.util.DensityUtil;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.alipay.AliPayTask;
import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.Order;
import com.syririo.linahu.aliuser.bean.OrderCount;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.bean.RefundDateSection;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.other.Tab;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.bean.other.OrderInfo;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.common.adapter.TabAdapter;
import com.syririo.linahu.aliuser.module.main.fragment.order.adapter.OrderAdapter;
import com.syririo.linahu.aliuser.module.main.fragment.order.adapter.OrderChildAdapter;
import com.syririo.linahu.aliuser.module.main.fragment.order.dialog.RefundDialogNew;
import com.syririo.linahu.aliuser.module.main.fragment.order.dialog.SignOrderDialog;
import com.syririo.linahu.aliuser.module.order.bill.list.HistoryBillActivity;
import com.syririo.linahu.aliuser.module.order.makeup.MakeUpOrderActivity;
import com.syririo.linahu.aliuser.module.order.paymentsteps.PaymentStepsActivity;
import com.syririo.linahu.aliuser.module.order.search.OrderSearchActivity;
import com.syririo.linahu.aliuser.module.order.sign.DrawingBoardActivity;
import com.syririo.linahu.aliuser.module.order.sign.SignOrderPaySuccessActivity;
import com.syririo.linahu.aliuser.module.order.sign.SignOrderSuccessActivity;
import com.syririo.linahu.aliuser.module.order.transferorder.TransferOrderListActivity;
import com.syririo.linahu.aliuser.module.order.transferorder.selectuser.SelectUserActivity;
import com.syririo.linahu.aliuser.module.pay.PaySuccessActivity;
import com.syririo.linahu.aliuser.module.pay.dialog.InputPasswordDialog;
import com.syririo.linahu.aliuser.module.pay.dialog.OrderPayDialog;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.BillAccountActivity;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.WeChatPayHelper;
import com.syririo.linahu.aliuser.util.DensityHelper;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.widget.HorizontalSlidingTabStrip;
import com.syririo.linahu.aliuser.widget.WarnDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.PopupMenuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the bound layout and the OrderView the model reports back to; getView hands the
 * model this same instance.
 */
public class OrderListView extends FragmentPresenter implements OrderView {
    @BindView(R.id.rcv_order)
    RecyclerView rcv_order;

    @BindView(R.id.rcv_order_child)
    RecyclerView rcv_order_child;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tabs)
    HorizontalSlidingTabStrip tabs;

    /**
     * Holds the pay dialog built by onPay or onSignOrderPay; the payment-result callbacks dismiss
     * it, so they depend on one of those two having run first.
     */
    OrderPayDialog payDialog;
    OrderAdapter orderAdapter;
    OrderChildAdapter orderChildAdapter;
    /**
     * Created only when the password option (pay type 0) is picked; showOperationFailed,
     * showSignSuccess and showSignOrderPaySuccess all act on this instance.
     */
    InputPasswordDialog passwordDialog;
    /**
     * The order whose refund date is being queried (hire_type other than 0); showRefundDate reads
     * it to build the refund dialog.
     */
    private Order selectedOrder;
    PopupMenuView actionPopup;
    /**
     * Both fields are set to the same context cast to BaseActivity; parentActivity drives the
     * loading dialog and activity is handed to AliPayTask.
     */
    BaseActivity parentActivity,activity;
    OrderModel presenter;
    /**
     * pageNum is the 1-based page last requested and decides whether results replace or append;
     * totalPage comes from setTotalPage; orderState starts at -1 and is then set by tab selection.
     */
    int totalPage, pageNum = 1, orderState = -1;
    /**
     * The OrderTotal the user last started to pay or sign; the success screens opened later are
     * given this object.
     */
    OrderTotal orderTotal;
    long orderId;
    CompositeDisposable disposables;
    WarnDialog warnDialog;
    /**
     * Amount of the last sign-order payment as reported by the model; it is passed on to
     * SignOrderPaySuccessActivity.
     */
    double money=0.00;
    /**
     * Parameters from SignOrderDialog, given an originalId in onSignOrder and a certifyId in
     * showOrderStatus before going to DrawingBoardActivity.
     */
    private JsonObject signParams;

    public OrderListView(Context context, OrderModel presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * false shows rcv_order with OrderTotal groups, true shows rcv_order_child with single orders;
     * the value is passed to every loadOrderPage call.
     */
    boolean childMode = false;

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // The host context must be a BaseActivity, or these casts throw ClassCastException.
        activity= (BaseActivity) getContext();
        // Paired with the unregister call in onDestroy; onEvent then receives MessageEvent posts
        // on the main thread.
        EventBus.getDefault().register(this);
        // addDisposable adds to this set, so it has to exist before the first request below is
        // issued.
        disposables = new CompositeDisposable();
        parentActivity = (BaseActivity) getContext();

        // Popup for the more button; the item order (make-up order, batch payment, receive order)
        // is the position the click listener in initListeners switches on.
        actionPopup = new PopupMenuView(getContext());
        List<OptionMenu> actions = new ArrayList<>();
        actions.add(new OptionMenu("我要补单"));
        actions.add(new OptionMenu("批量付款"));
        actions.add(new OptionMenu("接收订单"));
        actionPopup.setMenuItems(actions);
        actionPopup.setOrientation(1);


        // The search button opens OrderSearchActivity; the more button shows the popup anchored to
        // ivMore.
        ToolBarHelper.ToolBar bar = ToolBarHelper.createToolBar(getRootView());
        bar.setSearchLeftListener(v -> {
            IntentHelper intent = IntentHelper.from(getContext());
            intent.setTargetActivity(OrderSearchActivity.class);
            intent.start();
        });
        bar.setMoreListener(v -> {
            actionPopup.show(ivMore);
        });
        bar.setTitle("订单管理");
        orderAdapter = new OrderAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setInitialPrefetchItemCount(12);
        rcv_order.setLayoutManager(manager);
        rcv_order.setAdapter(orderAdapter);

        // Child-order list for the refund and review tabs; it stays hidden until a tab sets
        // childMode.
        orderChildAdapter=new OrderChildAdapter();
        orderChildAdapter.setInParentList(true);
        manager.setInitialPrefetchItemCount(12);
        LinearLayoutManager managerChild = new LinearLayoutManager(getContext());
        rcv_order_child.setLayoutManager(managerChild);
        rcv_order_child.setAdapter(orderChildAdapter);


        // The first load runs before the tabs exist, so it uses orderState -1 with the group list;
        // initListeners must follow because it attaches listeners to the adapters and popup made
        // above.
        loadOrders(true);
        initListeners();
        warnDialog = new WarnDialog(getContext(), false);
        warnDialog.setButtonText("我知道了");
        warnDialog.setMessage("日租单在作业结束之前可继续租赁两天，月租单在作业结束前仅可继续租赁一次。");
        // initTabs creates tabAdapter, which selectTab and showOrderCount rely on, so no tab click
        // or count result can be handled before it runs.
        initTabStrip();
        initTabs();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops bus delivery to a destroyed view, and disposing cancels pending
        // model subscriptions so their callbacks do not reach released views.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Holds the seven Tab items; an item's index is the position used by the click switch in
     * initTabs and by showOrderCount.
     */
    private TabAdapter tabAdapter;

    private LinearLayoutManager tabLayoutManager;
    /**
     * Reads the face-verification device meta info from ZIMFacade and sends it as {"metaInfo":
     * ...} to queryOrderState; it is called from the SignOrderDialog submit, after signParams has
     * been filled.
     */
    public void sendMetaInfo() {
        String metaInfo = ZIMFacade.getMetaInfos(getContext());
        JsonObject json  = new JsonObject();
        json.addProperty("metaInfo", metaInfo);
        presenter.queryOrderState(json);
    }
    /**
     * Builds seven tabs, with the first preselected and all counts starting at zero, and wires
     * their clicks to reload the list.
     */
    public void initTabs() {
        List<Tab> tabs = new ArrayList<>();
        tabs.add(new Tab("全部", 0, true));
        tabs.add(new Tab("立付", 0, false));
        tabs.add(new Tab("待签单", 0, false));
        tabs.add(new Tab("待付款", 0, false));
        tabs.add(new Tab("已付款", 0, false));
        tabs.add(new Tab("退款", 0, false));
        tabs.add(new Tab("待评价", 0, false));


        tabAdapter = new TabAdapter();
        tabLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rcvTab.setLayoutManager(tabLayoutManager);
        rcvTab.setAdapter(tabAdapter);

        tabAdapter.replaceData(tabs);
        // Counts are requested after replaceData because showOrderCount writes into items 1 to 6,
        // which must already exist.
        presenter.loadOrderCount();


        // Positions 0 to 4 set orderState to the position itself and show the group list; 5 and 6
        // switch to the child list with orderState 0 and 1. For example, tapping position 6
        // reloads with orderState 1 and childMode true, while tapping position 0 gives orderState
        // 0 rather than the -1 used at startup.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {

                case 5:
                case 6:
                    orderState = position == 5 ? 0 : 1;
                    childMode = true;
                    rcv_order.setVisibility(View.GONE);
                    rcv_order_child.setVisibility(View.VISIBLE);

                    // The highlight moves and the counts are refreshed before the new first page
                    // is requested with the loading dialog.
                    selectTab(position);
                    presenter.loadOrderCount();
                    loadOrders(true);
                    break;

                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    orderState = position;
                    childMode = false;
                    rcv_order.setVisibility(View.VISIBLE);
                    rcv_order_child.setVisibility(View.GONE);
                    selectTab(position);
                    presenter.loadOrderCount();
                    loadOrders(true);
                    break;
            }
        });

    }

    @BindView(R.id.rcv_tab)
    RecyclerView rcvTab;

    /**
     * Configures the HorizontalSlidingTabStrip. Its title list and the switch in onTabSelected
     * follow a different order and mapping from tabAdapter, which the server reads; the strip is
     * therefore not shown (fragment_order4.xml), only rcvTab is.
     */
    public void initTabStrip() {
        //设置底部指示器的高度
        tabs.setIndicatorHeight(DensityUtil.dip2px(getContext(), 2));

        //设置底部指示器的宽度
        tabs.setIndicatorWidth(DensityUtil.dip2px(getContext(), 50));

        //设置底部线条的高度
        tabs.setUnderlineHeight(0);

        tabs.setParam(true);

        //设置tab中间的分隔线的颜色
        tabs.setDividerColor(getContext().getResources().getColor(R.color.white));

        //设置标题的颜色
        tabs.setTextColor(getContext().getResources().getColor(R.color.text_black));

        //设置选中后标题的颜色
        tabs.setTabSelectedTextColor(getContext().getResources().getColor(R.color.color_3A79F8));

        //设置底部指示器的颜色
        tabs.setIndicatorColor(getContext().getResources().getColor(R.color.color_3A79F8));
        // Mapping for this strip: ids 0 to 3 give orderState -1, 0, 1, 2 with the group list, ids
        // 4 and 5 give orderState 0 and 1 with the child list.
        tabs.setActionInterface(new HorizontalSlidingTabStrip.OnTabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {
                switch (tabId) {
                    case 0:
                        orderState = -1;
                        childMode = false;
                        rcv_order.setVisibility(View.VISIBLE);
                        rcv_order_child.setVisibility(View.GONE);
                        loadOrders(true);
                        break;
                    case 1:
                        orderState = 0;
                        childMode = false;
                        rcv_order.setVisibility(View.VISIBLE);
                        rcv_order_child.setVisibility(View.GONE);
                        loadOrders(true);
                        break;
                    case 2:
                        orderState = 1;
                        childMode = false;
                        rcv_order.setVisibility(View.VISIBLE);
                        rcv_order_child.setVisibility(View.GONE);
                        loadOrders(true);
                        break;
                    case 3:
                        orderState = 2;
                        childMode = false;
                        rcv_order.setVisibility(View.VISIBLE);
                        rcv_order_child.setVisibility(View.GONE);
                        loadOrders(true);
                        break;
                    case 4:
                        orderState = 0;
                        childMode = true;
                        rcv_order.setVisibility(View.GONE);
                        rcv_order_child.setVisibility(View.VISIBLE);
                        loadOrders(true);
                        break;
                    case 5:
                        orderState = 1;
                        childMode = true;
                        rcv_order.setVisibility(View.GONE);
                        rcv_order_child.setVisibility(View.VISIBLE);
                        loadOrders(true);
                        break;
                }
            }

        });
        tabs.setCurrentItem(0);

        List<String> titles = new ArrayList<>();
        // 顶部的Tab
        titles.add("全部");
        titles.add("待付款");
        titles.add("已付款");
        titles.add("分期付款");
        titles.add("退款");
        titles.add("待评价");

        // Six titles are set, one for each id handled in onTabSelected above.
        tabs.setNotifyDataSetChanged(titles);
    }
    public void initListeners() {
        // Retry reloads the counts and the first page with the loading dialog.
        multiple_status_view.setOnRetryClickListener(view ->{
            presenter.loadOrderCount();

            loadOrders(true);
        });
        // The next page is fetched only while pages remain. With totalPage 3, pages 2 and 3 load
        // in turn; once pageNum is 3 the layout reports no more data. pageNum is incremented
        // before the request, so the result callbacks see a value above 1 and append.
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + pageNum);
            if (totalPage > pageNum) {
                presenter.loadOrderPage(false, ++pageNum, 20, orderState,childMode);

            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Pull-to-refresh reloads without the loading dialog, so setNoMoreData is not reset here;
        // only load-more is re-enabled.
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            presenter.loadOrderCount();
            loadOrders(false);
        });


        // Row actions from the child-order list, used in the refund and review tabs.
        orderChildAdapter.setListener(new OrderChildAdapter.OrderActionListener() {
            @Override
            public void onCancel(int state, long id) {
                presenter.submitOrderAction(state,id);
            }

            @Override
            public void onPostpone(long id) {
                presenter.applyRefund(id);
            }

            @Override
            public void onFinish(long id) {
                ConfirmDialog dialog=new ConfirmDialog(getContext(),"确定",false);
                dialog.setContent("该订单还在作业中，您确定要结束订单吗?");
                dialog.setListener(v1 -> {
                    switch (v1.getId()){
                        case R.id.tv_sure:
                            presenter.finishOrder(id);
                            break;
                    }
                });
                dialog.show();
            }

            @Override
            public void onApplyRefund(Order order) {
                if (order.getHire_type() == 0) {

                    RefundDialogNew refundDialog=new RefundDialogNew(getContext());
                    refundDialog.setOrder(order);
                    refundDialog.setTimeListener(endDate->presenter.applyRefundDate(endDate, order.getOrder_id()));
                    refundDialog.show();

                } else {
                    selectedOrder=order;
                    presenter.queryRefundDate(order.getOrder_number());

                }
            }
        });

        // Row actions from the grouped order list shown in tabs 0 to 4.
        orderAdapter.setListener(new OrderAdapter.OrderAdapterListener() {
            @Override
            public void onOrderStatusChanged(int state, long id) {
                presenter.submitOrderAction(state,id);
            }

            @Override
            public void onDeleteOrder(long id) {
                // Deletion goes to cancelOriginalOrder only after tv_sure is confirmed.
                ConfirmDialog dialog=new ConfirmDialog(getContext(),"确定",true);
                dialog.setContent("确定要删除该订单吗?");
                dialog.setListener(v1 -> {
                    switch (v1.getId()){
                        case R.id.tv_sure:
                            presenter.cancelOriginalOrder(id);
                            break;
                    }
                });
                dialog.show();
            }

            @Override
            public void onPaymentAudit(long id) {
                presenter.applyRefund(id);
            }

            @Override
            public void onPayRecord(long id) {
                // Same confirmation and finishOrder call as the child list's onFinish.
                ConfirmDialog dialog=new ConfirmDialog(getContext(),"确定",false);
                dialog.setContent("该订单还在作业中，您确定要结束订单吗?");
                dialog.setListener(v1 -> {
                    switch (v1.getId()){
                        case R.id.tv_sure:
                            presenter.finishOrder(id);
                            break;
                    }
                });
                dialog.show();
            }

            @Override
            public void onApplyBill(long id) {
                // The invoice prompt in showRefundAmount decides whether to continue, based on the
                // amount that comes back.
                presenter.loadOriginalOrderPrice(id);
            }

            @Override
            public void onCloseOrder(long id) {
                // On confirmation the whole original order is passed to finishOriginalOrder.
                ConfirmDialog dialog=new ConfirmDialog(getContext(),"确定",false);
                dialog.setContent("确定要关闭该订单吗?");
                dialog.setListener(v1 -> {
                    switch (v1.getId()){
                        case R.id.tv_sure:
                            presenter.finishOriginalOrder(id);
                            break;
                    }
                });
                dialog.show();
            }

            @Override
            public void onTransferOrder(OrderTotal q) {
                // SelectUserActivity receives the group id as "orderId" and its sign flag as
                // "isSign".
                Bundle bundle = new Bundle();

                bundle.putLong("orderId", q.getId());
                bundle.putInt("isSign",q.getIs_sign());

                ActivityUtils.startActivity(bundle, SelectUserActivity.class);

            }

            @Override
            public void onSignOrderPay(OrderTotal q) {
                orderTotal = q;

                // Reads the first child order, so the group must hold at least one; codes 8 and 13
                // block payment with a toast and open no dialog.
                if (orderTotal.getOrders().get(0).getOrder_code() == 8 || orderTotal.getOrders().get(0).getOrder_code() == 13) {
                    ToastUtils.showShort(getContext().getString(R.string.safety_can_not_show));
                } else {
                    payDialog = new OrderPayDialog(getContext());
                    payDialog.setAmount(q.getTotal_pay_money_with_sign_order());
                    payDialog.setExpireTime(q.getCreate_time());
                    payDialog.setTimerVisible(false);
                    payDialog.setHasInterest(true);
                    payDialog.setReservedFlag(true);
                    payDialog.setOrderId(q.getId());

                    // Builds {"signOrderPays":[{"originalId":id,"hireType":0}],"type":2}; the same
                    // array is also given to the dialog, and addressInfo is added once a method is
                    // chosen.
                    JsonObject params = new JsonObject();
                    JsonArray array = new JsonArray();
                    JsonObject orders = new JsonObject();
                    orders.addProperty("originalId", orderTotal.getId());
                    orders.addProperty("hireType",0);

                    array.add(orders);
                    payDialog.setOrderRequest(array);

                    params.add("signOrderPays", array);
                    params.addProperty("type", 2);
                    // Type 1 asks for an Alipay sign and type 2 for a WeChat prepay; type 0 closes
                    // this dialog and collects a password, which submitPayPassword sends through
                    // paySignOrder.
                    payDialog.setPayListener((type, address) -> {
                        params.add("addressInfo", address);
                        if (type == 1) {
                            presenter.requestAliPaySign(params);
                        } else if (type == 2) {
                            presenter.requestWeChatPrepay(params);
                        } else if (type == 0) {
                            orderId = q.getId();
                            payDialog.dismiss();
                            passwordDialog = new InputPasswordDialog(getContext());
                            passwordDialog.setOnPasswordInputListener(password -> {
                                submitPayPassword(password, params);
                            });
                            passwordDialog.show();
                        }
                    });

                    payDialog.show();
                }
            }

            @Override
            public void onSignOrder(OrderTotal q) {
                // The dialog's submit keeps its params, tags them with this group's id and starts
                // face verification via sendMetaInfo; showOrderStatus later relies on signParams
                // set here.
                orderTotal = q;
                SignOrderDialog dialog = new SignOrderDialog(getContext());
                dialog.setOrderTotal(orderTotal);
                dialog.setOrderType(SignOrderDialog.TYPE_SINGLE);
                dialog.setOnSubmitListener(params -> {
                    signParams=params;
                    signParams.addProperty("originalId", orderTotal.getId());
                    dialog.dismiss();
                    sendMetaInfo();

                });
                dialog.show();
            }

            @Override
            public void onPay(OrderTotal q) {
                orderTotal = q;
                payDialog = new OrderPayDialog(getContext());
                payDialog.setTimerVisible(q.getOrder_create_type() == 0);
                payDialog.setAmount(q.getTotal_money_actual()+q.getTax_amount()+q.getExpress_fee());
                payDialog.setExpireTime(q.getCreate_time());
                payDialog.setOrderId(orderTotal.getId());
                JsonObject params = new JsonObject();

                // Params start with originalId only; addressInfo is added when a method is chosen.
                params.addProperty("originalId", q.getId());
                payDialog.setPayListener((type, address) -> {
                    params.add("addressInfo", address);
                    // Type 1 goes to submitPayment, type 2 to requestWeChatPaySign, type 0
                    // collects a password for submitSignPayPassword, and type 3 opens
                    // PaymentStepsActivity with an OrderInfo of type 1.
                    if (type == 1) {
                        presenter.submitPayment(params);
                    } else if (type == 2) {
                        presenter.requestWeChatPaySign(params);
                    } else if (type == 0) {
                        orderId = q.getId();
                        payDialog.dismiss();
                        passwordDialog = new InputPasswordDialog(getContext());
                        passwordDialog.setOnPasswordInputListener(password -> {
                            submitSignPayPassword(password, params);
                        });
                        passwordDialog.show();
                    } else if (type == 3) {
                        payDialog.dismiss();
                        OrderInfo orderInfo = new OrderInfo();
                        orderInfo.setOrderTotal(orderTotal);
                        orderInfo.setType(1);
                        IntentHelper intent = IntentHelper.from(getContext());
                        intent.put2(orderInfo);
                        intent.setTargetActivity(PaymentStepsActivity.class);
                        intent.start();
                    }

                });
                payDialog.show();
            }

            @Override
            public void onChildOrderClick(Order order) {
                if (order.getHire_type() == 0) {

                    RefundDialogNew refundDialog=new RefundDialogNew(getContext());
                    refundDialog.setOrder(order);
                    refundDialog.setTimeListener(endDate->presenter.applyRefundDate(endDate, order.getOrder_id()));
                    refundDialog.show();

                } else {
                    selectedOrder=order;
                    presenter.queryRefundDate(order.getOrder_number());

                }
            }

            @Override
            public void onTransferRecord(long orderId) {

            }
        });


        // Position 0 opens the make-up screen unless the stored user's is_break_faith is 1, which
        // shows a toast instead; 1 opens BillAccountActivity; 2 opens TransferOrderListActivity.
        actionPopup.setOnMenuClickListener((position, entity) -> {
            if (position == 0) {
                // 我要补单
                if (SpUtil.getUser().getIs_break_faith() == 1) {
                    ToastUtil.showToast(getContext().getString(R.string.make_order_disable));
                } else {
                    ActivityUtils.startActivity(MakeUpOrderActivity.class);
                }
            } else if (position == 1) {
                // 批量付款
                ActivityUtils.startActivity(BillAccountActivity.class);

            } else if (position == 2) {
                ActivityUtils.startActivity(TransferOrderListActivity.class);
            }
            return true;
        });
    }

    /**
     * Clearing every flag first leaves exactly one tab selected; a full notify redraws them all
     * before scrolling the chosen tab toward the center.
     */
    public void selectTab(int position) {
        for (Tab tab : tabAdapter.getData()) {
            tab.setSelected(false);
        }
        tabAdapter.getItem(position).setSelected(true);
        tabAdapter.notifyDataSetChanged();
        scrollTabTo(position);
    }

    private void scrollTabTo(int position) {
        // getChildAt indexes only attached children, so the adapter position is shifted by the
        // first visible position; a tab that is off screen gives null and nothing scrolls.
        View child = rcvTab.getChildAt(position - tabLayoutManager.findFirstVisibleItemPosition());
        if (child != null) {
            int left = child.getRight();
            // Scrolls so the tab's right edge sits 37.5dp right of center. With a 1080px wide row,
            // a right edge at 900 and 37.5dp taken as 112px, offset = 900 - 540 - 112 = 248, so
            // the row scrolls 248px left.
            int offset = left - rcvTab.getWidth() / 2 - DensityHelper.dpToPx(getContext(), 37.5f);
            rcvTab.smoothScrollBy(offset, 0);
        }
    }

    @Override
    public OrderView getView() {
        return this;
    }


    @Override
    public void hideEmptyState() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showOrders(List<Order> orderl) {

        // Page 1 replaces the data, so a reload or tab change clears older rows; any later page
        // appends.
        if (pageNum == 1)
            orderChildAdapter.setData(orderl);
        else
            orderChildAdapter.addData(orderl);

        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // Shows the empty layout when the adapter holds no items after this update.
        updateChildStatusView();



    }


    /**
     * Both lists share multiple_status_view, so whichever list was updated last decides between
     * the empty and content layouts.
     */
    private void updateOrderStatusView() {
        if (orderAdapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();

        }
    }
    private void updateChildStatusView() {
        if (orderChildAdapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();

        }
    }


    @Override
    public void showOperationFailed() {
        // Keeps the password dialog open and clears the typed digits so the user can try again.
        passwordDialog.clearPassword();
    }

    @Override
    public void showSignSuccess() {
        passwordDialog.dismiss();
        loadOrders(false);
        presenter.loadOrderCount();
        IntentHelper intentHelper = IntentHelper.from(getContext());
        intentHelper.put2(orderTotal);
        intentHelper.setTargetActivity(PaySuccessActivity.class);
        intentHelper.start();
    }

    @Override
    public void showRefundSuccess() {
        // Reloads without the loading dialog, then tells the user the refund request awaits
        // review.
        loadOrders(false);
        WarnDialog dialog = new WarnDialog(getContext(), false);
        dialog.setButtonText("知道了");
        dialog.setMessage("您的退款申请已提交，请耐心等待审核");
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // "refresh" returns the screen to the first tab with orderState -1, matching the state at
        // startup, and reloads counts and list.
        if (event.getTag().equals("refresh")) {
            orderState = -1;
            childMode = false;
            rcv_order.setVisibility(View.VISIBLE);
            rcv_order_child.setVisibility(View.GONE);
            selectTab(0);
            presenter.loadOrderCount();
            loadOrders(false);
        } else if (event.getTag().equals("orderPaySuccessWithOrderList")) {
            presenter.loadOrderCount();
            loadOrders(false);
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(orderTotal);
            intentHelper.setTargetActivity(PaySuccessActivity.class);
            intentHelper.start();
        } else if (event.getTag().equals("publicPaymentWithOrderList")||event.getTag().equals("deleteOrderSuccess")
                ||event.getTag().equals("makeInvoiceSuccess")||event.getTag().equals("advanceInvoiceSuccess")) {
            presenter.loadOrderCount();
            loadOrders(false);
        } else if (event.getTag().equals("signOrderSuccessWithList")) {
            presenter.loadOrderCount();
            loadOrders(false);

            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(orderTotal);
            intentHelper.setTargetActivity(SignOrderSuccessActivity.class);
            intentHelper.start();
        } else if (event.getTag().equals("signOrderPaySuccessWithOrderList")) {
            presenter.loadOrderCount();
            loadOrders(false);

            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(money);
            intentHelper.setTargetActivity(SignOrderPaySuccessActivity.class);
            intentHelper.start();

        }

    }

    @Override
    public void showNotLogin() {
        // The not-logged-in case reuses the no-network layout of the status view.
        multiple_status_view.showNoNetwork();
    }


    @Override
    public void showOrderStatus(String certifyId) {
        ZIMFacadeBuilder.create(getContext()).verify(certifyId, true, response -> {
            if (response != null && 1000 == response.code) {
                //认证成功
                signParams.addProperty("certifyId",certifyId);
                Bundle bundle = new Bundle();
                bundle.putString("params", signParams.toString());
                bundle.putInt("type", 1);
                ActivityUtils.startActivity(bundle, DrawingBoardActivity.class);
            } else {
                // 人脸认证失败
                ToastUtils.showShort("刷脸失败");


            }
            return true;
        });
    }

    @Override
    public void showLoading() {
        parentActivity.showLoadingDialog();
    }

    /**
     * Always starts from page 1 and turns load-more back on. The isShowLoading flag decides
     * whether the presenter shows the loading dialog, and when it is true, the refresh layout's
     * setNoMoreData(false) is also called.
     */
    public void loadOrders(boolean isShowLoading) {
        // Resetting to page 1 before the request makes the result callbacks replace the list
        // instead of appending.
        pageNum = 1;
        if (isShowLoading) {
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadOrderPage(isShowLoading, pageNum, 20, orderState,childMode);
    }

    /**
     * The password is MD5-hashed, then encrypted with AppUtils.encryptPassword, and sent through
     * removeOrder; this path is used by onPay. If either step throws, the trace is printed, a
     * failure toast appears and no request is sent.
     */
    public void submitSignPayPassword(String password,JsonObject params) {
        try {
            params.addProperty("payPassword", AppUtils.encryptPassword(Md5Utils.md5(password), getContext()));
            presenter.removeOrder(params);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }
    }

    @Override
    public void hideLoading() {
        parentActivity.hideLoadingDialog();
    }

    @Override
    public void refreshList() {
        loadOrders(false);
    }

    @Override
    public void showError() {
        // Shows the error layout, whose retry click reloads counts and the first page.
        multiple_status_view.showError();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order4;
    }

    /**
     * Same password encoding as submitSignPayPassword, but sent through paySignOrder; this path is
     * used by onSignOrderPay.
     */
    public void submitPayPassword(String password, JsonObject params) {
        try {
            params.addProperty("payPassword", AppUtils.encryptPassword(Md5Utils.md5(password), getContext()));
            presenter.paySignOrder(params);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }
    }

    @Override
    public void showRefundDate(RefundDateSection section) {

        RefundDialogNew refundDialog=new RefundDialogNew(getContext());
        refundDialog.setOrder(selectedOrder);
        refundDialog.setWorkDate(section.getBegin_time());
        refundDialog.setTimeListener(endDate->presenter.applyRefundDate(endDate, selectedOrder.getOrder_id()));
        refundDialog.show();
    }

    @Override
    public void showOrderCount(OrderCount count) {
        tabAdapter.getItem(1).setCount(count.getUnPayCount());
        tabAdapter.getItem(2).setCount(count.getSignOrderCount());
        tabAdapter.getItem(3).setCount(count.getUnPaymentCount());
        tabAdapter.getItem(4).setCount(count.getPaidCount());
        tabAdapter.getItem(5).setCount(count.getRefundOrderCount());
        tabAdapter.getItem(6).setCount(count.getCommentOrderCount());
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    public void showOrderTotals(List<OrderTotal> orderTotals) {
        if (pageNum == 1)
            orderAdapter.setData(orderTotals);
        else
            orderAdapter.addData(orderTotals);

        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateOrderStatusView();
    }
    @Override
    public void showPayResult(String result) {

        // Closes the pay dialog and starts the Alipay task with type 1 and the signed order
        // string.
        payDialog.dismiss();
        new AliPayTask(1, activity, result).execute();
    }
    @Override
    public void showWeChatPay(WeChatPay wechat) {
        // Marks the request as type 1 before handing it to WeChat, then closes the pay dialog.
        wechat.setType(1);
        payDialog.dismiss();
        WeChatPayHelper.pay(getContext(), wechat);
    }

    @Override
    public void showSignOrderAliPayResult(SingOrderAliPayResult result, int type) {
        // The amount is saved first because the sign-order success screen opened later from
        // onEvent reads money.
        money=result.getMoney();
        payDialog.dismiss();

        new AliPayTask(type, activity, result.getResult()).execute();
    }

    @Override
    public void showWeChatPayWithType(WeChatPay wechat, int type) {
        // Same as showWeChatPay, but uses the caller's type and keeps the amount for the success
        // screen.
        money=wechat.getMoney();
        wechat.setType(type);
        payDialog.dismiss();
        WeChatPayHelper.pay(getContext(), wechat);
    }

    @Override
    public void showSignOrderPaySuccess(String action, double money) {
        // The action "orderPaySuccessWithOrderDetail" opens PaySuccessActivity with orderTotal;
        // any other action opens SignOrderPaySuccessActivity with the amount.
        this.money=money;
        passwordDialog.dismiss();
        presenter.loadOrderCount();
        loadOrders(false);
        if (action.equals("orderPaySuccessWithOrderDetail")) {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(orderTotal);
            intentHelper.setTargetActivity(PaySuccessActivity.class);
            intentHelper.start();
        } else {

            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(money);
            intentHelper.setTargetActivity(SignOrderPaySuccessActivity.class);
            intentHelper.start();

        }
    }

    @Override
    public void showRefundAmount(long id, double money) {

        // An amount of 0 or less shows a toast and no dialog. For 25.5 the prompt reads "￥25.5",
        // and confirming opens HistoryBillActivity with the order id.
        if(money<=0){
            ToastUtil.showToast("该订单金额为0，无法开票");
        }else{
            ConfirmDialog dialog=new ConfirmDialog(getContext(),"确定",false);
            dialog.setContent("该订单金额为："+"￥"+money+",是否要继续开票？");
            dialog.setListener(v->{
                if(v.getId()== R.id.tv_sure){
                    IntentHelper intentHelper = IntentHelper.from(getContext());
                    intentHelper.put2(id);
                    intentHelper.setTargetActivity(HistoryBillActivity.class);
                    intentHelper.start();
                }
            });
            dialog.show();
        }

    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showRefreshing() {
        multiple_status_view.showLoading();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
