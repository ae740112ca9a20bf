/*
 * Sends recharge requests to the API and hands each result back to the attached view. All three
 * requests follow the same path: show loading, call the API with the stored token and the given
 * parameters, unwrap the response with ResponseTransformer, and apply the shared schedulers. Each
 * then hides loading and passes the result to one view method. The observer is subscribed and then
 * handed to the view through addDisposable, so the view decides when the call is cancelled.
 */
package com.syririo.linahu.aliuser.module.purse.recharge;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;

public class RechargePresenterImpl implements RechargePresenterContract {
    /**
     * Set only by attachView and null until then, so attachView must run before any request
     * method.
     */
    RechargeViewContract view;
    @Override
    public void attachView(RechargeViewContract mvpView) {

        this.view=mvpView;
    }


    @Override
    public void requestWeChatPay(JsonObject params) {
        view.showLoading();
        Observable<WeChatPay> observable = RetrofitManager.getApiService().weChatRecharge(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<WeChatPay> observer = new BaseResourceObserver<WeChatPay>() {

            @Override
            public void onNext(WeChatPay weChatPay) {
                view.hideLoading();
                // WeChat returns a structured WeChatPay object, which the view uses to start the
                // payment.
                view.payWithWeChat(weChatPay);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first; loading is hidden here as well as
                // in onNext, so a failed call also dismisses the dialog.
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        // Registering the observer with the view lets the view dispose this call together with its
        // other subscriptions.
        view.addDisposable(observer);

    }

    @Override
    public void requestAliPay(JsonObject params) {
        view.showLoading();
        Observable<String> observable = RetrofitManager.getApiService().aliPayRecharge(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String s) {
                view.hideLoading();
                // For AliPay the response is a single string, handed straight to payWithAliPay.
                view.payWithAliPay(s);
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
    public void requestBankTransfer(JsonObject params) {
        view.showLoading();
        Observable<String> observable = RetrofitManager.getApiService().bankTransferRecharge(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String s) {
                view.hideLoading();
                // The string returned for a bank transfer becomes the trade number that opens the
                // transfer steps screen.
                view.navigateToSteps(s);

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
}
