/*
 * Runs the appeal order screen. It reads the appeal id from the launching intent, lists that
 * appeal's bills in a paged, pull-to-refresh RecyclerView, and offers a pay bar for the
 * outstanding total. The presenter calls back into the AppealOrderMvpView methods here. The fields
 * page and totalPage, shared by loadData, the load-more listener and showBills, decide whether
 * results replace or extend the list. The pay button's dialog routes one JSON body to an Alipay,
 * WeChat or password-checked balance request.
 */
package com.syririo.linahu.aliuser.module.order.appealed.order;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.alipay.AliPayTask;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.BillAccount;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.module.order.sign.SignOrderPaySuccessActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.signorder.SignOrderDetailActivity;
import com.syririo.linahu.aliuser.module.pay.dialog.InputPasswordDialog;
import com.syririo.linahu.aliuser.module.pay.dialog.OrderPayDialog;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay.BillAcountWithUnPayAdapter;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.WeChatPayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppealOrderView extends ActivityPresenter implements AppealOrderMvpView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.tv_total_payment)
    TextView tvTotalPayment;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    private AppealOrderPresenter presenter;
    BillAcountWithUnPayAdapter adapter;
    /**
     * page is the last page requested: loadData resets it to 1 and load-more raises it. totalPage
     * is refreshed from each response.
     */
    int page = 1;
    long appealId;

    /**
     * Latest total owed as reported by the server, reused as the amount in the pay dialog.
     */
    private double totalPayment;
    CompositeDisposable disposables;
    int totalPage;

    public AppealOrderView(Activity context, AppealOrderPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    private void updateStatusView() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setBackListener(v -> {
            this.getContext().finish();
        });
        toolBar.setTitle("申诉订单列表");
        // The CompositeDisposable must exist before loadData runs, because the presenter hands
        // back its subscription through addDisposable within the same call.
        disposables = new CompositeDisposable();
        appealId = IntentHelper.from(getContext()).get(Long.class);
        adapter = new BillAcountWithUnPayAdapter();
        // The shared bill adapter hides its check boxes here: the appeal is paid as a whole.
        adapter.setHideCheckBox(true);
        rcvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvOrder.setAdapter(adapter);
        // The first load shows the full-screen loading state. Listeners are bound after the
        // adapter exists, because one of them is set on it.
        loadData(true);
        bindListeners();
    }

    @Override
    public BaseView getView() {
        return getAppealOrderView();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Disposes every subscription gathered through addDisposable and unregisters this object
        // from the default EventBus.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }


    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(view -> {
            loadData(true);
        });
        // Load-more requests another page only while totalPage is above page. With totalPage 3: at
        // page 1 it requests 2, at page 2 it requests 3, and at page 3 the layout is told there is
        // no more data. page is raised before the request, so showBills sees the new number and
        // appends.
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            if (totalPage > page) {
                page = page + 1;
                presenter.loadOrders(false, page, 20, appealId);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadData(false);
        });
        // A new pay dialog is built on each press and preset with the current total and appeal id.
        // The body starts with appealId and type 2. The pay listener adds the chosen addressInfo,
        // replacing any earlier one, then routes by payWay: 1 to Alipay, 2 to WeChat, 0 to a
        // password dialog for balance payment.
        btnSubmit.setOnClickListener(view -> {
            payDialog = new OrderPayDialog(getContext());
            payDialog.setTimerVisible(false);
            payDialog.setHasInterest(true);
            payDialog.setReservedFlag(true);
            JsonObject jsonObject = new JsonObject();
            payDialog.setAmount(totalPayment);
            payDialog.setPrepayOrderId(appealId);
            payDialog.setUseAltRequest(true);
            jsonObject.addProperty("appealId", appealId);
            jsonObject.addProperty("type", 2);
            payDialog.setPayListener((payWay, addressInfo) -> {
                jsonObject.add("addressInfo", addressInfo);
                if (payWay == 1) {
                    presenter.payByAlipay(jsonObject);
                } else if (payWay == 2) {
                    presenter.payByWeChat(jsonObject);
                } else if (payWay == 0) {
                    // For balance payment the pay dialog closes before the password dialog opens;
                    // showPaySuccess and clearPasswordInput later act on that password dialog.
                    payDialog.dismiss();
                    passwordDialog = new InputPasswordDialog(getContext());
                    passwordDialog.setOnPasswordInputListener(password -> {
                        payWithPassword(password, jsonObject);
                    });
                    passwordDialog.show();
                }
            });
            payDialog.show();
        });
        // Tapping tv_more on a bill opens its sign order detail, passing the bill's original order
        // id as a long.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_more:
                    IntentHelper intentHelper = IntentHelper.from(getContext());
                    intentHelper.put((long) adapter.getItem(position).getOriginal_order_id());
                    intentHelper.setTargetActivity(SignOrderDetailActivity.class);
                    intentHelper.start();
                    break;
            }
        });
    }

    @Override
    public void hideProgressDialog() {
        getContext().hideLoadingDialog();
    }

    @Override
    public void showProgressDialog() {
        getContext().showLoadingDialog();
    }

    @Override
    public void finishRefreshing() {
        // Both are stopped because the failed request may have come from either a refresh or a
        // load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    OrderPayDialog payDialog;
    InputPasswordDialog passwordDialog;

    @Override
    public void clearPasswordInput() {
        // In the shown flow passwordDialog exists by now, because payByBalance is only reached
        // from that dialog's listener.
        passwordDialog.clearPassword();
    }


    @Override
    public void showNoNetwork() {
        // The presenter's showNoNetwork maps to the status view's error layout, and showError
        // below maps to its no-network layout.
        multiple_status_view.showError();
    }

    @Override
    public void setTotalPayment(double totalPayment) {
        this.totalPayment = totalPayment;
        // 有待付金额时才显示底部付款栏
        clBottom.setVisibility(totalPayment > 0 ? View.VISIBLE : View.GONE);
        tvTotalPayment.setText("¥" + AppUtils.formatTwoDecimals(totalPayment));
    }

    @Override
    public void showError() {
        multiple_status_view.showNoNetwork();
    }

    public void payWithPassword(String password, JsonObject jsonObject) {
        // The password is MD5-hashed, then encrypted by AppUtils, before going into the body as
        // payPassword. If either step throws, a payment-failed toast appears and no request is
        // sent.
        try {
            String md5Password = Md5Utils.md5(password);
            String encryptPassword = AppUtils.encryptPassword(md5Password, getContext());
            jsonObject.addProperty("payPassword", encryptPassword);
            presenter.payByBalance(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }
    }

    @Override
    public void showAliPayResult(SingOrderAliPayResult result) {
        result.getMoney();
        // Closes the pay dialog, then starts the Alipay task with the result string and the value
        // 13, the same value the WeChat path sets as type.
        payDialog.dismiss();
        AliPayTask task = new AliPayTask(13, getContext(), result.getResult());
        task.pay();
    }

    @Override
    public void showWeChatPayResult(WeChatPay result) {
        result.getMoney();
        result.setType(13);
        payDialog.dismiss();
        WeChatPayHelper.pay(getContext(), result);
    }

    @Override
    public void showPaySuccess(double money) {
        // Closes the password dialog, reloads from page 1 so the bills and total refresh, and
        // opens the success screen with the paid amount.
        passwordDialog.dismiss();
        loadData(false);
        IntentHelper intentHelper = IntentHelper.from(getContext());
        intentHelper.put(money);
        intentHelper.setTargetActivity(SignOrderPaySuccessActivity.class);
        intentHelper.start();
    }

    public void loadData(boolean showLoading) {
        // Resets paging: page goes back to 1 so showBills replaces the list, and load-more is
        // re-enabled with its no-more-data flag cleared.
        page = 1;
        refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.loadOrders(showLoading, page, 20, appealId);
    }

    @Override
    public void showBills(List<BillAccount> bills) {
        if (page == 1)
            adapter.replaceData(bills);
        else adapter.addData(bills);
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appeal_order;
    }

    public AppealOrderMvpView getAppealOrderView() {
        return this;
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

}
