/*
 * Changes the user's head image in two chained requests. uploadImages sends the files, and its
 * onNext builds a JSON body holding the first returned URL under headImage and passes it to
 * updateHeadImage. The loading dialog that the view opened before uploading is closed on every
 * ending path: upload error, update success and update error. Both observers are registered with
 * the view so that they are disposed with it.
 */
package com.syririo.linahu.aliuser.module.certificate.userinfo;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MultipartBody;

public class UserInfoPresenterImpl implements UserInfoPresenter {

    /**
     * Set by attachView and required before either request runs.
     */
    UserInfoViewContract view;

    @Override
    public void uploadImages(List<MultipartBody.Part> files) {
        Observable<List<String>> uploadObservable = RetrofitManager.getApiService().uploadImages(SpUtil.getToken(), files)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<List<String>> uploadObserver = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> list) {

                // A successful upload keeps the dialog open, because the update request still
                // follows; only the first URL in the list is used.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("headImage", list.get(0));
                updateHeadImage(jsonObject);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
            }
        };
        uploadObservable.subscribe(uploadObserver);
        view.addDisposable((Disposable) uploadObserver);
    }

    /**
     * Public, but also reached from the upload's onNext; it sends the body with the stored token
     * and shows a success toast when the update completes.
     */
    public void updateHeadImage(JsonObject jsonObject) {
        BaseResourceObserver<String> updateObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                ToastUtil.showToast("上传成功");
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().updateHeadImage(SpUtil.getToken(), jsonObject).compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(updateObserver);
        view.addDisposable((Disposable) updateObserver);


    }

    @Override
    public void attachView(UserInfoViewContract view) {
        this.view = view;
    }
}
