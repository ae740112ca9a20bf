/*
 * Shows a paged, pull-to-refresh list of stores fetched for the user's position, and acts as the
 * StoreListUi the presenter reports to. On setup it asks for coarse location, and the one-shot
 * location fix saves coordinates through SpUtil before triggering the first load. Every load reads
 * those saved coordinates, or fixed fallback values when none are saved, together with the current
 * search keyword. currentPage and totalPage carry the paging state between loadData, the load-more
 * listener and showStores, which replaces the list for page 1 and appends any later page.
 */
package com.syririo.linahu.aliuser.module.store.home.list;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.Store;
import com.syririo.linahu.aliuser.bean.other.Address;
import com.syririo.linahu.aliuser.module.common.SearchActivity;
import com.syririo.linahu.aliuser.module.store.my.list.adapter.StoreAdapter;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;

import java.util.List;

public class StoreListView extends ActivityPresenter<StoreListUi> implements StoreListUi {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_sale_car)
    RecyclerView rcv_sale_car;
    StoreAdapter storeAdapter;
    /**
     * currentPage starts at 1 and loadData resets it to 1. totalPage stays 0 until the first
     * response arrives, so a load-more before then ends with no more data.
     */
    int currentPage = 1, totalPage;
    /**
     * Collects each request observer passed to addSubscription, so they can all be disposed
     * together.
     */
    io.reactivex.disposables.CompositeDisposable compositeDisposable;
    /**
     * Null means no search filter. It is set from the search screen's result and reused by later
     * reloads and pages.
     */
    String searchKeyword = null;
    StoreListPresenter presenter;

    public StoreListView(Activity context, StoreListPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Shows the empty state when the adapter holds no rows after a page is applied, and the
     * content state otherwise.
     */
    private void updateEmptyState() {
        if (storeAdapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("五金市场");
        toolBar.setBackListener(v -> getContext().finish());
        toolBar.setSearchListener(v -> {
            Intent intent = new Intent(getContext(), SearchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("hint", "搜索五金工具/店铺名");
            intent.putExtras(bundle);
            // Request code 1; the chosen keyword comes back through onActivityResult.
            getContext().startActivityForResult(intent, 1);
        });
        rcv_sale_car.setLayoutManager(new LinearLayoutManager(getContext()));
        storeAdapter = new StoreAdapter();
        storeAdapter.setMode(1);
        // The list is loaded from the location callback, not from here. If permission is denied,
        // no list request is made until the user retries, refreshes or searches.
        requestLocationPermission();
        rcv_sale_car.setAdapter(storeAdapter);
        setListeners();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        compositeDisposable.dispose();
    }

    /**
     * 开始定位
     */

    private void startLocation() {
        locationClient = new AMapLocationClient(getContext().getApplicationContext());
        locationClient.setLocationListener(locationListener);
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Takes a single high-accuracy fix with address details, rejecting mock positions and
        // cached locations.
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(false);
        locationOption.setNeedAddress(true);
        locationOption.setMockEnable(false);
        locationOption.setLocationCacheEnable(false);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    public void requestLocationPermission() {
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(getContext());
        rxPermissions.request(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // On denial only a toast is shown; startLocation, and with it the first
                        // load, is skipped.
                        if (granted) {
                            startLocation();
                        } else {
                            ToastUtil.showToast("定位权限被禁用，请在设置中打开权限再使用");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    public AMapLocationClient locationClient = null;
    //声明定位回调监听器
    public AMapLocationListener locationListener = new LocationHandler();
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;

    /**
     * Saves the fix's coordinates on success and the fallback coordinates on failure. It then
     * loads page 1 with the loading state in every case, including a null location, where nothing
     * is saved.
     */
    private class LocationHandler implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    Log.e("位置：", aMapLocation.getAddress());
                    Log.e("location", aMapLocation.getCity() + "------" + aMapLocation.getCityCode());
                    SpUtil.setAddress(new Address(aMapLocation.getLongitude(), aMapLocation.getLatitude()));
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    SpUtil.setAddress(new Address(116.4, 39.9));
                }
            }
            loadData(true);
        }
    }


    public void setListeners() {
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnLoadMoreListener(refreshlayout -> {
            Log.e("totalPage=", totalPage + "----" + currentPage);
            // Example: with totalPage 3 and currentPage 1, two pulls fetch page 2 and then page 3.
            // The next pull finds 3 > 3 false and marks no more data. The page size stays 20,
            // matching loadData.
            if (totalPage > currentPage) {
                currentPage++;
                presenter.loadStores(false, currentPage, 20, searchKeyword, SpUtil.getAddress() == null ? 116.4 : SpUtil.getAddress().getLongitude(),
                        SpUtil.getAddress() == null ? 39.9 : SpUtil.getAddress().getLatitude());
            } else
                refreshlayout.finishLoadMoreWithNoMoreData();
        });
        // Pull-to-refresh reloads page 1 without the full-screen loading state, because the
        // refresh header already shows progress.
        refresh_layout.setOnRefreshListener(refreshlayout -> loadData(false));
    }

    @Override
    public void stopRefreshing() {
        // Ends both the load-more and the refresh indicators, because a failed request may have
        // come from either one.
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void showErrorView() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showError();
    }

    /**
     * Resets to page 1 so that showStores replaces the list rather than appending to it. The
     * no-more-data flag is cleared only for loads that show the loading state, while load-more is
     * re-enabled on every reload.
     */
    public void loadData(boolean showLoading) {
        currentPage = 1;
        if (showLoading)
            refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.loadStores(showLoading, currentPage, 20, searchKeyword, SpUtil.getAddress() == null ? 116.4 : SpUtil.getAddress().getLongitude(),
                SpUtil.getAddress() == null ? 39.9 : SpUtil.getAddress().getLatitude());
    }

    @Override
    public void showStores(List<Store> list) {

        // Relies on currentPage still holding the page that was requested; the load-more listener
        // increments it before sending the request.
        if (currentPage == 1) {
            storeAdapter.setData(list);
        } else {
            storeAdapter.addData(list);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyState();
    }

    @Override
    public void addSubscription(io.reactivex.disposables.Disposable subscription) {
        compositeDisposable.add(subscription);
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
    public StoreListUi getView() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 carries the keyword in the "title" extra, and a new keyword restarts
        // paging from page 1 with the loading state.
        if (resultCode == 1) {
            searchKeyword = data.getExtras().getString("title");
            loadData(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.store_list_layout;
    }
}
