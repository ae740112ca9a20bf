/*
 * Sends the confirm-payment requests to the API and routes each outcome back to the view contract.
 * Each request method builds a BaseResourceObserver, calls the API service with the SpUtil token
 * and the caller's JSON, and unwraps the reply through ResponseTransformer.handleResult. It then
 * applies the shared schedulers, subscribes, and hands the observer to the view as a Disposable so
 * the view can cancel it. attachView must run before any request method, because each one
 * dereferences view immediately. The payment methods wrap the request in the view's loading
 * dialog, while loadConfirmInfo drives the status layout instead.
 */
package com.syririo.linahu.aliuser.module.sighorder.confirmpayment;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.ConfirmPaymentInfo;
import com.syririo.linahu.aliuser.bean.PublicPaymentResult;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.disposables.Disposable;

public class ConfirmPaymentPresenterImpl implements ConfirmPaymentPresenter {

    /**
     * Set only by attachView and null until then.
     */
    private ConfirmPaymentViewContract view;

    @Override
    public void loadConfirmInfo(boolean refresh, JsonObject params) {
        // With refresh, the status view switches to its loading layout, because the contract's
        // showContent maps to MultipleStatusView.showLoading.
        if (refresh) {
            view.showContent();
        }
        BaseResourceObserver observer = new BaseResourceObserver<ConfirmPaymentInfo>() {
            @Override
            public void onNext(ConfirmPaymentInfo paymentInfo) {
                // In the view, showLoading reveals the content layout, and it runs before the
                // totals are filled in.
                view.showLoading();
                view.showPaymentInfo(paymentInfo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ApiException exception = (ApiException) e;
                // Error code 1002 selects the no-network layout through showError. Any other code
                // shows the status view's error layout through showEmpty.
                if (exception.getCode() == 1002) {
                    view.showError();
                } else {
                    view.showEmpty();
                }
            }
        };
        RetrofitManager.getApiService()
                .getConfirmPaymentInfo(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // The observer returned by subscribeWith is itself the Disposable. Registering it lets the
        // view dispose it in onDestroy, so a late response is no longer delivered.
        Disposable disposable = observer;
        view.addDisposable(disposable);
    }

    @Override
    public void payAliPay(JsonObject params) {
        view.showLoadingDialog();
        BaseResourceObserver observer = new BaseResourceObserver<SingOrderAliPayResult>() {
            @Override
            public void onNext(SingOrderAliPayResult singOrderAliPayResult) {
                view.hideLoadingDialog();
                view.onAliPayResult(singOrderAliPayResult);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the loading dialog closes, so the pay dialog stays open for
                // another choice. The view dismisses the pay dialog only on success.
                super.onError(e);
                view.hideLoadingDialog();
            }
        };
        RetrofitManager.getApiService()
                .paySignOrderByAliPay(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        Disposable disposable = observer;
        view.addDisposable(disposable);
    }

    @Override
    public void payWeChat(JsonObject params) {
        view.showLoadingDialog();
        // Same flow as payAliPay, except the WeChatPay payload goes to onWeChatPayResult.
        BaseResourceObserver observer = new BaseResourceObserver<WeChatPay>() {
            @Override
            public void onNext(WeChatPay weChatPay) {
                view.hideLoadingDialog();
                view.onWeChatPayResult(weChatPay);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoadingDialog();
            }
        };
        RetrofitManager.getApiService()
                .paySignOrderByWeChat(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        Disposable disposable = observer;
        view.addDisposable(disposable);
    }

    @Override
    public void payPublicPayment(JsonObject params) {
        view.showLoadingDialog();
        BaseResourceObserver observer = new BaseResourceObserver<PublicPaymentResult>() {
            @Override
            public void onNext(PublicPaymentResult publicPaymentResult) {
                view.hideLoadingDialog();
                view.onPublicPaymentResult(publicPaymentResult);
            }

            @Override
            public void onError(Throwable e) {
                // This path starts from the password dialog, so a failure clears the entered
                // password before hiding the loading dialog. The user can then retry in the same
                // dialog.
                super.onError(e);
                view.clearPasswordInput();
                view.hideLoadingDialog();
            }
        };
        RetrofitManager.getApiService()
                .signOrderPublicPay(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        Disposable disposable = observer;
        view.addDisposable(disposable);
    }

    @Override
    public void attachView(ConfirmPaymentViewContract contract) {
        // Stores the contract that every request method reports to. No other method sets it.
        this.view = contract;
    }

    @Override
    public void payByBalance(JsonObject params) {
        view.showLoadingDialog();
        // The balance endpoint answers with the paid amount as a string; for example, "128.5"
        // becomes 128.5 through Double.parseDouble and is passed to onSignOrderPaySuccess.
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoadingDialog();
                view.onSignOrderPaySuccess(Double.parseDouble(s));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // In the view, this method is only called from the password dialog's listener, so
                // that dialog exists when clearPasswordInput runs.
                view.clearPasswordInput();
                view.hideLoadingDialog();
            }
        };
        RetrofitManager.getApiService()
                .paySignOrder(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        Disposable disposable = observer;
        view.addDisposable(disposable);
    }
}
