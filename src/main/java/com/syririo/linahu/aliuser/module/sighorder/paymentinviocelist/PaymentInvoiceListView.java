/*
 * Runs the invoice-record list. It reads the record id from the launching intent, loads page 1 of
 * 20, and appends further pages on load-more until the server's total page count is reached. A
 * row's detail button opens BillDetailNewActivity. The page field is shared by the listeners,
 * showInvoices and the failure path, which steps it back after a failed load-more. The presenter
 * reports through PaymentInvoiceListViewContract and hands its subscriptions to the
 * CompositeDisposable that onStart2 disposes.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentinviocelist;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.BillDetailNew;
import com.syririo.linahu.aliuser.module.order.orderbill.detail.BillDetailNewActivity;
import com.syririo.linahu.aliuser.module.order.orderbill.list.adapter.InvoiceAdapter;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PaymentInvoiceListView extends ActivityPresenter implements PaymentInvoiceListViewContract {
    CompositeDisposable disposables;

    /**
     * 1-based number of the page last requested.
     */
    int page = 1;

    long recordId;
    /**
     * Stays zero until the first response arrives, so an early load-more ends with no more data.
     */
    int totalPage;
    private PaymentInvoiceListPresenter presenter;

    @BindView(R.id.rcv_bill)
    RecyclerView rcv_bill;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    InvoiceAdapter adapter;

    public PaymentInvoiceListView(Activity context, PaymentInvoiceListPresenter presenter) {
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
        toolBar.setTitle("开票记录");
        toolBar.setBackListener(v -> getContext().finish());

        // Must exist before refreshData, because the first request binds its subscription here.
        disposables = new CompositeDisposable();

        recordId = IntentHelper.from(getContext()).get(Long.class);
        adapter = new InvoiceAdapter();
        // Without a layout manager a RecyclerView lays out no rows, so a vertical linear one is
        // set in code.
        rcv_bill.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_bill.setAdapter(adapter);
        refreshData(true);
        initListeners();
    }

    @Override
    public BaseView getView() {
        return asViewContract();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        disposables.dispose();
    }

    public void initListeners() {
        multiple_status_view.setOnRetryClickListener(view -> refreshData(true));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            // For example, with totalPage 2 and page 1, a pull requests page 2; the next pull
            // finds 2 > 2 false and ends with no more data.
            if (totalPage > page) {
                page++;
                presenter.requestInvoices(false, page, 20, recordId);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        });
        refresh_layout.setOnRefreshListener(refreshLayout -> refreshData(false));
        // Only the rtv_detail child reacts. The lambda's adapter parameter shadows the field,
        // which is why the body uses this.adapter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rtv_detail) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                // The tapped item's id goes into the intent that starts the detail screen.
                intentHelper.put2(this.adapter.getItem(position).getId());
                intentHelper.setTargetActivity(BillDetailNewActivity.class);
                intentHelper.start();
            }
        });
    }

    @Override
    public void showNoNetwork() {
        finishFailedRequest();
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showError() {
        finishFailedRequest();
        multiple_status_view.showError();
    }

    /**
     * Stops both indicators and undoes a failed load-more's increment. For example, if page 2
     * fails, page returns to 1 and the next pull asks for page 2 again. Page 1 is never lowered.
     */
    private void finishFailedRequest() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        if (page > 1) {
            page--;
        }
    }

    public void refreshData(boolean showLoading) {
        page = 1;
        // Only a full reload clears the no-more-data flag.
        if (showLoading) {
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);

        presenter.requestInvoices(showLoading, page, 20, recordId);
    }

    @Override
    public void showInvoices(List<BillDetailNew> data) {
        // page still holds the number just requested, so page 1 replaces the rows and later pages
        // append.
        if (page == 1) {
            adapter.replaceData(data);
        } else {
            adapter.addData(data);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void bindDisposable(Disposable disposable) {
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
    public int getLayoutId() {
        return R.layout.activity_payment_invoice_list;
    }

    public PaymentInvoiceListViewContract asViewContract() {
        return this;
    }
}
