/*
 * Shows the user's stores in a paged, pull-to-refresh list. A status view switches between
 * loading, content, empty and error states. Refresh, retry, delete and an EventBus edit-success
 * message all go through refreshData, which resets currentPage to 1. Load-more advances
 * currentPage while it is below totalPage. The presenter reports each page back through
 * showStores, which replaces the adapter items for page 1 and appends them for later pages. Every
 * request's disposable is collected in one CompositeDisposable, which onStart2 disposes together
 * with the EventBus registration.
 */
package com.syririo.linahu.aliuser.module.store.my.list;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.Store;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.store.my.add.EditStoreActivity;
import com.syririo.linahu.aliuser.module.store.my.list.adapter.StoreAdapter;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStoreView extends ActivityPresenter implements MyStoreListView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_sale_car)
    RecyclerView rcv_sale_car;
    @BindView(R.id.tvAddStore)
    TextView tvAddStore;

    StoreAdapter storeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_store;
    }

    /**
     * Page index of the most recent request; showStores reads it to choose between replacing and
     * appending items.
     */
    int currentPage = 1;
    io.reactivex.disposables.CompositeDisposable disposables;
    MyStorePresenter presenter;
    /**
     * Set by the presenter from each page response and compared with currentPage on load-more.
     */
    int totalPage;

    public MyStoreView(Activity activity, MyStorePresenter i) {
        super(activity);
        presenter = i;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Registration pairs with the unregister in onStart2; onEvent gets messages only in
        // between.
        EventBus.getDefault().register(this);
        // Created before the first request below, because loadStores adds its observer here.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("我的店铺");
        toolBar.setBackListener(view -> {
            getContext().finish();
        });

        rcv_sale_car.setLayoutManager(new LinearLayoutManager(getContext()));
        storeAdapter = new StoreAdapter();
        rcv_sale_car.setAdapter(storeAdapter);
        // The first load shows the full-screen loading state.
        refreshData(true);
        bindListeners();
    }

    @Override
    public BaseView getView() {
        return this;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Cancels every request added so far and stops EventBus delivery to onEvent.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    public void bindListeners() {
        //页面重新加载
        multiple_status_view.setOnRetryClickListener(view -> {
            refreshData(true);
        });
        //上拉加载更多
        refresh_layout.setOnLoadMoreListener(refreshlayout -> {
            Log.e("totalPage=", totalPage + "----" + currentPage);
            // With totalPage 3: from page 1 it loads page 2, then page 3, and at 3 it marks no
            // more data.
            if (totalPage > currentPage) {
                // The pre-increment sets currentPage before the request, so showStores appends the
                // result.
                presenter.loadStores(false, ++currentPage, 20);
            } else {
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
        });
        //刷新
        refresh_layout.setOnRefreshListener(refreshlayout -> {
            refreshData(false);
        });
        tvAddStore.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(EditStoreActivity.class);
            intentHelper.start();
        });

        // The adapter passes the store id straight to the delete request; on success the list
        // reloads.
        storeAdapter.setOnDeleteListener(id -> {

            presenter.removeStore(id);
        });
    }

    @Override
    public void showProgress() {
        getContext().showLoadingDialog();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void reload() {
        refreshData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getMessage()) {
            // Only this message is handled; any other message is ignored.
            case "EditJStoreSuccess":
                //刷新
                refreshData(false);
                break;
        }
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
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
    public void showEmpty() {
        // Reached for API error code 1002; it shows the no-network layout rather than the empty
        // layout.
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void hideProgress() {
        getContext().hideLoadingDialog();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    /**
     * 刷新数据
     *
     * @param bool 是否显示加载状态
     */
    public void refreshData(boolean bool) {
        // Resetting to page 1 makes the next showStores replace the items instead of appending.
        currentPage = 1;
        if (bool) {
            // The no-more-data flag is cleared only on a full reload, not on pull-to-refresh or
            // reload.
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadStores(bool, currentPage, 20);
    }

    @Override
    public void showStores(List<Store> list) {
        if (currentPage == 1) {
            storeAdapter.setItems(list);
        } else {
            storeAdapter.addItems(list);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // Decided from the adapter's total count, so an empty later page still shows content if
        // earlier pages had items.
        updateEmptyState();
    }

    private void updateEmptyState() {
        if (storeAdapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }
}
