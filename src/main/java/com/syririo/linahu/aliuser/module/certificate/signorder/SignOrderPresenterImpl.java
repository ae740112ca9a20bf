/*
 * Drives the sign-order screen: each method sends one token-authenticated API request and turns
 * the result into calls on the attached view. Every request builds an observer, passes the call
 * through ResponseTransformer.handleResult and the RxSchedulers schedulers, subscribes, then hands
 * the observer to the view as a Disposable. attachView must run before any request, because every
 * method dereferences the view field. uploadImagesAndSubmit chains into submitSignOrder, so an
 * image upload and the order submission run as one flow.
 */
package com.syririo.linahu.aliuser.module.certificate.signorder;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.SignOrderIdentity;
import com.syririo.linahu.aliuser.bean.SignOrderSet;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MultipartBody;

public class SignOrderPresenterImpl implements SignOrderIdentifyPresenter {
    /**
     * Null until attachView sets it.
     */
    private ISignOrderIdentifyView view;


    /**
     * The showProgress flag only decides whether showContent is called before the request starts;
     * the fetched identity goes to showOrderIdentity.
     */
    @Override
    public void loadSignOrder(boolean showProgress) {
        if (showProgress) {
            view.showContent();
        }
        BaseResourceObserver<SignOrderIdentity> observer = new BaseResourceObserver<SignOrderIdentity>() {

            @Override
            public void onNext(SignOrderIdentity signOrderSet) {
                view.showLoading();
                view.showOrderIdentity(signOrderSet);
            }

            @Override
            public void onError(Throwable t) {
                // Handles errors itself without calling super.onError, and casts the throwable to
                // ApiException. Code 1002 shows the error state and any other code shows the empty
                // state; a 401 also restarts the login flow, so code 401 gives showEmpty followed
                // by restartAuthLogin.
                if (((ApiException) t).getCode() == 1002) {
                    view.showError();
                } else {
                    view.showEmpty();
                }

                if (((ApiException) t).getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
            }
        };
        RetrofitManager.getApiService().getSignOrderIdentity(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // The cast relies on BaseResourceObserver being a Disposable; the view holds it so the
        // request can be disposed along with the view.
        view.addDisposable((Disposable) observer);


    }

    @Override
    public void requestFaceVerify(JsonObject jsonObject) {
        // Progress goes up unconditionally and is hidden again whether the call succeeds or fails.
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                view.verifyFace(s);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideProgress();

            }
        };
        RetrofitManager.getApiService().faceVerify(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);

    }

    /**
     * Sends nothing from the screen: it fetches the order set for the stored token and passes it
     * to showOrderSet.
     */
    @Override
    public void confirmSubmit() {
        view.showProgress();
        BaseResourceObserver<SignOrderSet> observer = new BaseResourceObserver<SignOrderSet>() {
            @Override
            public void onNext(SignOrderSet s) {
                view.hideProgress();
                view.showOrderSet(s);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService().getSignOrderSet(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);

    }

    @Override
    public void attachView(ISignOrderIdentifyView view) {
        this.view = view;
    }

    /**
     * Uploads the image parts first, then submits the order with the first returned URL. It shows
     * no progress itself and calls submitSignOrder with false, so any indicator the caller raised
     * is hidden by the submit's callbacks or by this upload's onError.
     */
    @Override
    public void uploadImagesAndSubmit(List<MultipartBody.Part> images, JsonObject jsonObject) {
        BaseResourceObserver<List<String>> observer = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> s) {
                // Only the first URL is used, so the list needs at least one entry; the caller's
                // jsonObject is changed in place before it is sent.
                jsonObject.addProperty("authorization_image", s.get(0));
                submitSignOrder(false, jsonObject);

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideProgress();

            }
        };
        RetrofitManager.getApiService().uploadImages(SpUtil.getToken(), images)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void submitSignOrder(boolean showProgress, JsonObject jsonObject) {
        // The chained call from uploadImagesAndSubmit passes false, so progress is not shown a
        // second time.
        if (showProgress) {
            view.showProgress();
        }
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                // The returned string is not used; any successful response counts.
                view.showSubmitSuccessDialog();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService().submitSignOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);

    }
}
