/*
 * Displays a paged, pull-to-refresh list of employments, with a status layout for its loading,
 * empty, error and no-network states, and lets the user filter the list by a picked area. It keeps
 * the paging state, meaning the current page and the total page count, along with the chosen
 * province, city and area. It passes these to EmployPresenter on each load, and the presenter
 * calls back through the EmployView2 methods. loadData restarts at page 1, load-more advances one
 * page, and showEmployments replaces the list for page 1 and appends otherwise. Requests the
 * presenter starts are collected in a CompositeDisposable.
 */
package com.syririo.linahu.aliuser.module.employ.home.fragment.employ;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.entity.Province;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.EmploymentWithHome;
import com.syririo.linahu.aliuser.module.employ.home.fragment.employ.adapter.EmployAdapter;
import com.syririo.linahu.aliuser.address.AddressPicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EmployView extends FragmentPresenter implements EmployView2 {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    Activity activity;
    /**
     * Current page, starting at 1; advanced before a load-more request and stepped back by
     * finishRefreshing when that request fails.
     */
    int page = 1;
    int totalPage;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_employ)
    RecyclerView rcv_employ;

    BaseActivitySimple baseActivity;
    @BindView(R.id.tvExpectArea)
    TextView tvExpectArea;

    CompositeDisposable disposables;
    EmployPresenter presenter;

    /**
     * Area filter; all three stay null until an address is picked, and until then the presenter
     * sends none of them.
     */
    String province;
    String city;
    String area;


    public EmployView(Context context, EmployPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // The hosting context must be both an Activity and a BaseActivitySimple for these casts;
        // the progress dialog methods go through baseActivity.
        activity = (Activity) getContext();
        baseActivity = (BaseActivitySimple) getContext();
        disposables = new CompositeDisposable();
        adapter = new EmployAdapter();


        rcv_employ.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_employ.setAdapter(adapter);
        // The first load runs here, after the adapter is attached, since showEmployments writes
        // into the adapter.
        loadData(true);
        setListeners();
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


    public void setListeners() {
        multiple_status_view.setOnRetryClickListener((View v) -> loadData(true));
        // load more: fetch the next page while pages remain
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);

            // Example: with totalPage 3 and page 2 this requests page 3; once page reaches 3, the
            // next pull marks the footer as having no more data.
            if (totalPage > page) {
                page = page + 1;
                presenter.loadEmployments(false, page, 20, province, city, area);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Pull-to-refresh reloads from page 1 without the loading layout, keeping the current rows
        // on screen until the new first page replaces them.
        refresh_layout.setOnRefreshListener(refreshLayout ->
                loadData(false)
        );
        // Tapping the area label only fetches provinces; the picker opens when they arrive in
        // showAreas.
        tvExpectArea.setOnClickListener(v -> {
            presenter.loadAreas();
        });
    }


    public EmployView2 asView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    EmployAdapter adapter;


    public void loadData(boolean refresh) {
        // Resetting the page and re-enabling load-more undoes an earlier no-more-data state, so a
        // refresh or a new filter can page again.
        page = 1;
        refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.loadEmployments(refresh, page, 20, province, city, area);
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void hideProgress() {
        baseActivity.hideProgressDialog();
    }

    @Override
    public void showProgress() {
        baseActivity.showProgressDialog();
    }

    @Override
    public void finishRefreshing() {
        // Called on failure: stepping back means the next load-more asks for the same page again,
        // e.g. a failed page 3 leaves page at 2; page 1 is never lowered.
        if (page > 1) page--;
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    private void updateStatusView() {
        // Checked after each setData or addData, so an empty first page shows the empty layout.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showEmployments(List<EmploymentWithHome> employments) {
        // Page 1 replaces the rows, which covers refreshes and new area filters; later pages
        // append.
        if (page == 1) {
            adapter.setData(employments);
        } else {
            adapter.addData(employments);
        }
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

    @Override
    public void showAreas(ArrayList<Province> provinces) {
        AddressPicker picker = new AddressPicker(activity, provinces);
        picker.show();
        picker.setOnAddressSelectedListener((province, city, county) -> {
            this.province = province.getAreaName();
            this.city = city.getAreaName();
            // When the picked city has no county, the city name is sent as the area too, e.g. city
            // C with no county gives area C; the reload then starts at page 1 with the new filter.
            this.area = county == null ? city.getAreaName() : county.getAreaName();
            loadData(true);
        });
    }
}
