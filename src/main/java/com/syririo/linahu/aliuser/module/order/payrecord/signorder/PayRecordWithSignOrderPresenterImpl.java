/*
 * Runs the pay-record screen's network calls and reports their outcome to the attached view. Each
 * method sends the stored token with its request, unwraps the server response and applies the
 * shared schedulers. It then subscribes an observer whose callbacks drive the view. Every observer
 * goes to the view's addDisposable, so destroying the screen can cancel it. attachView must run
 * before any other method, because all of them call the view directly.
 */
package com.syririo.linahu.aliuser.module.order.payrecord.signorder;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.PayRecordWithSignOrder;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;

public class PayRecordWithSignOrderPresenterImpl implements PayRecordWithSignOrderPresenter {

    /**
     * Set only by attachView; every other method uses it without a null check.
     */
    private PayRecordWithSignOrderViewContract view;

    @Override
    public void loadPayRecord(boolean showLoading, long orderId) {
        // Pull-to-refresh passes false, so the full-screen loading state does not cover a list
        // that is already shown.
        if (showLoading) {
            view.showLoading();
        }
        Observable observable =
                RetrofitManager.getApiService()
                        .getSignOrderPayRecord(SpUtil.getToken(), orderId)
                        .compose(ResponseTransformer.handleResult())
                        .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<PayRecordWithSignOrder>() {

            @Override
            public void onNext(PayRecordWithSignOrder payRecordWithSignOrder) {
                // The refresh is finished in both onNext and onError, so the pull indicator stops
                // whichever way the request ends.
                view.finishRefresh();
                view.showContent();
                view.renderPayRecord(payRecordWithSignOrder);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.finishRefresh();
                // code 1002 means there is nothing to show
                if (((ApiException) e).getCode() == 1002) {
                    view.showEmpty();
                } else {
                    view.showError();
                }
            }
        };
        observable.subscribeWith(observer);
        // Registering the observer with the view lets the view's CompositeDisposable cancel the
        // request if the screen is destroyed before the response arrives.
        view.addDisposable(observer);
    }

    @Override
    public void payByAliPay(JsonObject params) {
        // Payments use the blocking dialog rather than the full-screen status view; onNext and
        // onError both hide it.
        view.showLoadingDialog();
        Observable observable =
                RetrofitManager.getApiService()
                        .paySignOrderByAliPay(SpUtil.getToken(), params)
                        .compose(ResponseTransformer.handleResult())
                        .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<SingOrderAliPayResult>() {

            @Override
            public void onNext(SingOrderAliPayResult singOrderAliPayResult) {
                view.hideLoadingDialog();
                // The view hands the result's payload to AliPayTask and keeps its amount for the
                // success screen.
                view.onAliPayResult(singOrderAliPayResult);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoadingDialog();
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void payByWeChat(JsonObject params) {
        view.showLoadingDialog();
        Observable observable =
                RetrofitManager.getApiService()
                        .paySignOrderByWeChat(SpUtil.getToken(), params)
                        .compose(ResponseTransformer.handleResult())
                        .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<WeChatPay>() {

            @Override
            public void onNext(WeChatPay weChatPay) {
                view.hideLoadingDialog();
                // The view sets a type on this payload and then launches WeChat with it.
                view.onWeChatPayResult(weChatPay);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoadingDialog();
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(PayRecordWithSignOrderViewContract view) {
        this.view = view;
    }

    @Override
    public void payByBalance(JsonObject params) {
        view.showLoadingDialog();
        Observable observable =
                RetrofitManager.getApiService()
                        .paySignOrder(SpUtil.getToken(), params)
                        .compose(ResponseTransformer.handleResult())
                        .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String s) {
                view.hideLoadingDialog();
                // The balance endpoint answers with the paid amount as a string, which is parsed
                // here. Example: "58.20" reaches the view as 58.2.
                view.onBalancePaySuccess(Double.parseDouble(s));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clears the typed password after a failed balance payment so the user can try
                // again in the same dialog.
                view.clearPasswordInput();
                view.hideLoadingDialog();
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }
}
