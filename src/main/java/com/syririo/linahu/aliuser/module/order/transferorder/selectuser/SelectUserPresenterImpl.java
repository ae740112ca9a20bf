/*
 * Runs the two network calls behind the select-user screen and reports the results through the
 * attached SelectUserScreen. Each call first shows the loading dialog. It then builds an
 * observable from the API service with the stored token, unwraps the response and applies the
 * shared schedulers. An observer subscribes to it, hides the dialog when a result arrives and
 * updates the screen. The observer is also handed to the screen as a Disposable so the screen can
 * cancel it, and attachView must run before either call, because both use the view field at once.
 */
package com.syririo.linahu.aliuser.module.order.transferorder.selectuser;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.UserInfoWithTranfer;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;

public class SelectUserPresenterImpl implements SelectUserPresenter{

    /**
     * Set only by attachView, and both requests use it before the request starts.
     */
    private SelectUserScreen view;

    @Override
    public void queryUser(String account) {
        view.showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("account",account);
        Observable<UserInfoWithTranfer> observable = RetrofitManager.getApiService().getTransferUserInfo(SpUtil.getToken(),account)
                .compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<UserInfoWithTranfer> observer = new BaseResourceObserver<UserInfoWithTranfer>(){
            @Override
            public void onNext(UserInfoWithTranfer tranfer) {
                view.hideLoading();
                view.showUserInfo(tranfer);
            }
            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                ApiException apiException = (ApiException) e;
                // The error code picks the reaction: 401 restarts the login flow, 500 hides the
                // looked-up account and disables submit before showing the message, and any other
                // code only shows the message.
                if(apiException.getCode() == 401){
                    AuthFlowUtils.restartAuthLogin();
                }else if(apiException.getCode() == 500) {
                    view.resetAccountInfo();
                    ToastUtil.showToast(apiException.getErrorMessage());
                }else{
                    ToastUtil.showToast(apiException.getErrorMessage());
                }
            }
        };
        // The observer is registered with the screen right after subscribing, so disposing the
        // screen's container cancels the request while it is still running.
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void transfer(JsonObject jsonObject) {
        view.showLoading();
        Observable<String> observable = RetrofitManager.getApiService().transferOrder(SpUtil.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>(){
            @Override
            public void onNext(String s) {
                view.hideLoading();
                view.onTransferSuccess();
            }
            @Override
            public void onError(Throwable e) {
                // The base observer's own error handling runs first, and then the dialog is
                // closed; on failure no screen state other than the dialog changes.
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(SelectUserScreen screen) {
        this.view = screen;
    }
}
