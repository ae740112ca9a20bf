/*
 * Turns the appeal order screen's requests into API calls and reports the results back through the
 * attached AppealOrderMvpView. Each method builds or receives a JSON body and sends it with the
 * stored token. It composes ResponseTransformer.handleResult and the shared schedulers, subscribes
 * with a BaseResourceObserver, and hands the resulting Disposable to the view. attachView must run
 * before any request, since every callback goes through the view field.
 */
package com.syririo.linahu.aliuser.module.order.appealed.order;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.BillAccount;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.bean.response.AppealOrderResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AppealOrderPresenterImpl implements AppealOrderPresenter {
    /**
     * Assigned only in attachView; until then the first view call in any method throws a
     * NullPointerException.
     */
    private AppealOrderMvpView view;

    @Override
    public void loadOrders(boolean showLoading, int page, int pageSize, long appealId) {
        if (showLoading)
            view.showLoading();
        // The request body carries the page number, page size and appeal id; the screen always
        // passes a page size of 20.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("appealId",appealId);
        Observable<AppealOrderResponse> ordersObservable = RetrofitManager.getApiService()
                .appealOrders(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        // subscribeWith returns the observer itself; the cast exposes it as a Disposable so the
        // view can collect it and dispose of it later.
        Disposable disposable = (Disposable) ordersObservable
                .subscribeWith(new BaseResourceObserver<AppealOrderResponse>() {
                    @Override
                    public void onNext(AppealOrderResponse response) {
                        // One response feeds three view updates: the page count used by load-more,
                        // this page's bills, and the total still to pay, which also decides
                        // whether the pay bar shows.
                        view.setTotalPage(response.getPage().getTotalPage());
                        List<BillAccount> bills = response.getPage().getList();
                        view.showBills(bills);
                        view.setTotalPayment(response.getTotal_payment_money());
                    }

                    // This handler skips super.onError and first stops both refresh and load-more.
                    // Code 1002 goes to view.showError and every other code to view.showNoNetwork;
                    // a 401 also restarts the login flow. The throwable is cast to ApiException,
                    // so the error stream is expected to carry only that type.
                    @Override
                    public void onError(Throwable e) {
                        view.finishRefreshing();
                        ApiException apiException = (ApiException) e;
                        if (apiException.getCode() == 1002) {
                            view.showError();
                        } else {
                            view.showNoNetwork();
                        }
                        if (apiException.getCode() == 401) {
                            AuthFlowUtils.restartAuthLogin();
                        }
                        Log.e("getData", apiException.getErrorMessage());
                    }
                });
        view.addDisposable(disposable);
    }

    @Override
    public void payByBalance(JsonObject jsonObject) {
        // The dialog opened here is closed on both the success and the failure path below.
        view.showProgressDialog();
        Observable<String> observable = RetrofitManager.getApiService()
                .balancePay(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        Disposable disposable = (Disposable) observable
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        view.hideProgressDialog();
                        // The reply is a string holding the paid amount, parsed into a double,
                        // e.g. "12.50" becomes 12.5 for the success screen.
                        double payment = Double.parseDouble(s);
                        view.showPaySuccess(payment);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the typed password is cleared. The password dialog stays
                        // open, since only showPaySuccess dismisses it.
                        view.clearPasswordInput();
                        view.hideProgressDialog();
                    }
                });
        view.addDisposable(disposable);
    }

    @Override
    public void payByAlipay(JsonObject jsonObject) {
        view.showProgressDialog();
        Observable<SingOrderAliPayResult> observable = RetrofitManager.getApiService()
                .alipayPay(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        Disposable disposable = (Disposable) observable
                .subscribeWith(new BaseResourceObserver<SingOrderAliPayResult>() {
                    @Override
                    public void onNext(SingOrderAliPayResult s) {
                        view.hideProgressDialog();
                        view.showAliPayResult(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideProgressDialog();
                    }
                });
        view.addDisposable(disposable);
    }

    @Override
    public void payByWeChat(JsonObject jsonObject) {
        view.showProgressDialog();
        Observable<WeChatPay> observable = RetrofitManager.getApiService()
                .wechatPay(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        Disposable disposable = (Disposable) observable
                .subscribeWith(new BaseResourceObserver<WeChatPay>() {
                    @Override
                    public void onNext(WeChatPay s) {
                        view.hideProgressDialog();
                        view.showWeChatPayResult(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideProgressDialog();
                    }
                });
        view.addDisposable(disposable);
    }

    @Override
    public void attachView(AppealOrderMvpView view) {
        this.view = view;
    }


}
