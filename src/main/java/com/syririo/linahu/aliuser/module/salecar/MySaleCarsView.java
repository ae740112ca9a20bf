/*
 * Shows a paged, refreshable list of the user's sale cars and starts the add-car screen. After
 * views are bound it registers for EventBus events, creates the disposal set, sets up the toolbar
 * and adapter, loads page 1 and attaches listeners. The presenter calls back into setTotalPage,
 * showList, finishRefresh and the status methods. currentPage and totalPage together drive
 * pagination, and unregistering plus disposing in onDestroy stops pending requests from reaching a
 * destroyed view.
 */
package com.syririo.linahu.aliuser.module.salecar;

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
import com.syririo.linahu.aliuser.bean.SaleCar;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.salecar.adapter.MySaleCarsAdapter;
import com.syririo.linahu.aliuser.module.salecar.add.AddSaleCarActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySaleCarsView extends ActivityPresenter implements SaleCarsView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    /**
     * One-based page last requested: loadData resets it to 1, load-more increments it, and
     * finishRefresh rolls it back after a failure.
     */
    int currentPage = 1;
    /**
     * Created in onViewsBound before the first load, because the presenter adds its observer
     * through addDisposable during that load.
     */
    io.reactivex.disposables.CompositeDisposable disposables;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_sale_car)
    RecyclerView rcv_sale_car;
    @BindView(R.id.tvAddSaleCar)
    TextView tvAddSaleCar;

    MySaleCarsAdapter adapter;
    /**
     * Total page count from the presenter's last successful response; it stays 0 until then.
     */
    int totalPage;
    SaleCarsPresenter presenter;

    public MySaleCarsView(Activity activity, SaleCarsPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }


    /**
     * Runs after every list update, so an empty first page shows the empty state.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) multiple_status_view.showEmpty();
        else multiple_status_view.showContent();
    }


    @Override
    protected void onViewsBound() {
        super.onViewsBound();

        //注册
        EventBus.getDefault().register(this);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("我卖的车");
        toolBar.setBackListener(view -> getContext().finish());

        rcv_sale_car.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MySaleCarsAdapter();
        rcv_sale_car.setAdapter(adapter);

        // The first load uses the full loading state; later refreshes do not.
        loadData(true);

        setListeners();
    }

    @Override
    public BaseView getView() {
        return getSaleCarView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }

    public void setListeners() {
        multiple_status_view.setOnRetryClickListener(view -> loadData(true));
        //加载更多
        refresh_layout.setOnLoadMoreListener(refresh -> {
            Log.e("totalPage=", totalPage + "----" + currentPage);
            // With totalPage 3, a currentPage of 2 requests page 3, while a currentPage of 3 marks
            // the list as having no more data.
            if (totalPage > currentPage) {
                currentPage += 1;
                presenter.loadSaleCars(false, currentPage, 20);
            } else {
                refresh.finishLoadMoreWithNoMoreData();
            }
        });
        //下拉刷新
        refresh_layout.setOnRefreshListener(refresh -> loadData(false));
        tvAddSaleCar.setOnClickListener(view -> {
            IntentHelper helper = IntentHelper.from(getContext());
            helper.setTargetActivity(AddSaleCarActivity.class);
            helper.start();
        });
    }
    @Override
    public void finishRefresh() {
        // Undoes a load-more increment so the next load-more retries the same page; if page 3
        // fails, currentPage goes back to 2, and a page-1 failure leaves it at 1.
        if (currentPage > 1) currentPage--;
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // After a car is added, the list reloads from page 1 without the loading screen.
        if (event.getMessage().equals("AddSaleCarSuccess")) {
            loadData(false);
        }

    }

    @Override
    public void showNetworkError() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    public void loadData(boolean showLoading) {
        currentPage = 1;
        // On a full reload refresh_layout.setNoMoreData(false) is called, and load-more is re-enabled below
        // after an earlier end of list.
        if (showLoading) refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.loadSaleCars(showLoading, currentPage, 20);
    }

    @Override
    public void showList(List<SaleCar> cars) {
        // currentPage was set before the request, so page 1 replaces the adapter data and later
        // pages append to it.
        if (currentPage == 1) adapter.setData(cars);
        else adapter.addData(cars);
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyState();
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
    public void setTotalPage(int totalPage) {this.totalPage = totalPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_car_list;
    }

    public SaleCarsView getSaleCarView() {
        return this;
    }
}
