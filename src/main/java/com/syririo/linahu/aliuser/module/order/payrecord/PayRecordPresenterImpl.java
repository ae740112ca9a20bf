/*
 * Runs the network calls for the payment-record screen. Each method builds a request with the
 * stored token, unwraps the response through ResponseTransformer, applies the shared schedulers
 * and hands the subscription to the view, so it is disposed along with the screen. Loading drives
 * the full-screen status view and pull-to-refresh, and the three payment methods wrap their call
 * in the progress dialog. attachView must run before any other method, because every method
 * dereferences the view field.
 */
package com.syririo.linahu.aliuser.module.order.payrecord;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.PayRecord;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PayRecordPresenterImpl implements PayRecordPresenter {


    /**
     * Set only by attachView and never cleared.
     */
    PayRecordContractView view;

    @Override
    public void loadPayRecords(boolean showLoading, long originalId) {
        // Pull-to-refresh passes false, so the full-screen loader is not laid over the list that
        // is already shown.
        if (showLoading)
            view.showLoading();
        Observable<PayRecord> observable = RetrofitManager
                .getApiService()
                .getPayRecord(SpUtil.getToken(), originalId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        Disposable disposable = observable
                .subscribeWith(new BaseResourceObserver<PayRecord>() {
                    @Override
                    public void onNext(PayRecord value) {
                        // On success the refresh indicator is always stopped, even on the first
                        // load when no refresh was running. Then the content replaces the loading
                        // or error state.
                        view.finishRefresh();
                        view.showContent();
                        view.showPayRecord(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.finishRefresh();
                        // Reads the error as an ApiException. Code 1002 goes to showEmpty, and
                        // every other code goes to showError.
                        if (((ApiException) e).getCode() == 1002)
                            view.showEmpty();
                        else
                            view.showError();
                    }
                });
        view.addDisposable(disposable);
    }

    @Override
    public void payWithWeChat(JsonObject param) {
        // showProgress opens a loading dialog that hideLoading closes on both success and error.
        // The full-screen status view is left untouched.
        view.showProgress();
        Observable<WeChatPay> observable = RetrofitManager
                .getApiService()
                .payOrderByWeChat(SpUtil.getToken(), param)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        Disposable disposable = observable
                .subscribeWith(new BaseResourceObserver<WeChatPay>() {
                    @Override
                    public void onNext(WeChatPay value) {
                        view.hideLoading();
                        // The returned order data goes to the view, which dismisses the pay dialog
                        // and starts WeChat Pay.
                        view.launchWeChatPay(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                });
        view.addDisposable(disposable);
    }

    @Override
    public void payWithAlipay(JsonObject param) {
        view.showProgress();
        Observable<String> observable = RetrofitManager
                .getApiService()
                .payOrderByAlipay(SpUtil.getToken(), param)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        Disposable disposable = observable
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        view.hideLoading();
                        // The returned string is the Alipay order info, which the view passes to
                        // the Alipay task.
                        view.launchAlipay(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                });
        view.addDisposable(disposable);

    }

    @Override
    public void payWithBalance(JsonObject param) {
        view.showProgress();
        Observable<String> observable = RetrofitManager
                .getApiService()
                .payOrder(SpUtil.getToken(), param)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        Disposable disposable = observable
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        view.hideLoading();
                        // The returned string is ignored; success alone triggers the view's reload
                        // and the success screen.
                        view.onPaySuccess();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Empties the password field so the user can type it again. The password
                        // dialog exists here because this path starts only from its listener.
                        view.clearPassword();
                        view.hideLoading();
                    }
                });
        view.addDisposable(disposable);
    }

    @Override
    public void attachView(PayRecordContractView view) {
        this.view = view;
    }
}
