/*
 * Implements the view side of the job-wanted screen: it binds a status view, a pull-to-refresh
 * layout and a recycler list, and forwards refresh, load-more, retry and area clicks to the
 * presenter. The paging state (pageNum, totalPage) and the selected region live here and are
 * passed into every loadJobs call. Presenter callbacks replace or append rows depending on
 * pageNum, roll pageNum back after a failed load, and switch the status view between loading,
 * content, empty, error and no-network.
 */
package com.syririo.linahu.aliuser.module.employ.home.fragment.jobwanted;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.JobWantedWithHome;
import com.syririo.linahu.aliuser.module.employ.home.fragment.jobwanted.adapter.JobWantedAdapter;
import com.syririo.linahu.aliuser.address.AddressPicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class JobWantedView extends FragmentPresenter implements JobWantedListView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_jobwanted)
    RecyclerView rcv_jobwanted;
    @BindView(R.id.tvExpectArea)
    TextView tvExpectArea;
    BaseActivitySimple baseActivity;

    JobWantedAdapter adapter;
    /**
     * Set by setTotalPage from each successful response; load-more compares it with pageNum.
     */
    int totalPage;

    Activity activity;
    /**
     * 1-based page of the latest request; loadData resets it to 1 and load-more increments it
     * before requesting.
     */
    int pageNum = 1;
    /**
     * Region filter from the address picker; all three stay null until a selection is made, which
     * makes the presenter omit the region parameters.
     */
    String selectedProvince;
    String selectedCity;
    String selectedCounty;

    CompositeDisposable compositeDisposable;
    JobWantedPresenter presenter;

    public JobWantedView(Context context, JobWantedPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // The hosting context must be a BaseActivitySimple, since both casts and the loading
        // dialog depend on it.
        activity = (Activity) getContext();
        baseActivity = (BaseActivitySimple) getContext();
        compositeDisposable = new CompositeDisposable();

        adapter = new JobWantedAdapter();
        rcv_jobwanted.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_jobwanted.setAdapter(adapter);
        // The first page is requested as soon as views are bound, before the listeners are
        // attached.
        loadData(true);
        bindListeners();

    }


    @Override
    public int getLayoutId() {
        return R.layout.employ_fragment_jobwanted;
    }

    @Override
    public BaseView getView() {
        return getSelfView();
    }


    @Override
    public void onStart() {
        super.onStart();
        compositeDisposable.dispose();
    }

    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(view -> {
            loadData(true);
        });
        // Load more: request the next page while pages remain, otherwise end loading.
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + pageNum);
            // Example: with totalPage 3 and pageNum 2, pageNum becomes 3 and page 3 is requested;
            // at pageNum 3 the layout is told there is no more data.
            if (totalPage > pageNum) {
                pageNum = pageNum + 1;
                presenter.loadJobs(false, pageNum, 20, selectedProvince, selectedCity, selectedCounty);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();

            }
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadData(false);


        });
        tvExpectArea.setOnClickListener(view -> {
            presenter.loadAreas();
        });
    }


    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void hideProgress() {
        baseActivity.hideLoadingDialog();
    }

    @Override
    public void showProgress() {
        baseActivity.showLoadingDialog();
    }

    @Override
    public void finishRefresh() {
        // Undoes the load-more increment so a failed page can be requested again: a failed page 3
        // sets pageNum back to 2, while page 1 stays 1.
        if (pageNum > 1) pageNum--;
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }


    public void loadData(boolean refresh) {
        // Every reload restarts at page 1, so showJobList replaces the adapter contents instead of
        // appending.
        this.pageNum = 1;

        // Only refresh=true calls (first load, retry, area change) clear the no-more-data flag;
        // pull-to-refresh passes false but still re-enables load-more.
        if (refresh)
            refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.loadJobs(refresh, pageNum, 20, selectedProvince, selectedCity, selectedCounty);

    }

    @Override
    public void showJobList(List<JobWantedWithHome> responese) {
        // pageNum still holds the requested page here, so page 1 replaces the rows and later pages
        // are appended.
        if (pageNum == 1) {
            adapter.setData(responese);

        } else {
            adapter.addData(responese);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }


    private void updateStatusView() {
        // Checked after every delivery, so an empty first page shows the empty state.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();

        } else {
            multiple_status_view.showContent();
        }
    }


    @Override
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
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
    public void showAreaPicker(ArrayList<Province> areas) {
        AddressPicker addressPicker = new AddressPicker(activity, areas);

        addressPicker.show();
        // Choosing an address stores the three names and reloads from page 1 with the new filter.
        addressPicker.setOnAddressSelectedListener((Province province, City city, County county) -> {
            selectedProvince = province.getAreaName();
            selectedCity = city.getAreaName();
            // Without a county the city name is used as the area.
            selectedCounty = county != null ? county.getAreaName() : selectedCity;
            loadData(true);
        });


    }


    /**
     * Exposes this object as the list-view interface; getView returns it to the base class.
     */
    public JobWantedListView getSelfView() {
        return this;
    }
}
