/*
 * Submits a payment receipt in two requests. uploadImages posts the multipart image parts with the
 * stored token. On success it writes the returned image list, joined with AppUtils.joinWithComma,
 * into the params' images property and calls submitPaymentImage, which posts those params to the
 * receipt endpoint. Both calls go through the shared response transformer and scheduler
 * composition, and each observer is passed to the view's addDisposable. The view field comes from
 * attachView and must be set before uploadImages runs, because both methods dereference it.
 */
package com.syririo.linahu.aliuser.module.sighorder.uploadpaymentImage;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import java.util.List;

import okhttp3.MultipartBody;

public class UploadPaymentImagePresenterImpl implements UploadPaymentImagePresenter {
    private UploadPaymentImageContract view;

    @Override
    public void attachView(UploadPaymentImageContract view) {
        this.view = view;
    }
    @Override
    public void uploadImages(List<MultipartBody.Part> part, JsonObject params) {
        BaseResourceObserver<List<String>> observer1;
        RetrofitManager.getApiService()
                .uploadImages(SpUtil.getToken(), part)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer1 = new BaseResourceObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> strings) {
                        // params is the same object UploadImagesCallback filled with recordId, so
                        // the second request carries both recordId and the images string built
                        // from this list.
                        params.addProperty("images", AppUtils.joinWithComma(strings));
                        UploadPaymentImagePresenterImpl.this.submitPaymentImage(params); }
                    @Override
                    public void onError(Throwable e) { super.onError(e);
                        UploadPaymentImagePresenterImpl.this.view.showLoading(); }
                });
        // Registering the observer lets the view's CompositeDisposable cancel the upload if the
        // screen is destroyed before the response arrives.
        view.addDisposable(observer1);
    }

    public void submitPaymentImage(JsonObject params) {
        view.hideLoading();
        BaseResourceObserver<String> observer;
        RetrofitManager.getApiService()
                        .uploadPaymentImage(SpUtil.getToken(), params)
                        .compose(ResponseTransformer.handleResult())
                        .compose(RxSchedulers.getInstance().applySchedulers())
                        .subscribeWith(observer = new BaseResourceObserver<String>() {
                            @Override
                            public void onNext(String s) {
                                view.showLoading();
                                ToastUtil.showToast("添加成功");
                                // onUploadSuccess finishes the activity and posts the success
                                // event, so this callback is the last use of the view in the flow.
                                view.onUploadSuccess();
                            }
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The second request is registered the same way as the first, so
                                // destroying the screen also cancels a pending receipt submission.
                                view.showLoading(); }
                        }); view.addDisposable(observer); }

}
