/*
 * Renders the sale-car list screen and owns its paging state. onViewsBound creates the
 * subscription container, toolbar and adapter, requests page 1, then attaches listeners. Tabs,
 * retry and pull-to-refresh restart from page 1 with the selected type, while load-more asks for
 * the next page. showCars commits the requested page, replaces or appends the adapter data, and
 * picks the empty or content state.
 */
package com.syririo.linahu.aliuser.module.salecar.home.list;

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
import com.syririo.linahu.aliuser.module.salecar.add.AddSaleCarActivity;
import com.syririo.linahu.aliuser.module.salecar.home.list.adapter.SaleCarsAdapter;
import com.syririo.linahu.aliuser.module.salecar.home.search.SaleCarsSearchActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SaleCarsView extends ActivityPresenter implements SaleCarsContract {

    @BindView(R.id.refresh_layout) SmartRefreshLayout refresh_layout;
    @BindView(R.id.multiple_status_view) MultipleStatusView multiple_status_view;
    @BindView(R.id.rcv_sale_car) RecyclerView rcv_sale_car;
    @BindView(R.id.tvAll) TextView tvAll;
    @BindView(R.id.tvNew) TextView tvNew;
    @BindView(R.id.tvOld) TextView tvOld;
    @BindView(R.id.tvAddSaleCar) TextView tvAddSaleCar;

    SaleCarsAdapter adapter;
    /**
     * Page numbers start at 1; loadData resets to 1 and load-more raises it by one per loaded page.
     */
    int page = 1;
    /**
     * Page of the latest request. showCars copies it into page only on success, so after a failed
     * load-more the next scroll asks for the same page again.
     */
    private int requestedPage = 1;
    SaleCarsPresenter presenter;
    /**
     * Filter sent with every request: tvAll sets -1, tvNew sets 1 and tvOld sets 0.
     */
    int type = -1;
    /**
     * Stays zero until a response arrives. While it is zero, 0 > page fails and load-more reports
     * no more data.
     */
    int totalPage;
    /**
     * Collects every request subscription passed to addDisposable. It is created in onViewsBound,
     * which must run before any request.
     */
    CompositeDisposable disposables;

    public SaleCarsView(Activity context, SaleCarsPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_cars;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Created first because loadData below makes the presenter call addDisposable straight
        // away.
        disposables = new CompositeDisposable();

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("买车市场");
        toolBar.setOnBackClickListener(view -> getContext().finish());
        toolBar.setSearchListener((view) -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(SaleCarsSearchActivity.class);
            intentHelper.start();
        });

        tvAll.setSelected(true);
        rcv_sale_car.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SaleCarsAdapter();
        rcv_sale_car.setAdapter(adapter);

        // The initial load takes the full-reload path, so the loading overlay shows while page 1
        // is fetched.
        loadData(true);
        bindListeners();
    }

    @Override
    public BaseView getView() {
        return asContract();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        disposables.dispose();
    }

    public void resetTabs() {
        tvAll.setSelected(false);
        tvNew.setSelected(false);
        tvOld.setSelected(false);
    }

    public void bindListeners() {
        tvAll.setOnClickListener((view) -> {
            resetTabs();
            type = -1;
            tvAll.setSelected(true);
            loadData(true);
        });

        tvNew.setOnClickListener((view) -> {
            resetTabs();
            type = 1;
            tvNew.setSelected(true);
            loadData(true);
        });

        tvOld.setOnClickListener((view) -> {
            resetTabs();
            type = 0;
            tvOld.setSelected(true);
            loadData(true);
        });

        multiple_status_view.setOnRetryClickListener(v -> loadData(true));

        // Trace with totalPage 3: after page 1 loads, this requests page 2. Once showCars commits
        // page 2, it requests page 3. After page 3 commits, 3 > 3 fails and the footer reports no
        // more data.
        refresh_layout.setOnLoadMoreListener((refreshLayout) -> {
            Log.e("totalPage=", totalPage + "----" + page);
            if (totalPage > page) {
                requestedPage = page + 1;
                presenter.loadCars(false, requestedPage, 20, type);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        // Passing false skips the loading overlay, so the list stays visible while page 1 is
        // fetched again.
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadData(false);
        });

        tvAddSaleCar.setOnClickListener((view) -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(AddSaleCarActivity.class);
            intentHelper.start();
        });
    }

    @Override
    public void stopRefreshing() {
        // Called on failure. Finishing both spinners covers whichever gesture started the request.
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    /**
     * Resets both counters to 1 so showCars replaces the data rather than appending. Only a full
     * reload clears the no-more-data footer, and load-more is re-enabled in both cases.
     */
    public void loadData(boolean isReloadData) {
        page = 1;
        requestedPage = 1;
        if (isReloadData) {
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadCars(isReloadData, page, 20, type);
    }

    @Override
    public void showCars(List<SaleCar> carList) {
        // Commits the page that was requested. Page 1 replaces the adapter contents and later
        // pages append.
        page = requestedPage;
        if (page == 1) {
            adapter.setData(carList);
        } else {
            adapter.addData(carList);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    /**
     * 更新状态
     *
     */
    private void updateStatusView() {
        // Uses the adapter's total count, so an empty later page keeps the earlier rows and the
        // content state.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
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

    public SaleCarsContract asContract() {
        return this;
    }
}
