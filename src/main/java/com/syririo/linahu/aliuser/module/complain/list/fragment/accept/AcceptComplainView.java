/*
 * Renders the received-complaint list in a RecyclerView inside a refresh layout and a multi-state
 * status view. onViewsBound creates the adapter, starts the first page load and attaches the
 * retry, refresh and load-more listeners. Paging state lives in currentPage and totalPage. Page 1
 * replaces the adapter data, and later pages are appended. Every request asks the presenter for 20
 * rows with status 0.
 */
package com.syririo.linahu.aliuser.module.complain.list.fragment.accept;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.Complain;
import com.syririo.linahu.aliuser.module.complain.list.fragment.accept.adapter.AcceptComplainAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AcceptComplainView extends FragmentPresenter implements AcceptComplainMvpView {

    AcceptComplainPresenter presenter;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_complain)
    RecyclerView rcv_complain;
    AcceptComplainAdapter adapter;
    /**
     * Starts at 1 and is reset to 1 by loadData; load-more increments it before requesting, so
     * showComplains sees the page being fetched.
     */
    int currentPage = 1;
    /**
     * Set by the presenter from each response; load-more stops once currentPage reaches it.
     */
    int totalPage;
    CompositeDisposable disposables;

    public AcceptComplainView(Context context, AcceptComplainPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }


    /**
     * Called after each delivery: zero rows shows the empty state, any rows show the content.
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
        // Created here, before loadData, because the presenter registers its observer through
        // addDisposable during that call.
        disposables = new CompositeDisposable();

        adapter = new AcceptComplainAdapter();

        rcv_complain.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_complain.setAdapter(adapter);

        loadData(true);
        bindListeners();
    }

    @Override
    public BaseView getView() {
        return asView();
    }

    @Override
    public void onStart() {
        super.onStart();
        disposables.dispose();
    }

    /**
     * 绑定监听事件
     */
    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnLoadMoreListener(refreshlayout -> {
            Log.e("totalPage=", totalPage + "----" + currentPage);
            // For example, with totalPage 3 and currentPage 1, this requests page 2; once
            // currentPage is 3, it marks no more data instead.
            if (totalPage > currentPage) {
                currentPage++;
                presenter.requestComplains(false, currentPage,20,0);
            } else {
                refreshlayout.finishLoadMoreWithNoMoreData();//没有更多
            }

        });
        refresh_layout.setOnRefreshListener(refreshlayout -> {
            loadData(false);
        });
    }

    @Override
    public void showEmpty() {
        // Used for presenter error code 1002; this switches the status view to its no-network
        // layout.
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void finishRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }


    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    public void loadData(boolean isLoadingShowing) {
        // Every full reload restarts at page 1, so showComplains replaces the list rather than
        // appending.
        currentPage = 1;
        // Only the visible-loading path clears the no-more-data flag; pull-to-refresh passes false
        // and leaves the flag as it was.
        if (isLoadingShowing)
            refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.requestComplains(isLoadingShowing, currentPage,20,0);
    }

    @Override
    public void showComplains(List<Complain> allComplains) {
        // currentPage 1 means a fresh load, so the old rows are dropped; any higher page is
        // appended after the existing rows.
        if (currentPage == 1) {
            adapter.setNewData(allComplains);
        } else {
            adapter.addData(allComplains);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }




    @Override
    public void addDisposable(Disposable disposable) {
        // Collects presenter subscriptions so they can be disposed together.
        this.disposables.add(disposable);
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
        return R.layout.view_fragment_accept_complain;
    }

    public AcceptComplainMvpView asView(){
        return this;
    }
}
