/*
 * Drives the payment-image list screen. It reads the record id from the launching intent, loads
 * page 1, and appends further pages of 20 on load-more until the server's total page count is
 * reached. The presenter calls back through PaymentImageViewContract. The shared page field
 * decides whether a result replaces or extends the adapter's data. Subscriptions from the
 * presenter collect in a CompositeDisposable, which onStart2 disposes.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentimage;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.PaymentImage;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PaymentImageView extends ActivityPresenter implements PaymentImageViewContract {
    private CompositeDisposable disposables;
    @BindView(R.id.rcv_payment_image)
    RecyclerView rcvPaymentImage;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    private PaymentImagePresenter presenter;

    long recordId;
    /**
     * 1-based number of the page last requested. refreshData resets it, load-more increments it
     * before requesting, and showPayments reads it.
     */
    int page = 1;
    /**
     * Stays zero until the first response arrives, so a load-more before then ends with no more
     * data.
     */
    int totalPage;
    PaymentImageAdapter adapter;

    public PaymentImageView(Activity context, PaymentImagePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    private void updateStatusView() {
        // Runs after every delivered page, so an empty first page shows the empty state instead of
        // a blank list.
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
        toolBar.setTitle("付款凭证");
        toolBar.setBackListener(v -> getContext().finish());

        // Must exist before refreshData, because the first request binds its subscription here.
        disposables = new CompositeDisposable();

        recordId = IntentHelper.from(getContext()).get(Long.class);
        adapter = new PaymentImageAdapter();

        rcvPaymentImage.setAdapter(adapter);

        // Passing true switches the status view to loading and clears any earlier no-more-data
        // flag.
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
            // For example, with totalPage 3 and page 1, pulls request page 2 and then 3; at page 3
            // the next pull ends with no more data.
            if (totalPage > page) {
                page++;
                presenter.requestPayments(false, page, 20, recordId);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        });
        // Pull-to-refresh passes false, so the list stays on screen instead of the loading view.
        refresh_layout.setOnRefreshListener(refreshLayout -> refreshData(false));

    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    public void refreshData(boolean showLoading) {
        page = 1;
        if (showLoading) {
            // Only a full reload clears the no-more-data flag; pull-to-refresh leaves it as it
            // was.
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.requestPayments(showLoading, page, 20, recordId);
    }

    @Override
    public void showPayments(List<PaymentImage> payments) {
        // page still holds the number just requested, so page 1 replaces the list and any later
        // page appends.
        if (page == 1) {
            adapter.replaceData(payments);
        } else {
            adapter.addData(payments);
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
        return R.layout.activity_payment_image;
    }

    public PaymentImageViewContract asViewContract() {
        return this;
    }
}
