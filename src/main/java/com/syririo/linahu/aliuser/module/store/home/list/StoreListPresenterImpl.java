/*
 * Fetches one page of stores from the API and pushes the result into the attached StoreListUi.
 * attachView must run before loadStores, because every step of the request writes to the stored
 * view. The request's observer is handed back to the view through addSubscription so the view can
 * dispose it with its other subscriptions.
 */
package com.syririo.linahu.aliuser.module.store.home.list;

import android.util.Log;

import com.syririo.linahu.aliuser.bean.Store;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreListPresenterImpl implements StoreListPresenter {
    StoreListUi view;

    @Override
    public void attachView(StoreListUi view) {
        this.view = view;
    }

    @Override
    public void loadStores(boolean showLoading, int page, int pageSize, String keyword, double lng, double lat) {
        // Only explicit reloads ask for the full-screen loading state; pull-to-refresh and
        // load-more pass false and rely on the refresh layout's own indicators.
        if (showLoading)
            view.showLoading();
        // Every value is sent as a string. For page 2 with pageSize 20 the map holds page=2,
        // pageSize=20, longitude and latitude, and it holds search only when a keyword was given.
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        if (keyword != null)
            params.put("search", keyword + "");
        params.put("longitude", lng + "");
        params.put("latitude", lat + "");
        io.reactivex.Observable observable = RetrofitManager.getApiService().getStores(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<Store>> observer = new BaseResourceObserver<ListResponse<Store>>() {
            @Override
            public void onNext(ListResponse<Store> object) {
                // The total page count is set before the list is shown, so the view's load-more
                // check compares against this response's count.
                view.setTotalPage(object.getTotalPage());
                List<Store> list = object.getList();
                view.showStores(list);
            }

            @Override
            public void onError(Throwable t) {
                // Refresh and load-more indicators are stopped before the status view changes.
                // Code 1002 selects showErrorView and any other code selects showNoNetwork; a 401
                // also restarts the login flow.
                view.stopRefreshing();
                ApiException exception = (ApiException) t;
                if (exception.getCode() == 1002) {
                    view.showErrorView();
                } else {
                    view.showNoNetwork();
                }
                if (exception.getCode() == 401)
                    AuthFlowUtils.restartAuthLogin();
                Log.e("getData", exception.getErrorMessage());
            }
        };
        observable.subscribeWith(observer);
        view.addSubscription(observer);

    }
}
