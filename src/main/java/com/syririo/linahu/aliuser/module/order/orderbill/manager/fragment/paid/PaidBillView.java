/*
 * Paid-bill screen: it lists the user's bill orders in a paged, pull-to-refresh RecyclerView, lets
 * the user check orders and see their count and summed amount, and collects the chosen invoice
 * info before moving on to ConfirmBillActivity. onViewsBound sets everything up and asks the
 * presenter for the first page and the saved invoice; the presenter calls back into the
 * PaidBillContractView methods here. pageIndex is shared between the paging listeners and
 * showBills, which replaces the list on page 1 and appends on later pages. invoiceId is filled
 * either by showInvoice or by the invoice picker's result, and it must be non-zero to continue.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.manager.fragment.paid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.BillModel;
import com.syririo.linahu.aliuser.bean.BillOrder;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.order.bill.list.HistoryBillActivity;
import com.syririo.linahu.aliuser.module.order.orderbill.confirmbill.ConfirmBillActivity;
import com.syririo.linahu.aliuser.module.order.orderbill.manager.adapter.BillOrderAdapter;
import com.syririo.linahu.aliuser.module.order.orderdetail.OrderDetailActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.signorder.SignOrderDetailActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaidBillView extends FragmentPresenter implements PaidBillContractView {


    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_bill)
    RecyclerView rcv_bill;
    BillOrderAdapter billAdapter;
    /**
     * The 1-based page most recently requested; loadBills resets it to 1 and load-more
     * pre-increments it.
     */
    int pageIndex = 1;

    @BindView(R.id.ll_check_all)
    LinearLayout llCheckAll;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    /**
     * Sum of getBillMoney over the checked orders, recomputed from zero by refreshTotal.
     */
    double totalMoney;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Id of the selected invoice info; 0 means none has been chosen, and the next button then
     * stops.
     */
    long invoiceId;
    /**
     * Total page count from the last bills response; load-more compares it with pageIndex.
     */
    int totalPage;
    /**
     * Collects each request's observer through addDisposable; it is created in onViewsBound before
     * the first load.
     */
    CompositeDisposable disposable;
    private PaidBillPresenter presenter;


    public PaidBillView(Context context, PaidBillPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Shows the empty screen when the adapter holds no orders after a load, and the content
     * otherwise.
     */
    private void updateStatusView() {
        if (billAdapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        BaseActivitySimple baseactivitysimple = (BaseActivitySimple) getContext();
        EventBus.getDefault().register(this);
        // Has to exist before loadBills below, because the presenter immediately passes its
        // observer to addDisposable.
        disposable = new CompositeDisposable();
        // The adapter is created before bindListeners, which attaches click listeners to it.
        billAdapter = new BillOrderAdapter();
        rcv_bill.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_bill.setAdapter(billAdapter);
        // Loads the first page with the loading state; the invoice info is fetched without it
        // alongside.
        loadBills(true);
        presenter.loadInvoice(false);
        bindListeners();
    }

    @Override
    public PaidBillContractView getView() {
        return this;
    }


    @Override
    public void onStart() {
        super.onStart();
        disposable.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns a new list of the orders whose isCheck flag is set, in adapter order; the list is
     * empty when none are checked.
     */
    public List<BillOrder> getCheckedOrders() {
        List<BillOrder> list = new ArrayList<>();
        List<BillOrder> data = billAdapter.getData();
        for (BillOrder order : data) {
            if (order.isCheck) {
                list.add(order);
            }
        }
        return list;
    }

    /**
     * Checks the select-all box only if every loaded order is checked; with no orders loaded the
     * loop never clears the flag, so the box ends up checked.
     */
    public void updateCheckAllState() {
        boolean isCheckAll = true;
        for (BillOrder billOrder : billAdapter.getData()) {
            if (!billOrder.isCheck) {
                isCheckAll = false;
                break;
            }
        }
        cbCheckAll.setChecked(isCheckAll);
    }

    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener((view) -> {
            loadBills(true);
        });

        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + pageIndex);
            // Example: with totalPage 3 and pageIndex 1, pageIndex becomes 2 and page 2 is
            // requested before the reply, so showBills appends it; once pageIndex reaches 3 the
            // layout is told there is no more data.
            if (totalPage > pageIndex) {
                presenter.loadBills(false, ++pageIndex, 20);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadBills(false);
        });

        // Tapping an order flips its flag and redraws the list, then syncs the select-all box and
        // the totals.
        billAdapter.setOnItemClickListener((adapter, view, position) -> {
            BillOrder order = billAdapter.getItem(position);
            order.setCheck(!order.isCheck);
            billAdapter.notifyDataSetChanged();
            updateCheckAllState();
            refreshTotal();
        });


        // A click on the row toggles the checkbox itself, then copies its new state onto every
        // loaded order.
        llCheckAll.setOnClickListener((view) -> {
            Log.e("cbCheckAll", cbCheckAll.isChecked() + "");
            cbCheckAll.setChecked(!cbCheckAll.isChecked());
            Log.e("cbCheckAll", cbCheckAll.isChecked() + "");
            for (BillOrder billOrder : billAdapter.getData()) {
                billOrder.setCheck(cbCheckAll.isChecked());
            }
            billAdapter.notifyDataSetChanged();
            refreshTotal();
        });

        // Only the detail child opens a page: pay type 0 opens OrderDetailActivity with the order
        // id, and any other type opens SignOrderDetailActivity with the original order id.
        billAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_detail) {
                if (billAdapter.getItem(position).getOrderPayType() == 0) {
                    IntentHelper intentHelper = IntentHelper.from(getContext());
                    intentHelper.put2(billAdapter.getItem(position).getId());
                    intentHelper.setTargetActivity(OrderDetailActivity.class);
                    intentHelper.start();
                } else {
                    IntentHelper intentHelper = IntentHelper.from(getContext());
                    intentHelper.put2(billAdapter.getItem(position).getOriginalOrderId());
                    intentHelper.setTargetActivity(SignOrderDetailActivity.class);
                    intentHelper.start();
                }
            }
        });

        tvInvoice.setOnClickListener((view) -> {

            Intent intent = new Intent(getContext(), HistoryBillActivity.class);

            // Uses request code 98; onActivityResult reads the picked invoice when the result code
            // is also 98.
            getFragment().startActivityForResult(intent, 98);
        });

        btnNext.setOnClickListener((view) -> {
            List<BillOrder> billOrderList = getCheckedOrders();
            // With no checked order, a toast asks the user to select orders and nothing else
            // happens.
            if (billOrderList.size() == 0) {
                ToastUtils.showShort("请选择需要开票的订单");

                return;
            }
            if (invoiceId == 0) {
                ToastUtils.showShort("请选择开票信息");

                return;
            } else {
                // Builds {"orderIds": [ids of checked orders], "invoiceId": invoiceId} and passes
                // it to ConfirmBillActivity.
                JsonArray orderIdArray = new JsonArray();
                for (BillOrder order : billOrderList) {
                    orderIdArray.add(order.getId());
                }

                JsonObject json = new JsonObject();
                json.add("orderIds", orderIdArray);
                json.addProperty("invoiceId", invoiceId);
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(json);
                intentHelper.setTargetActivity(ConfirmBillActivity.class);
                intentHelper.start();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill;
    }

    /**
     * Recounts from the adapter's data on every call, so it stays correct after toggles or list
     * replacement: two checked orders of 10.5 and 20 give a count of 2 and a total of 30.5,
     * formatted by AppUtils.formatTwoDecimals after the ￥ sign.
     */
    public void refreshTotal() {
        int orderCount = 0;
        totalMoney = 0;
        for (int i = 0; i < billAdapter.getData().size(); i++) {
            BillOrder billOrder = billAdapter.getData().get(i);
            if (billAdapter.getData().get(i).isCheck()) {
                totalMoney += billOrder.getBillMoney();
                orderCount++;
            }
        }
        tvTotalMoney.setText("￥" + AppUtils.formatTwoDecimals(totalMoney));
        tvOrderCount.setText(orderCount + "");
    }
    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }
    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("invoicePaySuccess")) {
            loadBills(false);
        }
    }


    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    /**
     * Always restarts at page 1 and re-enables load-more; only the loading-state variant also
     * clears the no-more-data state that load-more may have set.
     */
    public void loadBills(boolean showProgress) {
        pageIndex = 1;
        if (showProgress) {
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadBills(showProgress, pageIndex, 20);
    }
    @Override
    public void showError() {
        multiple_status_view.showError();
    }
    @Override
    public void showBills(List<BillOrder> orderList) {
        // pageIndex tells a first page, which replaces the list, apart from a load-more page,
        // which is appended.
        if (pageIndex == 1) {
            billAdapter.replaceData(orderList);
        } else {
            billAdapter.addData(orderList);
            // Unchecks select-all when a later page adds at least one order to the list.
            if (orderList.size() > 0) {
                cbCheckAll.setChecked(false);
            }
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void addDisposable(Disposable d) {
        disposable.add(d);
    }

    @Override
    public void showProgress() {
        multiple_status_view.showLoading();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void showInvoice(BillModel model) {
        // An id of 0 is treated as no saved invoice info: nothing is shown and invoiceId keeps its
        // value.
        if (model.getId() != 0) {
            invoiceId = model.getId();
            String billType = "";
            // Type 0 maps to the ordinary VAT paper invoice label and any other type to the
            // special VAT one; the label and the company name are joined with a dash.
            if (model.getType() == 0) {
                billType = "纸质增值税普通发票";
            } else {
                billType = "纸质增值税专用发票";
            }
            tvInvoice.setText(billType + "-" + model.getCo_name());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("======in onActivityResult========");
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code; the returned extras carry type, coName and id, and id
        // replaces invoiceId.
        if (resultCode == 98) {
            Bundle bundle = data.getExtras();

            int type = bundle.getInt("type");
            String coName = bundle.getString("coName");
            invoiceId = bundle.getLong("id");
            String billType = "";
            if (type == 0) {
                billType = "纸质增值税普通发票";
            } else {
                billType = "纸质增值税专用发票";
            }
            tvInvoice.setText(billType + "-" + coName);
        }
    }
}
