/*
 * Fetches one page of sale cars from the API and pushes the result into the attached view.
 * attachView must run before loadCars, because every callback goes through the view field. The
 * request sends the stored token plus page, pageSize and type as string parameters and passes
 * through the response transformer and the scheduler setup. Its subscription is handed back to the
 * view for disposal.
 */
package com.syririo.linahu.aliuser.module.salecar.home.list;

import android.util.Log;

import com.syririo.linahu.aliuser.bean.SaleCar;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleCarsPresenterImpl implements SaleCarsPresenter {

    SaleCarsContract view;

    @Override
    public void attachView(SaleCarsContract view) {
        this.view = view;
    }

    @Override
    public void loadCars(boolean isReloadData, int page, int pageSize, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("pageSize", "" + pageSize);
        params.put("type", "" + type);
        // Only a full reload shows the loading overlay, so pull-to-refresh and load-more keep the
        // current list visible.
        if (isReloadData) {
            view.showLoading();
        }

        Observable<ListResponse<SaleCar>> observable = RetrofitManager.getApiService()
                .getSaleCarList(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        Disposable disposable = observable.subscribeWith(new BaseResourceObserver<ListResponse<SaleCar>>() {
            @Override
            public void onNext(ListResponse<SaleCar> resultListResponse) {
                // Records the total page count that the view's load-more listener compares
                // against.
                view.setTotalPage(resultListResponse.getTotalPage());
                List<SaleCar> historyItemList = resultListResponse.getList();
                view.showCars(historyItemList);
            }

            @Override
            public void onError(Throwable e) {
                // Ends both the refresh and load-more spinners before choosing a status. Code 1002
                // goes to the no-network state and every other code to the error state.
                view.stopRefreshing();
                ApiException apiException = (ApiException) e;
                if (apiException.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }

                // A 401 response also restarts the login flow, after the error state is already
                // shown.
                if (apiException.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", apiException.getMessage());
            }

        });
        view.addDisposable(disposable);
    }

}
