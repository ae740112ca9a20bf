/*
 * Sends bill form requests to the API and reports the results back to the attached view. Both
 * actions follow one pattern: show loading, build the request with the stored token, unwrap the
 * response through ResponseTransformer, move it onto the schedulers from RxSchedulers, and hide
 * loading on either the first value or an error. Each observer is handed to the view, so its
 * subscription joins the view's disposables. attachView must run before either action, since both
 * call the view at once.
 */
package com.syririo.linahu.aliuser.module.order.bill;

import cn.qqtheme.framework.entity.Province;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;

import java.util.ArrayList;

public class BillApplyPresenterImpl implements BillApplyPresenter {
    /**
     * Set only by attachView; both actions dereference it immediately, so it must be non-null
     * first.
     */
    BillApplyMvpView view;

    @Override
    public void attachView(BillApplyMvpView view) {
        this.view = view;
    }

    @Override
    public void submitBill(JsonObject params) {
        view.showLoading();

        // a bill that already has an id is updated, otherwise a new one is added
        Observable observable = params.has("Id")?RetrofitManager.getApiService().updateBill(SpUtil.
                getToken(),params):RetrofitManager.getApiService().addBill(SpUtil.getToken(), params);
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                view.showSubmitSuccess();
            }

            @Override
            public void onError(Throwable t) {
                // The base observer's own error handling runs first, then loading is hidden, so a
                // failed request leaves the form open without the success message.
                super.onError(t);
                view.hideLoading();

            }
        };
        observable.compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void loadAreas() {
        view.showLoading();
        Observable observable = RetrofitManager.getApiService().getAreas(SpUtil.getToken(), -1);
        BaseResourceObserver<ArrayList<Province>> observer = new BaseResourceObserver<ArrayList<Province>>() {
            @Override
            public void onNext(ArrayList<Province> provinces) {
                view.hideLoading();
                view.showProvinces(provinces);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
            }
        };
        observable.compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
