/*
 * Drives the payment order list UI: it reads the query parameters from the launching intent,
 * configures the adapter and asks the presenter for page 1. Paging is tracked here in page and
 * totalPage; the presenter fills totalPage before calling showList, and showList uses page to
 * choose between replacing and appending rows. Pull-to-refresh and retry restart at page 1,
 * load-more advances one page, and a failed request steps the counter back. Tapping a row opens
 * the order's detail screen.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentorderlist;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.PaymentOrderList;
import com.syririo.linahu.aliuser.module.order.totaldetail.signorder.SignOrderDetailActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PaymentOrderListView extends ActivityPresenter implements PaymentOrderListViewContract {

    /**
     * Intent payload holding isInvoice, isAdvanceInvoice, from, recordId and originalOrderIds;
     * every request rereads it.
     */
    private JsonObject gson;
    private PaymentOrderListPresenter presenter;
    @BindView(R.id.rcv_payment_order_list)
    RecyclerView rcvPaymentOrderList;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    PaymentOrderListAdapter adapter;

    private CompositeDisposable disposable;

    /**
     * Page last requested, 1-based.
     */
    int page = 1;
    /**
     * Page count from the latest response; it stays 0 until the first success, so load-more then
     * reports no more data.
     */
    int totalPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_order_list;
    }

    public PaymentOrderListView(Activity context,PaymentOrderListPresenter presenter) {
        super(context);
        this.presenter=presenter;
    }

    /**
     * Runs after each successful load, so an empty page 1 switches to the empty layout.
     */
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
        toolBar.setTitle("订单明细");
        toolBar.setBackListener( v-> getContext().finish());

        // Created before the first fetch because the presenter registers its observer here.
        disposable = new CompositeDisposable();
        gson= IntentHelper.from(getContext()).get(JsonObject.class);
        adapter=new PaymentOrderListAdapter();
        // The adapter flags must be set before rows bind, since convert reads them for every row.
        adapter.setInvoiceFlag(gson.get("isInvoice").getAsInt());
        adapter.setMode(gson.get("isAdvanceInvoice").getAsInt());
        rcvPaymentOrderList.setAdapter(adapter);
        loadData(true);
        bindListeners();
    }

    @Override
    public BaseView getView() {
        return asContract();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels requests still in flight so their callbacks never touch this destroyed
        // view.
        disposable.dispose();
    }

    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        // the casts pick the load-more and the refresh overload of the listener setter
        refresh_layout.setOnLoadMoreListener(refresh -> {
            Log.e("totalPage=",totalPage+"----"+page);
            // Example: totalPage 3 and page 2 fetches page 3; at page 3 the layout is told there
            // is no more data.
            if (totalPage > page) {
                page++;
                presenter.fetchList(false,page, 20, gson.get("from").getAsInt(),gson.get("recordId").getAsLong(),gson.getAsJsonArray("originalOrderIds"));
            }else {
                refresh.finishLoadMoreWithNoMoreData();
            }
        });
        refresh_layout.setOnRefreshListener(refresh -> loadData(false));

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.putExtra(adapter.getItem(position).getOriginalOrderId());
            intentHelper.setTargetActivity(SignOrderDetailActivity.class);
            intentHelper.start();
        });
    }

    @Override
    public void showEmpty() {
        // The presenter calls this for its empty-result code, and it shows the no-network layout.
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void finishRefresh() {
        // Undoes a load-more increment: a failed page 3 drops back to 2, so the next load-more
        // asks for page 3 again; page 1 is never reduced.
        if (page > 1) page--;
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    public PaymentOrderListViewContract asContract() {
        return this;
    }

    public void loadData(boolean showProgress) {
        // Resetting to 1 makes showList replace the rows instead of appending them.
        page=1;
        if (showProgress)
            refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.fetchList(showProgress,page, 20, gson.get("from").getAsInt(),gson.get("recordId").getAsLong(),gson.getAsJsonArray("originalOrderIds"));
    }

    @Override
    public void showList(List<PaymentOrderList> list) {
        // Page 1 replaces the list, later pages append.
        if (page==1)
        adapter.replaceData(list);
        else
            adapter.addData(list);
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void addDisposable(Disposable disposable1) {
        disposable.add(disposable1);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage=totalPage;
    }
}
