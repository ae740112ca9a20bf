/*
 * Shows a tabbed, paged list of orders in two RecyclerViews, one for parent orders and one for
 * child orders, and turns taps on orders into dialogs and presenter calls. Choosing a tab writes
 * orderStatus and showChildOrders, and loadOrders then asks the presenter for page 1 with those
 * filters. Load-more asks for later pages with the same filters. Pay and sign flows build Gson
 * request bodies inside dialog listeners, keep the chosen OrderTotal and amount in fields, and
 * hand the bodies to the presenter. EventBus messages arrive on the main thread, reload the list
 * and, after a sign or sign-pay success, open a result screen that uses those kept fields.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order.sign;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.aliyun.aliyunface.api.ZIMFacade;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.util.DensityUtil;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.Order;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.bean.other.Tab;
import com.syririo.linahu.aliuser.bean.other.OrderInfo;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.common.adapter.TabAdapter;
import com.syririo.linahu.aliuser.module.main.fragment.order.adapter.OrderAdapter;
import com.syririo.linahu.aliuser.module.main.fragment.order.adapter.OrderChildAdapter;
import com.syririo.linahu.aliuser.module.main.fragment.order.dialog.RefundDialogNew;
import com.syririo.linahu.aliuser.module.main.fragment.order.dialog.SignOrderDialog;
import com.syririo.linahu.aliuser.module.order.paymentsteps.PaymentStepsActivity;
import com.syririo.linahu.aliuser.module.order.sign.SignOrderPaySuccessActivity;
import com.syririo.linahu.aliuser.module.order.sign.SignOrderSuccessActivity;
import com.syririo.linahu.aliuser.module.order.transferorder.selectuser.SelectUserActivity;
import com.syririo.linahu.aliuser.module.pay.dialog.InputPasswordDialog;
import com.syririo.linahu.aliuser.module.pay.dialog.OrderPayDialog;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.DensityHelper;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.widget.HorizontalSlidingTabStrip;
import com.syririo.linahu.aliuser.widget.WarnDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own OrderSignContract view, so getView and getOrderView both return this instance.
 */
public class OrderWithSignView extends FragmentPresenter implements OrderSignContract {

    /**
     * Receives every list, count, order-action and payment request. It must be set before
     * onViewsBound runs, because that method calls loadOrders and initTabs, and both use it.
     */
    OrderWithSignPresenter presenter;
    CompositeDisposable disposable;
    /**
     * Number of the list page last requested, starting at 1. loadOrders resets it to 1, and
     * load-more increments it before asking for the next page.
     */
    int currentPage;
    /**
     * Compared with currentPage by the load-more listener. Further pages are requested only while
     * totalPage is greater than currentPage.
     */
    int totalPage;
    /**
     * Status filter sent to the presenter. The tab listeners set it to -1, 0, 11 and 12 for the
     * first four positions, and to 0 and 1 for the last two.
     */
    int orderStatus;
    /**
     * True only for the last two tabs. Those tabs show rcv_order_child and request child orders
     * instead of parent orders.
     */
    boolean showChildOrders;
    OrderAdapter orderAdapter;
    OrderChildAdapter orderChildAdapter;
    OrderPayDialog payDialog;
    /**
     * OrderTotal picked by the last pay, sign-pay or sign action. The signOrderSuccessWithList
     * event passes it to the sign success screen.
     */
    OrderTotal orderTotal;
    /**
     * Amount shown by the last sign-order pay dialog. The signOrderPaySuccessWithOrderList event
     * later boxes it and passes it to the pay success screen.
     */
    double payMoney;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_order)
    RecyclerView rcv_order;
    @BindView(R.id.rcv_order_child)
    RecyclerView rcv_order_child;
    @BindView(R.id.tabs)
    HorizontalSlidingTabStrip tabs;
    @BindView(R.id.rcvTab)
    RecyclerView rcvTab;
    /**
     * Parameters returned by the sign dialog, with originalId added, filled in onSignOrder just
     * before the face meta info is uploaded.
     */
    private JsonObject signParams;
    long orderId; //选中的订单id
    InputPasswordDialog passwordDialog;
    /**
     * Set to the order from a refund or child-order click whose hire type is not 0, right before
     * loadOrderByNumber is called.
     */
    private Order selectedOrder;
    WarnDialog warnDialog;
    private TabAdapter tabAdapter;
    private LinearLayoutManager tabLayoutManager;
    protected OrderWithSignView() {
        super(null);
    }

    /**
     * The adapters are created before initListeners runs, because initListeners attaches its
     * listeners to them.
     */
    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        BaseActivity baseActivity = (BaseActivity)getContext();
            // Registers onEvent with EventBus. The subscriber method must stay public for EventBus
            // to find it.
            EventBus.getDefault().register(this);
        disposable = new CompositeDisposable();
        BaseActivity baseActivity2 =(BaseActivity)getContext();
        orderAdapter = new OrderAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setInitialPrefetchItemCount(12);
        rcv_order.setLayoutManager(layoutManager);
        rcv_order.setAdapter(orderAdapter);

        orderChildAdapter = new OrderChildAdapter();
        orderChildAdapter.setInParentList(true);
        layoutManager.setInitialPrefetchItemCount(12);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rcv_order_child.setLayoutManager(linearLayoutManager);
        rcv_order_child.setAdapter(orderChildAdapter);
        // Requests page 1 with the cache flag set, which also clears the refresh layout's
        // no-more-data state.
        loadOrders(true);
        initListeners();
        warnDialog = new WarnDialog(getContext(),false);
        warnDialog.setButtonText("我知道了");
        warnDialog.setContent("日租单在作业结束之前可继续租赁两天，月租单在作业结束前仅可继续租赁一次。");

        initTabStrip();
        // initTabs creates tabLayoutManager, which scrollTabTo reads, so selectTab can only be
        // used after this call.
        initTabs();
    }

    // Scrolls the tab list so that the selected tab ends up near the center
    private void scrollTabTo(int position) {
        // The RecyclerView holds only visible children, so the adapter position is turned into a
        // child index by subtracting the first visible position. An off-screen tab gives null, and
        // no scroll happens.
        View view = rcvTab.getChildAt(position - tabLayoutManager.findFirstVisibleItemPosition());
        if (view != null) {
            // Distance from the tab's right edge to the middle of the strip, minus 37.5 dp.
            // Example: right edge 900 px, width 1080 px and an offset of 112 px give 900 - 540 -
            // 112 = 248 px; a positive value moves the tabs to the left.
            int wh = view.getRight() - rcvTab.getWidth()/ 2 - DensityHelper.dpToPx(getContext(), 37.5f);
            rcvTab.smoothScrollBy(wh, 0);
        }
    }

    @Override
    public BaseView getView() {
        getOrderView();
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().unregister(this);
        if(disposable!=null){
            disposable.dispose();
        }
    }

    //上传人脸识别信息
    public void uploadMetaInfo() {
        //刷脸
        String metaInfo = ZIMFacade.getMetaInfos(getContext());
        // Wraps the face SDK's meta info string as the only property of the body sent to
        // submitSignParams.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("metaInfo", metaInfo);
        presenter.submitSignParams(jsonObject);
    }


    /**
     * Builds six tabs with the first one selected, sets a horizontal layout manager and then
     * requests the counts. A tap maps position 0, 1, 2 and 3 to status -1, 0, 11 and 12 in the
     * parent list, and positions 4 and 5 to status 0 and 1 in the child list. For example,
     * position 4 ends in presenter.loadOrders(true, 1, 20, 0, true).
     */
    public void initTabs() {
        List<Tab> tabs = new ArrayList<>();
        tabs.add(new Tab("全部", 0, true));
        tabs.add(new Tab("待签单", 0, false));
        tabs.add(new Tab("待还款", 0, false));
        tabs.add(new Tab("已还款", 0, false));
        tabs.add(new Tab("退款", 0, false));
        tabs.add(new Tab("待评价", 0, false));
        tabAdapter = new TabAdapter();
        tabLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false);
        rcvTab.setLayoutManager(tabLayoutManager);
        rcvTab.setAdapter(tabAdapter);
        tabAdapter.replaceData(tabs);
        presenter.refreshCount();
        // Each case sets the filters before calling loadOrders, because loadOrders reads
        // orderStatus and showChildOrders when it builds the request.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    orderStatus = -1;
                    showChildOrders = false;
                    rcv_order.setVisibility(View.VISIBLE);
                    rcv_order_child.setVisibility(View.GONE);
                    selectTab(position);
                    presenter.refreshCount();
                    loadOrders(true);
                    break;
                case 1:
                    orderStatus = 0;
                    showChildOrders = false;
                    rcv_order.setVisibility(View.VISIBLE);
                    rcv_order_child.setVisibility(View.GONE);
                    selectTab(position);
                    presenter.refreshCount();
                    loadOrders(true);
                    break;
                case 2:
                    orderStatus = 11;
                    showChildOrders = false;
                    rcv_order.setVisibility(View.VISIBLE);
                    rcv_order_child.setVisibility(View.GONE);
                    selectTab(position);
                    presenter.refreshCount();
                    loadOrders(true);
                    break;
                case 3:
                    orderStatus = 12;
                    showChildOrders = false;
                    rcv_order.setVisibility(View.VISIBLE);
                    rcv_order_child.setVisibility(View.GONE);
                    selectTab(position);
                    presenter.refreshCount();
                    loadOrders(true);
                    break;
                case 4:
                    orderStatus = 0;
                    showChildOrders = true;
                    selectTab(position);
                    rcv_order.setVisibility(View.GONE);
                    rcv_order_child.setVisibility(View.VISIBLE);
                    presenter.refreshCount();
                    loadOrders(true);
                    break;
                case 5:
                    orderStatus = 1;
                    showChildOrders = true;
                    rcv_order.setVisibility(View.GONE);
                    rcv_order_child.setVisibility(View.VISIBLE);
                    selectTab(position);
                    presenter.refreshCount();
                    loadOrders(true);
                    break;
            }
        });
    }
    /**
     * Styles the strip and gives its listener the same position-to-filter mapping as initTabs.
     * Unlike initTabs, this listener neither marks a tab in tabAdapter nor refreshes the counts.
     */
    public void initTabStrip(){
        tabs.setIndicatorHeight(DensityUtil.dip2px(getContext(),2));
        tabs.setIndicatorWidth(DensityUtil.dip2px(getContext(),50));
        tabs.setUnderlineHeight(0);
        tabs.setParam(true);
        tabs.setDividerColor(getContext().getResources().getColor(R.color.layout_bg));
        tabs.setTextColor(getContext().getResources().getColor(R.color.orange));
        tabs.setTabSelectedTextColor(getContext().getResources().getColor(R.color.color_20A0DA));
        tabs.setIndicatorColor(getContext().getResources().getColor(R.color.color_20A0DA));
        tabs.setActionInterface(new HorizontalSlidingTabStrip.OnTabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                switch (position){
                    case 0:
                        orderStatus = -1;
                        showChildOrders = false;
                        rcv_order.setVisibility(View.VISIBLE);
                        rcv_order_child.setVisibility(View.GONE);
                        loadOrders(true);
                        break;
                    case 1:
                        orderStatus = 0;
                        showChildOrders = false;
                        rcv_order.setVisibility(View.VISIBLE);
                        rcv_order_child.setVisibility(View.GONE);
                        loadOrders(true);
                        break;
                    case 2:
                        orderStatus = 11;
                        showChildOrders = false;
                        rcv_order.setVisibility(View.VISIBLE);
                        rcv_order_child.setVisibility(View.GONE);
                        loadOrders(true);
                        break;
                    case 3:
                        orderStatus = 12;
                        showChildOrders = false;
                        rcv_order.setVisibility(View.VISIBLE);
                        rcv_order_child.setVisibility(View.GONE);
                        loadOrders(true);
                        break;
                    case 4:
                        orderStatus = 0;
                        showChildOrders = true;
                        rcv_order.setVisibility(View.GONE);
                        rcv_order_child.setVisibility(View.VISIBLE);
                        loadOrders(true);
                        break;
                    case 5:
                        orderStatus = 1;
                        showChildOrders = true;
                        rcv_order.setVisibility(View.GONE);
                        rcv_order_child.setVisibility(View.VISIBLE);
                        loadOrders(true);
                        break;
                }
            }
        });
        // Selects the first tab before the titles are set. The six titles follow the same order as
        // the positions handled by the listener.
        tabs.setCurrentItem(0);
        List<String>tabStrips = new ArrayList<>();
        tabStrips.add("全部");
        tabStrips.add("待签单");
        tabStrips.add("待还款");
        tabStrips.add("已还款");
        tabStrips.add("退款");
        tabStrips.add("待评价");
        tabs.setNotifyDataSetChanged(tabStrips);
    }

    /**
     * Wires list refresh, paging and every order action from both adapters. Each confirm dialog
     * here acts only when the clicked view is R.id.tv_sure.
     */
    public void initListeners(){
        multiple_status_view.setOnRetryClickListener(v -> {
            presenter.refreshCount();
            loadOrders(true);
        });
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=",totalPage+"----"+currentPage);
            // Example: with totalPage 3 and currentPage 2, page 3 is requested with isCache false.
            // Once currentPage reaches 3, the layout reports that there is no more data.
            if(totalPage>currentPage){
                currentPage++;
                presenter.loadOrders(false,currentPage,20,orderStatus,showChildOrders);
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Pull-to-refresh reloads the counts and page 1 with isCache false.
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            presenter.refreshCount();
            loadOrders(false);

        });

        orderChildAdapter.setListener(new OrderChildAdapter.OrderActionListener() {
            @Override
            public void onCancel(int status,long orderId) {
                presenter.handleOrderAction(status,orderId);
            }

            @Override
            public void onPostpone(long orderId) {
                presenter.viewOrderDetail(orderId);
            }

            @Override
            public void onFinish(long orderId) {
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"确定",false);
                confirmDialog.setTitle("该订单还在作业中，您确定要结束订单吗?");
                confirmDialog.setListener(v -> {
                    if(v.getId() == R.id.tv_sure){
                        presenter.finishOrder(orderId);
                    }
                });
                confirmDialog.show();
            }

            @Override
            public void onApplyRefund(Order order) {
                // Hire type 0 lets the user pick a time in RefundDialogNew, and that time is sent
                // with the order id. Any other hire type first looks the order up by its order
                // number.
                if(order.getHire_type()==0){
                    RefundDialogNew dialog = new RefundDialogNew(getContext());
                    dialog.setOrder(order);
                    dialog.setTimeListener(time -> {
                        presenter.refundOrder(time, order.getOrder_id());
                    });
                    dialog.show();
                }else {
                    selectedOrder = order;
                    presenter.loadOrderByNumber(order.getOrder_number());
                }

            }
        });

        orderAdapter.setListener(new OrderAdapter.OrderAdapterListener() {
            @Override
            public void onPayRecord(long orderId) {
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"确定",false);
                confirmDialog.setTitle("该订单还在作业中，您确定要结束订单吗?");
                confirmDialog.setListener(v -> {
                    if(v.getId() == R.id.tv_sure){
                        presenter.finishOrder(orderId);
                    }
                });
                confirmDialog.show();
            }

            @Override
            public void onTransferOrder(OrderTotal orderTotal) {
                Bundle bundle = new Bundle();
                // Passes the order id and its is_sign flag under the keys orderId and isSign.
                bundle.putLong("orderId",orderTotal.getId());
                bundle.putInt("isSign",orderTotal.getIs_sign());
                ActivityUtils.startActivity(bundle,SelectUserActivity.class);
            }

            @Override
            public void onTransferRecord(long orderId) {

            }

            @Override
            public void onChildOrderClick(Order order) {
                // Same refund branching as onApplyRefund in the child adapter's listener.
                if(order.getHire_type()==0){
                    RefundDialogNew dialog = new RefundDialogNew(getContext());
                    dialog.setOrder(order);
                    dialog.setTimeListener(time -> {
                        presenter.refundOrder(time, order.getOrder_id());
                    });
                    dialog.show();
                }else {
                    selectedOrder = order;
                    presenter.loadOrderByNumber(order.getOrder_number());
                }
            }


            @Override
            public void onSignOrderPay(OrderTotal orderTotals) {
                orderTotal = orderTotals;
                // Only the first order's code is checked; 8 or 13 shows a credit message and
                // stops. The orders list must hold at least one element, or get(0) throws.
                if(orderTotal.getOrders().get(0).getOrder_code() == 8 || orderTotal.getOrders().get(0).getOrder_code()==13){
                    ToastUtils.showShort(getContext().getString(R.string.sign_order_credit));
                    return;
                }
                payDialog = new OrderPayDialog(getContext());
                payDialog.setAmount(orderTotals.getTotal_pay_money_with_sign_order());
                // The amount kept for the pay success screen is the same
                // total_pay_money_with_sign_order value the dialog shows.
                payMoney = orderTotals.getTotal_pay_money_with_sign_order();
                payDialog.setExpireTime(orderTotals.getCreate_time());
                payDialog.setTimerVisible(false);
                payDialog.setHasInterest(true);
                payDialog.setReservedFlag(true);
                payDialog.setOrderId(orderTotals.getId());
                // The body used for every pay type is
                // {"signOrderPays":[{"originalId":id,"hireType":0}],"type":2}, plus addressInfo
                // once a type is chosen. The same array is also handed to the dialog.
                JsonObject jsonObject = new JsonObject();
                JsonArray jsonArray = new JsonArray();
                JsonObject object = new JsonObject();
                object.addProperty("originalId",orderTotal.getId());
                object.addProperty("hireType",0);
                jsonArray.add(object);
                payDialog.setOrderRequest(jsonArray);
                jsonObject.add("signOrderPays",jsonArray);
                jsonObject.addProperty("type",2);
                payDialog.setPayListener(
                        (type, addressInfo) -> {
                            // JsonObject.add replaces any existing addressInfo, so choosing again
                            // reuses this body with the new address.
                            jsonObject.add("addressInfo",addressInfo);
                            // Types 1 and 2 go straight to the presenter. Type 0 closes the pay
                            // dialog, asks for the password first, and then sends the body through
                            // payWithPasswordSign.
                            if (type == 1) {
                                presenter.payWithSignOrder(jsonObject);
                            } else if (type == 2) {
                                presenter.payWithSignAndPassword(jsonObject);
                            } else if (type == 0) {
                                // Records the order whose password payment is in progress.
                                orderId = orderTotals.getId();
                                payDialog.dismiss();
                                passwordDialog = new InputPasswordDialog(getContext());
                                passwordDialog.setOnPasswordInputListener(passwords -> {
                                    payWithPasswordSign(passwords,jsonObject);
                                });
                                passwordDialog.show();
                            }
                        });
                payDialog.show();
            }

            @Override
            public void onApplyBill(long orderId) {
                presenter.confirmOrder(orderId);
            }

            @Override
            public void onPaymentAudit(long orderId) {
                presenter.viewOrderDetail(orderId);
            }

            @Override
            public void onCloseOrder(long orderId) {
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"确定",false);
                confirmDialog.setTitle("确定要关闭该订单吗?");
                confirmDialog.setListener(v -> {
                    if(v.getId() == R.id.tv_sure){
                        presenter.closeOrder(orderId);
                    }
                });
                confirmDialog.show();
            }

            @Override
            public void onDeleteOrder(long orderId) {
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"确定",true);
                confirmDialog.setTitle("确定要删除该订单吗?");
                confirmDialog.setListener(v -> {
                    if(v.getId() == R.id.tv_sure){
                        presenter.deleteOrder(orderId);
                    }
                });
                confirmDialog.show();
            }


            @Override
            public void onPay(OrderTotal orderTotal) {
                // The parameter shadows the field, so the field is set through
                // OrderWithSignView.this.
                OrderWithSignView.this.orderTotal = orderTotal;
                payDialog = new OrderPayDialog(getContext());
                // The amount is total_money_actual + tax_amount + express_fee. For 100, 6 and 10
                // the dialog shows 116.
                payDialog.setAmount(orderTotal.getTotal_money_actual()+orderTotal.getTax_amount()+orderTotal.getExpress_fee());
                payDialog.setExpireTime(orderTotal.getCreate_time());
                JsonObject jsonObject = new JsonObject();
                // The body is {"originalId": id} plus addressInfo. Type 1 sends it as a deposit
                // payment and type 2 as a balance payment. Type 0 sends it after a password
                // through payWithPassword. Type 3 opens the payment steps screen instead.
                jsonObject.addProperty("originalId",orderTotal.getId());
                payDialog.setPayListener(
                        (type, addressInfo) -> {
                            jsonObject.add("addressInfo",addressInfo);
                            if (type == 1) {
                                presenter.payDeposit(jsonObject);
                            } else if (type == 2) {
                                presenter.payBalance(jsonObject);
                            } else if (type == 0) {
                                orderId = orderTotal.getId();
                                payDialog.dismiss();
                                passwordDialog = new InputPasswordDialog(getContext());
                                passwordDialog.setOnPasswordInputListener(password -> {
                                    payWithPassword(password,jsonObject);
                                });
                                passwordDialog.show();
                            } else if(type == 3){
                                payDialog.dismiss();
                                OrderInfo orderInfo = new OrderInfo();
                                // Passes the kept OrderTotal to PaymentStepsActivity, wrapped in
                                // an OrderInfo of type 1.
                                orderInfo.setOrderTotal(OrderWithSignView.this.orderTotal);
                                orderInfo.setType(1);

                                IntentHelper intentHelper = IntentHelper.from(getContext());
                                intentHelper.put2(orderInfo);
                                intentHelper.setTargetActivity(PaymentStepsActivity.class);
                                intentHelper.start();
                            }
                        });
                payDialog.show();
            }

            @Override
            public void onSignOrder(OrderTotal orderTotals) {
                // Kept so the signOrderSuccessWithList event can open the success screen with this
                // order.
                orderTotal = orderTotals;
                SignOrderDialog signOrderDialog = new SignOrderDialog(getContext());
                signOrderDialog.setOrderTotal(orderTotal);
                signOrderDialog.setOrderType(SignOrderDialog.TYPE_SINGLE);
                signOrderDialog.setOnSubmitListener(myParams -> {
                    signParams = myParams;
                    // signParams is assigned the dialog's own object, so originalId is added to
                    // myParams itself, not to a copy.
                    signParams.addProperty("originalId",orderTotal.getId());
                    signOrderDialog.dismiss();
                    //刷脸
                    uploadMetaInfo();
                });
                signOrderDialog.show();
            }


            @Override
            public void onOrderStatusChanged(int status, long orderId) {
                presenter.handleOrderAction(status, orderId);
            }
        });

    }

    /**
     * Clears every tab's selected flag, marks the tab at position, redraws the whole tab list and
     * scrolls it toward the center. The selection lives as data on Tab, so notifyDataSetChanged is
     * needed for it to show.
     */
    public void selectTab(int position) {
        for (Tab tab : tabAdapter.getData()) {
            tab.setSelected(false);
        }
        tabAdapter.getItem(position).setSelected(true);
        tabAdapter.notifyDataSetChanged();
        scrollTabTo(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent){
        // Tags are compared with equals on getTag(), so every event must carry a non-null tag.
        // Tags not listed here are ignored.
        if(messageEvent.getTag().equals("refresh")){
            // Resets to the first tab's filters and selection and reloads page 1, but does not
            // refresh the counts.
            orderStatus = -1;
            showChildOrders = false;
            rcv_order.setVisibility(View.VISIBLE);
            rcv_order_child.setVisibility(View.GONE);
            selectTab(0);
            loadOrders(false);
        }else if(messageEvent.getTag().equals("signOrderSuccessWithList")){
            presenter.refreshCount();
            //加载订单列表
            loadOrders(false);
            IntentHelper intentHelper = IntentHelper.from(getContext());
            // Uses orderTotal as last set by a pay, sign-pay or sign action.
            intentHelper.put2(orderTotal);
            intentHelper.setTargetActivity(SignOrderSuccessActivity.class);
            intentHelper.start();
        }else if(messageEvent.getTag().equals("publicPaymentWithOrderList") || messageEvent.getTag().equals("deleteOrderSuccess")
                || messageEvent.getTag().equals("makeInvoiceSuccess")){
            presenter.refreshCount();
            loadOrders(false);
        }else if(messageEvent.getTag().equals("signOrderPaySuccessWithOrderList")){
            presenter.refreshCount();
            //加载订单列表
            loadOrders(false);
            IntentHelper intentHelper = IntentHelper.from(getContext());
            // payMoney comes from the last onSignOrderPay and is boxed as a Double for put2.
            intentHelper.put2(Double.valueOf(payMoney));
            intentHelper.setTargetActivity(SignOrderPaySuccessActivity.class);
            intentHelper.start();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_order_with_sign;
    }


    public OrderSignContract getOrderView() {
        return this;
    }

    /**
     * Hashes the password with Md5Utils, encrypts the hash through AppUtils, and stores the result
     * as payPassword in the sign-pay body. The body is then sent to payWithPasswordDeposit. An
     * exception from either step shows a payment failure toast.
     */
    public void payWithPasswordSign(String passwords,JsonObject jsonObject){
        try {
            jsonObject.addProperty("payPassword", AppUtils.encryptPassword(Md5Utils.md5(passwords), getContext()));
            presenter.payWithPasswordDeposit(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }
    }

    /**
     * Same password handling as payWithPasswordSign, but for the ordinary pay body, sent through
     * submitPayment.
     */
    public void payWithPassword(String passwords,JsonObject jsonObject){
        try {
            jsonObject.addProperty("payPassword", AppUtils.encryptPassword(Md5Utils.md5(passwords), getContext()));
            presenter.submitPayment(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }
    }

    /**
     * Restarts paging at page 1 with 20 orders per page and the current filters. Only a cached
     * load clears the no-more-data flag, while load-more is enabled either way.
     */
    public void loadOrders(boolean isCache){
        currentPage = 1;
        if(isCache){
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadOrders(isCache,currentPage,20,orderStatus,showChildOrders);

    }
}
