/*
 * Screen view for consultation history. It binds a status view, a pull-to-refresh layout and a
 * list, and forwards load requests for the user id to the presenter. The presenter calls back
 * through the contract methods to switch the status view between loading, content, empty and
 * error, and to fill the adapter. Subscriptions are collected in one CompositeDisposable, which
 * onDestroy disposes.
 */
package com.syririo.linahu.aliuser.module.order.consultative;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.ConsultativeHistory;
import com.syririo.linahu.aliuser.module.order.consultative.adapter.ConsultativeHistoryAdapter;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ConsultativeHistoryView extends ActivityPresenter implements ConsultativeHistoryContractView{

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.rcv_ch)
    RecyclerView rcv_ch;

    ConsultativeHistoryPresenter presenter;
    ConsultativeHistoryAdapter historyAdapter;
    CompositeDisposable disposables;
    long userId;

    public ConsultativeHistoryView(Activity context,ConsultativeHistoryPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Created before the first loadHistory call, because that call hands its subscription to
        // addDisposable straight away.
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("协商历史");
        toolBar.setBackListener((v)->{
            this.getContext().finish();
        });
        // The id used by every load, read through IntentHelper as a Long.
        userId = IntentHelper.from(getContext()).get(Long.class);
        rcv_ch.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is attached before loading so showHistory has a target when results arrive.
        historyAdapter = new ConsultativeHistoryAdapter();
        rcv_ch.setAdapter(historyAdapter);

        // The initial load and retry pass true, while pull-to-refresh passes false; all three use
        // the same userId.
        presenter.loadHistory(true,userId);

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout j_) {
                presenter.loadHistory(false,userId);
            }
        });

        multiple_status_view.setOnRetryClickListener((v)->{
            presenter.loadHistory(true,userId);
        });

    }

    @Override
    public BaseView getView() {
        return asContractView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the collected subscriptions stops pending requests from delivering callbacks
        // to views after destroy.
        disposables.dispose();
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void stopRefreshing() {
        // Ends both the refresh and the load-more indicators, whichever one started the request.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showHistory(List<ConsultativeHistory> history) {
        historyAdapter.setItems(history);
        // Success does not otherwise end the refresh, so it is stopped here once the list is set.
        stopRefreshing();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consultative_history;
    }

    public ConsultativeHistoryContractView asContractView() {
        return this;
    }

    @Override
    public void showEmpty() {
        // The empty case reuses the status view's no-network layout.
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }
}
