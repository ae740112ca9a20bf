/*
 * Sends employment postings to the API and loads the province list, reporting back through the
 * attached AddEmployMvpView. All three operations follow one pattern. Each turns the loading
 * indicator on and builds an observer whose success path hides it and acts on the view. It then
 * subscribes that observer to an API call made with the stored token and passed through the
 * response and scheduler transformers, and hands the observer to the view as a Disposable.
 * attachView must run before any operation, since every method dereferences the view field.
 */
package com.syririo.linahu.aliuser.module.employ.employ.add;

import cn.qqtheme.framework.entity.Province;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AddEmployPresenterImpl implements AddEmployPresenter {
    /**
     * Set only by attachView; it stays null until then, so a call made before attaching fails on
     * the first view access.
     */
    AddEmployMvpView view;

    @Override
    public void updateEmploy(JsonObject jsonObject) {
        view.showLoading();
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                ToastUtil.showToast("修改成功");
                view.onSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // Hides the indicator after the base observer's own error handling runs, so a
                // failed request does not leave the loading state on.
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().updateEmployment(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // Registering the observer lets the view dispose it on destroy, which stops the callbacks
        // above from reaching a finished screen.
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void publishEmploy(JsonObject jsonObject) {
        view.showLoading();
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                ToastUtil.showToast("发布成功");
                view.onSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().publishEmployment(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void attachView(AddEmployMvpView view) {
        this.view = view;
    }

    @Override
    public void loadProvinces() {
        view.showLoading();
        BaseResourceObserver observer = new BaseResourceObserver<ArrayList<Province>>() {
            @Override
            public void onNext(ArrayList<Province> provinces) {
                view.hideLoading();
                view.showAddressPicker(provinces);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        // The token and the -1 argument are sent as they are, and the resulting list goes straight
        // to the picker.
        RetrofitManager.getApiService().getAreas(SpUtil.getToken(), -1)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);

        view.addDisposable((Disposable) observer);
    }
}
