/*
 * Drives the paged invoice list. onViewsBound sets up the toolbar, the RecyclerView with
 * InvoiceAdapter, retry, pull-to-refresh and load-more, then loads page 1 through the presenter.
 * The presenter reports back through the contract methods, and showInvoices replaces the rows for
 * page 1 and appends them for any later page. The listeners and these callbacks share page and
 * totalPage. All request subscriptions go into one CompositeDisposable that is disposed in
 * onDestroy.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.list;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.BillDetailNew;
import com.syririo.linahu.aliuser.module.order.orderbill.detail.BillDetailNewActivity;
import com.syririo.linahu.aliuser.module.order.orderbill.list.adapter.InvoiceAdapter;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 开票记录分页列表，每页 20 条；行内“详情”打开发票详情
 */
public class InvoiceListView extends ActivityPresenter<InvoiceListContractView> implements InvoiceListContractView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_bill)
    RecyclerView rcv_bill;

    /**
     * Page last requested. Every refresh resets it to 1, only load-more increments it, and
     * showInvoices reads it to choose between replacing and appending rows.
     */
    int page = 1;
    /**
     * Last total page count from the server; it stays 0 until the first response, so a load-more
     * before then ends with no more data.
     */
    int totalPage;
    InvoiceAdapter adapter;
    CompositeDisposable disposables;
    private InvoiceListPresenter presenter;

    public InvoiceListView(Activity context, InvoiceListPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_record_list;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("开票记录");
        toolBar.setBackListener(v -> getContext().finish());
        // Created here rather than at declaration, so addDisposable only works after views are
        // bound.
        disposables = new CompositeDisposable();
        adapter = new InvoiceAdapter();
        rcv_bill.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_bill.setAdapter(adapter);
        multiple_status_view.setOnRetryClickListener(view -> refreshData(true));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // Loads the next page only while more remain; e.g. with totalPage 3, page 2 advances
            // to 3, and page 3 stops with no more data. The page size of 20 is the same as in
            // refreshData.
            if (totalPage > page) {
                page++;
                presenter.loadInvoices(false, page, 20);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> refreshData(false));
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.rtv_detail) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                // Passes the row's id to BillDetailNewActivity, which reads its id from the intent
                // as a Long.
                intentHelper.put2(adapter.getItem(position).getId());
                intentHelper.setTargetActivity(BillDetailNewActivity.class);
                intentHelper.start();
            }
        });
        // The first load shows the full loading state.
        refreshData(true);
    }

    @Override
    public InvoiceListContractView getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request added through addDisposable.
        disposables.dispose();
    }

    /**
     * The first load and retry pass true, and pull-to-refresh passes false. Only true clears the
     * no-more-data flag, while load-more is re-enabled on every call.
     */
    public void refreshData(boolean showLoading) {
        page = 1;
        if (showLoading) {
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadInvoices(showLoading, page, 20);
    }

    @Override
    public void showInvoices(List<BillDetailNew> data) {
        // Page 1 replaces all rows and any later page appends; e.g. after load-more moves page to
        // 2, its 20 rows go below the first 20.
        if (page == 1) {
            adapter.replaceData(data);
        } else {
            adapter.addData(data);
        }
        finishRefresh();
        // The empty state depends on the adapter's total count, not on this page's list, so an
        // empty later page still shows content.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public void finishRefresh() {
        // Ends both gestures, because one callback serves both refresh and load-more results.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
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
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }
}
