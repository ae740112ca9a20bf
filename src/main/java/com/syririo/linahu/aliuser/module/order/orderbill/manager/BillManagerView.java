/*
 * Invoice management screen: a paged, pull-to-refresh list of bill orders the user ticks, with a
 * live count and total of the ticked orders and an invoice profile picked in HistoryBillActivity.
 * onViewsBound builds the toolbar, registers on the event bus, creates the disposable and adapter,
 * starts the first load and then wires the listeners. Pages of 20 come from the presenter, with
 * currentPage and totalPage deciding when load-more stops. Next packs the ticked order ids and
 * invoiceId into JSON for ConfirmBillActivity, and an invoicePaySuccess event reloads the list.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.manager;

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
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.BillOrder;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.order.bill.list.HistoryBillActivity;
import com.syririo.linahu.aliuser.module.order.orderbill.confirmbill.ConfirmBillActivity;
import com.syririo.linahu.aliuser.module.order.orderbill.list.InvoiceListActivity;
import com.syririo.linahu.aliuser.module.order.orderbill.manager.adapter.BillOrderAdapter;
import com.syririo.linahu.aliuser.module.order.orderdetail.OrderDetailActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.signorder.SignOrderDetailActivity;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class BillManagerView extends ActivityPresenter implements BillManagerMvpView {


    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_bill)
    RecyclerView rcv_bill;
    @BindView(R.id.llCheckAll)
    LinearLayout llCheckAll;
    @BindView(R.id.cbCheckAll)
    CheckBox cbCheckAll;
    @BindView(R.id.tvOrderCount)
    TextView tvOrderCount;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvInvoice)
    TextView tvInvoice;
    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * Receives every page request, both from loadOrders and from load-more.
     */
    private BillManagerPresenter presenter;

    protected BillManagerView() {
        super(null);
    }

    @Override
    public BaseView getView() {
        return asMvpView();
    }

    io.reactivex.disposables.CompositeDisposable disposable;
    BillOrderAdapter adapter;
    /**
     * Rebuilt from zero by updateTotal on each change and never adjusted incrementally.
     */
    double totalMoney;
    int totalPage;//账单总页数
    int currentPage;//账单当前页数
    /**
     * Zero means no invoice profile has been chosen yet; only onActivityResult sets it, and Next
     * refuses to continue while it is zero.
     */
    long invoiceId;

    public BillManagerMvpView asMvpView() {
        return this;
    }

    // Releases the subscriptions and unregisters from the event bus
    @Override
    public void onStart2() {
        super.onStart2();
        // The disposable and the bus registration both come from onViewsBound, so this must run
        // only after it.
        disposable.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns a new list in adapter order, empty when nothing is ticked, reading each bean's
     * isCheck field directly.
     */
    public List<BillOrder> getCheckedOrders() {
        List<BillOrder> checkedList = new ArrayList<>();
        for (BillOrder bill : adapter.getData()) {
            if (bill.isCheck) {
                checkedList.add(bill);
            }
        }
        return checkedList;
    }

    /**
     * Stops at the first unticked order; an empty list leaves all true, so the box shows checked
     * when there are no orders.
     */
    public void updateCheckAllState() {
        boolean all = true;
        for (BillOrder bill : adapter.getData()) {
            if (!bill.isCheck) {
                all = false;
                break;
            }
        }
        cbCheckAll.setChecked(all);
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolbar = ToolBarHelper.createToolBar(getRootView());
        toolbar.setTitle("发票管理");
        toolbar.setBackListener(v -> getContext().finish());
        toolbar.setTextWithListener("开票记录", v -> com.blankj.utilcode.util.ActivityUtils.startActivity(InvoiceListActivity.class));
        // Paired with onEvent below and with the unregister in onStart2.
        EventBus.getDefault().register(this);
        disposable = new io.reactivex.disposables.CompositeDisposable();
        adapter = new BillOrderAdapter();
        rcv_bill.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_bill.setAdapter(adapter);
        loadOrders(true);
        setListeners();
    }


    public void setListeners() {
        // Retry reloads as a first load, which also clears the no-more-data flag.
        multiple_status_view.setOnRetryClickListener(v -> loadOrders(true));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + currentPage);
            // currentPage is bumped before the request, so it names the page asked for: with
            // totalPage 3 and currentPage 1 this asks for page 2, and at currentPage 3 the test 3
            // > 3 fails and load-more is closed.
            if (totalPage > currentPage) {
                ++currentPage;
                presenter.requestBills(false, currentPage, 20);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Pull-to-refresh goes back to page 1 but, with isFirst false, does not clear an earlier
        // no-more-data flag.
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadOrders(false);
        });

        // Flips the bean's tick, redraws, then recomputes the check-all box and the totals from
        // the new state.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            BillOrder bill = (BillOrder) adapter.getItem(position);
            bill.setCheck(!bill.isCheck);
            adapter.notifyDataSetChanged();
            updateCheckAllState();
            updateTotal();
        });

        // The box is flipped first and its new value copied to every order, so all orders match it
        // and updateCheckAllState is not needed; for example, with 2 of 5 ticked and the box off,
        // one tap ticks all 5.
        llCheckAll.setOnClickListener(v -> {
            Log.e("cbCheckAll", cbCheckAll.isChecked() + "");
            cbCheckAll.setChecked(!cbCheckAll.isChecked());
            Log.e("cbCheckAll", cbCheckAll.isChecked() + "");
            for (BillOrder bill : adapter.getData()) {
                bill.setCheck(cbCheckAll.isChecked());
            }
            adapter.notifyDataSetChanged();
            updateTotal();
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_detail) {
                // orderPayType 0 opens OrderDetailActivity with the order id; any other value
                // opens SignOrderDetailActivity with the original order id.
                if (((BillOrder) adapter.getItem(position)).getOrderPayType() == 0) {
                    IntentHelper helper = IntentHelper.from(getContext());
                    helper.put(((BillOrder) adapter.getItem(position)).getId());
                    helper.setTargetActivity(OrderDetailActivity.class);
                    helper.start();
                } else {
                    IntentHelper helper = IntentHelper.from(getContext());
                    helper.put(((BillOrder) adapter.getItem(position)).getOriginalOrderId());
                    helper.setTargetActivity(SignOrderDetailActivity.class);
                    helper.start();
                }
            }
        });

        // Uses request code 98; onActivityResult tests the result code against 98, not this
        // request code.
        tvInvoice.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), HistoryBillActivity.class);
            getContext().startActivityForResult(intent, 98);
        });

        btnNext.setOnClickListener(v -> {
            // The checks run in order, so an empty selection is reported before a missing invoice
            // profile; the object passed on holds orderIds as an array of ids plus invoiceId.
            List<BillOrder> checkedList = getCheckedOrders();
            if (checkedList.size() == 0) {
                ToastUtils.showShort("请选择需要开票的订单");
            } else if (invoiceId == 0) {
                ToastUtils.showShort("请选择开票信息");
            } else {
                JsonArray idsArray = new JsonArray();
                for (BillOrder b : checkedList) {
                    idsArray.add(b.getId());
                }
                JsonObject object = new JsonObject();
                object.add("orderIds", idsArray);
                object.addProperty("invoiceId", invoiceId);
                IntentHelper helper = IntentHelper.from(getContext());
                helper.put(object);
                helper.setTargetActivity(ConfirmBillActivity.class);
                helper.start();


            }
        });

    }


    /**
     * Sums billMoney over the ticked orders and counts them: ticked orders of 12.5 and 7.5 give
     * 20.0, shown through AppUtils.formatTwoDecimals after the sign, and a count of 2.
     */
    public void updateTotal() {
        totalMoney = 0;
        int count = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            BillOrder b = (BillOrder) adapter.getData().get(i);
            if (((BillOrder) adapter.getData().get(i)).isCheck()) {
                totalMoney += b.getBillMoney();
                ++count;
            }
        }
        tvTotalMoney.setText("￥" + AppUtils.formatTwoDecimals((totalMoney)));
        tvOrderCount.setText(count + "");
    }

    /**
     * Runs on the main thread; only the message invoicePaySuccess triggers a reload, done as a
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("invoicePaySuccess")) {
            loadOrders(false);
        }
    }


    /**
     * Always restarts at page 1 with the same page size of 20 that load-more uses; only a first
     * load clears the no-more-data flag, while load-more is re-enabled either way.
     */
    public void loadOrders(boolean isFirst) {
        currentPage = 1;
        if (isFirst) {
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.requestBills(isFirst, currentPage, 20);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("======in onActivityResult========");
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 98 is handled: type 0 gives the plain-invoice label and any other value
        // the special one, the text becomes label-coName, and id becomes invoiceId; other results
        // keep the earlier choice.
        if (resultCode == 98) {
            Bundle mBundle = data.getExtras();
            String invoiceType = mBundle.getInt("type") == 0 ? "纸质增值税普通发票" : "纸质增值税专用发票";
            String coName = mBundle.getString("coName");
            invoiceId = mBundle.getLong("id");
            tvInvoice.setText(invoiceType + "-" + coName);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_manager;
    }
}
