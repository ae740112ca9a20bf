/*
 * Runs password, captcha and fingerprint logins against the API and reports the results to the
 * attached LoginWayView. Each method shows loading, sends the given JSON body unchanged, unwraps
 * the response through ResponseTransformer, applies RxSchedulers threading and registers the
 * observer with view.addDisposable. Success passes the LoginResponse to onLoginSuccess, and
 * failures hide loading and toast the error message. Only the password login branches on the error
 * code, handing the original body back for extra verification. attachView must run first, because
 * every method uses view right away.
 */
package com.syririo.linahu.aliuser.module.loginnew.selectLoginway;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.response.LoginResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;

/**
 * 用于选择登录方式的 presenter
 */
public class LoginWayPresenterImpl implements LoginWayPresenter {

    /**
     * Set by attachView and null until then.
     */
    LoginWayView view;

    @Override
    public void loginByPassword(JsonObject jsonObject) {
        view.showLoading();
        Observable<LoginResponse> observable = RetrofitManager.getApiService().loginByPassword(jsonObject)
                .compose(ResponseTransformer.<LoginResponse>handleResult())
                .compose(RxSchedulers.getInstance().<LoginResponse>applySchedulers());

        BaseResourceObserver<LoginResponse> observer = new BaseResourceObserver<LoginResponse>() {
            @Override
            public void onNext(LoginResponse response) {
                // Loading is not hidden here, so onLoginSuccess receives the response while the
                // loading state is still shown.
                view.onLoginSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                ApiException e1 = (ApiException) e;

                // 412 时把原请求数据交给界面处理
                if(e1.getCode() == 412){
                    // No toast is shown in this branch; the view gets back the exact body that was
                    // sent and decides what to display.
                    view.onNeedSafetyVerification(jsonObject);
                }else{
                    ToastUtil.showToast(e1.getErrorMessage());
                }
            }
        };

        // Subscribing starts the request, and the observer is then registered so the view can
        // dispose it.
        observable.subscribeWith(observer);

        view.addDisposable(observer);

    }

    @Override
    public void loginByCaptcha(JsonObject jsonObject) {
        view.showLoading();
        Observable<LoginResponse> observable = RetrofitManager.getApiService().loginByCaptcha(jsonObject)
                .compose(ResponseTransformer.<LoginResponse>handleResult())
                .compose(RxSchedulers.getInstance().<LoginResponse>applySchedulers());

        BaseResourceObserver<LoginResponse> observer = new BaseResourceObserver<LoginResponse>() {
            @Override
            public void onNext(LoginResponse response) {
                view.onLoginSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the password path, every failure code here only produces a toast of the
                // error message.
                view.hideLoading();
                ApiException exception = (ApiException) e;
                ToastUtil.showToast(exception.getErrorMessage());
            }
        };

        observable.subscribeWith(observer);

        view.addDisposable(observer);
    }

    @Override
    public void loginByFingerprint(JsonObject jsonObject) {
        view.showLoading();
        Observable<LoginResponse> observable = RetrofitManager.getApiService().loginByFingerprint(jsonObject)
                .compose(ResponseTransformer.<LoginResponse>handleResult())
                .compose(RxSchedulers.getInstance().<LoginResponse>applySchedulers());

        BaseResourceObserver<LoginResponse> observer = new BaseResourceObserver<LoginResponse>() {
            @Override
            public void onNext(LoginResponse response) {
                view.onLoginSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                // Every failure is handled the same way, with no special code, exactly as in the
                // captcha login.
                view.hideLoading();
                ApiException exception = (ApiException) e;
                ToastUtil.showToast(exception.getErrorMessage());
            }
        };

        observable.subscribeWith(observer);

        view.addDisposable(observer);


    }

    @Override
    public void attachView(LoginWayView view) {
        this.view = view;
    }
}
