/*
 * Acts as the MVP view for OrderListPresenter. onViewsBound sets up the toolbar, EventBus, adapter
 * and the intent's filter array, then loads page 1. Retry, pull-to-refresh and an
 * "invoicePaySuccess" event reload from page 1, and load-more requests the next page while pages
 * remain. pageNum is shared state: showOrders replaces the list when it is 1 and appends
 * otherwise.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.order;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.Order;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.main.fragment.order.adapter.OrderChildAdapter;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListView extends ActivityPresenter implements OrderListMvpView {
    private OrderListPresenter presenter;


    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcv_order)
    RecyclerView rcv_order;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Created in onViewsBound before the first load, because loadOrders calls addDisposable at the
     * end of every request.
     */
    io.reactivex.disposables.CompositeDisposable disposables;

    OrderChildAdapter adapter;


    /**
     * The page the next response belongs to: 1 means replace, and higher values mean append.
     */
    int pageNum = 1;

    /**
     * Replaced in onViewsBound by the array taken from the intent, then sent unchanged with every
     * page request.
     */
    com.google.gson.JsonArray queryParams = new com.google.gson.JsonArray();

    /**
     * Last page count reported by the presenter, which load-more compares with pageNum.
     */
    int totalPage;

    public OrderListView(Activity activity, OrderListPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    private void updateStatusView() {
        // Runs after each successful page, so an empty first page shows the empty layout instead
        // of a blank list.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }


    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar bar = ToolBarHelper.createToolBar(getRootView());
        bar.setTitle("\u67e5\u770b\u5217\u8868");
        bar.setBackListener(v -> getContext().finish());
        // Registered before the first load so onEvent can trigger reloads. EventBus requires a
        // @Subscribe method like onEvent to be present.
        EventBus.getDefault().register(this);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        adapter = new OrderChildAdapter();
        adapter.setInParentList(true);
        rcv_order.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_order.setAdapter(adapter);
        // Read before loadData so the first request already carries the caller's filters.
        queryParams = IntentHelper.from(getContext()).get(com.google.gson.JsonArray.class);
        loadData(true);
        initListeners();
    }

    @Override
    public BaseView getView() {
        getView5();
        return this;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Undoes the registration made in onViewsBound. After dispose, the CompositeDisposable
        // disposes anything added later immediately.
        EventBus.getDefault().unregister(this);
        disposables.dispose();

    }

    public void initListeners() {
        multiple_status_view.setOnRetryClickListener(v -> {
            loadData(true);
        });
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + pageNum);
            // Example: with totalPage 3 and pageNum 1, page 2 is requested. Once pageNum reaches
            // 3, the footer reports no more data.
            if (totalPage > pageNum) {
                // Advanced before the request so that showOrders sees a page above 1 and appends.
                pageNum++;
                presenter.loadOrders(false, pageNum, 20, queryParams);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
    }

    @Override
    public void showEmpty() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // The presenter calls this for error code 1002, and it shows the no-network layout, not
        // the empty one.
        multiple_status_view.showNoNetwork();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getMessage().equals("invoicePaySuccess")) {
            loadData(false);
        }
    }

    @Override
    public void showError() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        multiple_status_view.showError();
    }

    public void loadData(boolean show) {
        // Resetting to 1 makes the next showOrders replace the adapter contents.
        pageNum = 1;
        if (show) {
            // Only a visible reload clears the no-more-data footer, but load-more is re-enabled in
            // both cases.
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadOrders(show, pageNum, 20, queryParams);
    }

    @Override
    public void showOrders(List<Order> list) {
        if (pageNum == 1) {
            adapter.replaceData(list);
        } else {
            adapter.appendData(list);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();

        updateStatusView();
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
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    public OrderListMvpView getView5() {
        return this;
    }

}
