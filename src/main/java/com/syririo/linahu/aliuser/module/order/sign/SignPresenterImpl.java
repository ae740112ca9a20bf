/*
 * Runs the signing requests as a two-step chain. submitSign uploads the signature parts and writes
 * the first returned URL into params as signImageUrl. It then sends either a transfer (signType 3)
 * or an order signing (any other type). Every request carries the stored token, is registered with
 * the view as a disposable, and reports back through SignView for loading, success, the repay
 * prompt or a login restart.
 */
package com.syririo.linahu.aliuser.module.order.sign;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public class SignPresenterImpl implements SignPresenter {
    /**
     * Set by attachView; every request here dereferences it, so attachView must run before
     * submitSign.
     */
    private SignView view;

    @Override
    public void attachView(SignView view) {
        this.view = view;
    }

    @Override
    public void submitSign(List<MultipartBody.Part> parts, JsonObject params, int signType) {
        Observable<List<String>> observable = RetrofitManager.getApiService().uploadImages(
                SpUtil.getToken(), parts)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<String>> observer = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> imageList) {
                // Only the first URL is used, since one signature image is uploaded; params is
                // changed in place, so the caller's object carries the URL too.
                params.addProperty("signImageUrl", imageList.get(0));
                if(signType!=3){
                    submitSignOrder(params);
                }else{
                    submitTransfer(params);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On upload failure the base handling runs, then the loading dialog shown before
                // the upload is closed.
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }

    /**
     * Shows no loading of its own: it relies on the dialog already shown before the upload, and on
     * success the activity finishes instead of hiding it.
     */
    public void submitSignOrder(JsonObject params) {
        Observable<String> observable = RetrofitManager.getApiService().signOrder(
                SpUtil.getToken(), params).compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onError(Throwable e) {
                // Unlike the other observers, super.onError is not called, so only the handling
                // here runs.
                view.hideLoading();
                ApiException exception = (ApiException) e;
                // 510: an overdue bill must be repaid first; 401: login expired
                if (exception.getCode() == 510) {
                    view.showRepayDialog();
                } else if (exception.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                } else {
                    ToastUtil.showToast(exception.getErrorMessage());
                }
            }

            @Override
            public void onNext(String ignored) {
                view.showSignSuccess();
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }

    public void submitTransfer(JsonObject params) {
        // Shows loading again even though it is already up from the upload step; hideLoading below
        // covers both success and failure.
        view.showLoading();
        Observable<String> observable = RetrofitManager.getApiService().transferOrder(
                SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }

            @Override
            public void onNext(String ignored) {
                view.hideLoading();
                view.showSignSuccess();
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }
}
