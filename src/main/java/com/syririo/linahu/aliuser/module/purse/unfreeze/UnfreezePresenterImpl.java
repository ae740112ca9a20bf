/*
 * Calls the API for the unfreeze application and reports results through the attached view. Each
 * request sends the stored token, unwraps the response with ResponseTransformer and applies the
 * shared schedulers. Each request also hands its observer to the view so the view can dispose it.
 * uploadEvidence chains into submitApply once images upload, merging the returned paths into
 * evidence_picture. attachView must run before any call, because each call uses view.
 */
package com.syririo.linahu.aliuser.module.purse.unfreeze;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.UnfreezeApplyInfo;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public class UnfreezePresenterImpl implements UnfreezePresenter {
    /**
     * Set only by attachView and null until then.
     */
    private UnfreezeContractView view;


    @Override
    public void submitApply(JsonObject params) {
        view.showLoading();
        Observable<String> observable = RetrofitManager.getApiService()
                .submitUnfreezeApply(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String result) {
                view.hideLoading();
                view.onSubmitSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        // The view disposes this set on destroy, so a pending request stops delivering to a closed
        // screen.
        view.addDisposable(observer);
    }


    @Override
    public void uploadEvidence(List<MultipartBody.Part> parts, JsonObject params) {
        // This method does not call showLoading, because the caller's submit has already shown the
        // loading indicator.
        Observable<List<String>> observable = RetrofitManager.getApiService().uploadImages(SpUtil.getToken(), parts)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<String>> observer = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> paths) {
                // If params already holds evidence_picture "A,B", the new value is "A,B," followed
                // by the joined upload paths. Without that key it is only the joined paths.
                String ossPath = params.has("evidence_picture") ? params.get("evidence_picture").getAsString() + ","
                        + AppUtils.joinWithComma(paths) : AppUtils.joinWithComma(paths);
                params.addProperty("evidence_picture", ossPath);
                // Changes the caller's params in place and then submits it, so server URLs and new
                // uploads go out in one request.
                submitApply(params);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Hides the loading indicator that the view showed before it started compressing.
                view.hideLoading();
            }

        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void loadApplyInfo() {
        view.showLoading();
        Observable<UnfreezeApplyInfo> observable = RetrofitManager.getApiService()
                .getUnfreezeApplyInfo(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<UnfreezeApplyInfo> observer = new BaseResourceObserver<UnfreezeApplyInfo>() {
            @Override
            public void onNext(UnfreezeApplyInfo info) {
                view.hideLoading();
                view.showApplyInfo(info);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);

    }

    @Override
    public void attachView(UnfreezeContractView view) {
        this.view = view;
    }
}
