/*
 * Presenter that turns the detail screen's requests into API calls carrying the saved token and
 * reports the results back through the attached view. Each call builds an observer, runs the
 * request through result unwrapping and then thread scheduling, and hands the observer to the view
 * for disposal. attachView must run before any request, because every method uses the view field
 * right away.
 */
package com.syririo.linahu.aliuser.module.salecarnew.detail;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.SaleCarDetailNew;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

public class SaleCarDetailPresenterImpl implements SaleCarDetailPresenter {
    SaleCarDetailView view;

    /**
     * Shows the progress dialog; on success it hides the dialog, shows a toast and asks the view
     * to reload so the button reflects the new state, and on error it hides the dialog after the
     * base error handling.
     */
    @Override
    public void offShelf(JsonObject param) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        view.hideProgress();
                        ToastUtil.showToast("下架成功");
                        view.reload();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideProgress();
                    }
                };
        // handleResult is applied before the scheduler transformer, and the observer itself is the
        // Disposable handed to the view below.
        RetrofitManager.getApiService()
                .offShelfSaleCar(SpUtil.getToken(),param)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);
    }

    /**
     * Same flow as offShelf, but against the put-on-sale endpoint.
     */
    @Override
    public void onShelf(JsonObject param) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        view.hideProgress();
                        ToastUtil.showToast("上架成功");
                        view.reload();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideProgress();
                    }
                };
        RetrofitManager.getApiService()
                .putOnSaleCar(SpUtil.getToken(),param)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(SaleCarDetailView view) {
        this.view = view;
    }

    /**
     * When showSkeleton is true the page switches to its loading state first; when it is false the
     * current content stays visible while fetching, as reloads need.
     */
    @Override
    public void loadDetail(boolean showSkeleton, int carId) {
        if (showSkeleton) {
            view.showLoading();
        }
        BaseResourceObserver<SaleCarDetailNew> observer = new BaseResourceObserver<SaleCarDetailNew>() {
                    @Override
                    public void onNext(SaleCarDetailNew saleCarDetail) {
                        // showContent runs before showDetail, so the page leaves its loading or
                        // error state as the fields are filled.
                        view.showContent();
                        view.showDetail(saleCarDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: an ApiException with code 1002 leads to showEmpty, and any
                        // other code, such as 500, leads to showError.
                        ApiException exception = (ApiException) e;
                        if (exception.getCode() == 1002) {
                            view.showEmpty();
                        } else {
                            view.showError();
                        }
                        Log.e("getData", exception.getErrorMessage());
                    }
                };
        RetrofitManager.getApiService()
                .getSaleCarDetail(SpUtil.getToken(), carId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);
    }
}
