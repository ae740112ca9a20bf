/*
 * Runs the three network calls behind the job-wanted form. Each method shows the loading
 * indicator, builds a request with the stored token, runs it through the shared result transformer
 * and scheduler setup, and subscribes an observer that hides the indicator on both success and
 * error. That observer is then passed to the view, which holds it for disposal. attachView must be
 * called before any other method, since each one dereferences the view field. Publish and update
 * differ only in endpoint and toast text, and both end in onPublishSuccess.
 */
package com.syririo.linahu.aliuser.module.employ.jobwanted.add;

import cn.qqtheme.framework.entity.Province;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;

import java.util.ArrayList;

public class AddJobWantedPresenterImpl implements AddJobWantedPresenter {

    /**
     * Set only by attachView and null until then.
     */
    AddJobWantedContract view;

    @Override
    public void loadAreas() {
        view.showLoading();
        Observable loadAreas = RetrofitManager.getApiService().getAreas(SpUtil.getToken(), -1)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        // onNext receives the transformed result as a province list, which goes straight to the
        // view's picker.
        BaseResourceObserver observer = new BaseResourceObserver<ArrayList<Province>>() {
            @Override
            public void onError(Throwable t) {
                // The base observer's error handling runs first; this override only adds hiding
                // the indicator so it does not stay up after a failure.
                super.onError(t);
                view.hideLoading();
            }

            @Override
            public void onNext(ArrayList<Province> areas) {
                view.hideLoading();
                view.showAreas(areas);
            }
        };
        loadAreas.subscribeWith(observer);
        // The observer is also a Disposable, so handing it to the view lets the screen cancel the
        // request.
        view.addDisposable(observer);
    }

    @Override
    public void publishJobWanted(JsonObject params) {
        this.view.showLoading();
        Observable publishJobWanted = RetrofitManager.getApiService().publishJobWanted(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
            }

            @Override
            public void onNext(String result) {
                view.hideLoading();
                // A toast confirms the new entry, then the view closes the screen.
                ToastUtil.showToast("发布成功");
                view.onPublishSuccess();
            }
        };
        publishJobWanted.subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void updateJobWanted(JsonObject params) {
        this.view.showLoading();
        // Same flow as publish, but the params carry the entry id added by the view.
        Observable updateJobWanted = RetrofitManager.getApiService().updateJobWanted(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
            }

            @Override
            public void onNext(String result) {
                view.hideLoading();
                // Update reuses the publish success callback, so the screen closes and broadcasts
                // the same event either way.
                ToastUtil.showToast("修改成功");
                view.onPublishSuccess();
            }
        };
        updateJobWanted.subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(AddJobWantedContract view) {
        // Must run before any load or save method.
        this.view = view;
    }
}
