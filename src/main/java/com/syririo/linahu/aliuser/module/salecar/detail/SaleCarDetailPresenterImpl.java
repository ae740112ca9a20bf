/*
 * Runs the detail screen's three network calls and reports the results to the attached view. Each
 * method builds an RxJava Observable from the API service with the stored token, composes the
 * shared result and scheduler transformers, and subscribes a BaseResourceObserver that it hands to
 * view.addDisposable. The shelf calls show a progress dialog around the request and, on success,
 * have the view reload the car.
 */
package com.syririo.linahu.aliuser.module.salecar.detail;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.SaleCar;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;

public class SaleCarDetailPresenterImpl implements SaleCarDetailPresenter {
    /**
     * Set only by attachView; every method dereferences it, so attachView must run before any
     * load.
     */
    SaleCarDetailMvpView view;

    @Override
    public void loadCar(boolean refresh,int id) {
        // With refresh true, view.showContent() puts the status view on its loading layout in
        // SaleCarDetailView; reloads after a shelf change pass false and keep the current screen.
        if(refresh){
            view.showContent();
        }
        Observable<SaleCar> observable = RetrofitManager.getApiService().getSaleCarInfo(SpUtil.getToken(), id)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<SaleCar> observer = new BaseResourceObserver<SaleCar>() {
            @Override
            public void onNext(SaleCar car) {
                // In SaleCarDetailView, showLoading switches the status view to its content layout
                // before the fields are filled.
                view.showLoading();
                view.showCar(car);
            }

            @Override
            public void onError(Throwable e) {
                ApiException exception = ((ApiException) e);
                // Error code 1002 shows the no-network layout via showError; any other code shows
                // the error layout via showEmpty.
                if(exception.getCode() == 1002){
                    view.showError();
                }else {
                    view.showEmpty();
                }
                Log.e("getData", exception.getErrorMessage());
            }
        };
        observable.subscribeWith(observer);
        // Registered with the view's CompositeDisposable so the subscription can be disposed along
        // with the screen's others.
        view.addDisposable(observer);
    }

    @Override
    public void pullOffShelves(JsonObject json) {
        view.showProgress();
        Observable<String> observable = RetrofitManager.getApiService().offShelfSaleCar(SpUtil.getToken(), json)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String response) {
                view.hideProgress();
                ToastUtil.showToast("下架成功");
                // Reloading with refresh false fetches the new state, so the shelf button label
                // flips without a loading screen.
                view.reloadData();
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first; the dialog is then hidden so it
                // does not stay up after a failed request.
                super.onError(e);
                view.hideProgress();
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void putOnShelves(JsonObject json) {
        // Same flow as pullOffShelves, against the put-on-sale endpoint and with its own success
        // toast.
        view.showProgress();
        Observable<String> observable = RetrofitManager.getApiService().putOnSaleCar(SpUtil.getToken(), json)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String response) {
                view.hideProgress();
                ToastUtil.showToast("上架成功");
                view.reloadData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(SaleCarDetailMvpView view) {
        this.view = view;
    }
}
