/*
 * Screen half of the sent-complaint list. It binds a status view, a RecyclerView and a
 * SmartRefreshLayout. onViewsBound creates the disposables and adapter, loads page 1 with the
 * loading state, then wires retry, refresh and load-more. The presenter reports back through
 * setTotalPage, showComplains, showError, showNoNetwork and finishRefreshing. currentPage and
 * totalPage are shared paging state: loadData resets to page 1, load more advances it, and
 * showComplains replaces the list on page 1 and appends otherwise.
 */
package com.syririo.linahu.aliuser.module.complain.list.fragment.send;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.Complain;
import com.syririo.linahu.aliuser.module.complain.list.fragment.send.adapter.SendComplainAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SendComplainView extends FragmentPresenter implements SendComplainContractView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcv_complain)
    RecyclerView rcv_complain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    SendComplainAdapter adapter;
    CompositeDisposable disposables;
    /**
     * Page most recently requested. showComplains reads it to choose between replacing and
     * appending.
     */
    int currentPage = 1;
    /**
     * Set from each response. It stays 0 until the first response, so an earlier load more
     * finishes with no more data.
     */
    int totalPage;
    SendComplainPresenter presenter;

    public SendComplainView(Context context, SendComplainPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_complain_send;
    }

    /**
     * Runs after data is applied. An empty first page, for example, leaves 0 items and shows the
     * empty state.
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
        // Disposables and adapter must exist before loadData, because requestComplains calls
        // addDisposable right after subscribing and showComplains writes into the adapter.
        disposables = new CompositeDisposable();
        adapter = new SendComplainAdapter();
        rcv_complain.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_complain.setAdapter(adapter);
        loadData(true);
        setListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        disposables.dispose();
    }

    @Override
    public SendComplainContractView getView() {
        return this;
    }

    public void setListeners() {
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        // Load more: asks for the next page only while pages remain; otherwise refreshLayout.finishLoadMoreWithNoMoreData()
        // is called instead of a request.
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + currentPage);
            if (totalPage > currentPage) {
                // The page advances before the request, so showComplains appends. With totalPage
                // 3, two load-mores fetch pages 2 and 3, and the third finishes with no more data.
                currentPage += 1;
                presenter.requestComplains(false, currentPage, 20, 1);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Pull-to-refresh reloads page 1 without the full-screen loading state.
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
    }


    @Override
    public void showNoNetwork() {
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

    /**
     * Full reload: resets to page 1 and calls setEnableLoadMore(true) before the request, then passes 20 and 1 to
     * the presenter.
     */
    public void loadData(boolean showLoading) {
        currentPage = 1;
        if (showLoading) {
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.requestComplains(showLoading, currentPage, 20, 1);
    }

    @Override
    public void showComplains(List<Complain> complainList) {
        // Page 1 comes from a first load, retry or refresh, so it replaces the list. Later pages
        // extend it.
        if (currentPage == 1) {
            adapter.setData(complainList);
        } else {
            adapter.addData(complainList);
        }
        // Both finish calls run because this result may answer either gesture. The status view is
        // updated only after the adapter holds the new data.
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
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
