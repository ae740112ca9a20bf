/*
 * Presents the transfer order screen. Each method sends one authenticated request through the
 * shared API service, passing the token from SpUtil, unwraps it with ResponseTransformer, moves it
 * onto the schedulers from RxSchedulers, and reports the outcome to the attached
 * TransferOrderView. attachView must run first, because every other method dereferences the view
 * field. The payment methods show a loading dialog before the call and hide progress on both
 * success and error. fetchOrders and resetState drive the list state and the transfer count
 * instead. Each observer is passed to view.addDisposable right after subscribing, so the view
 * holds the pending request.
 */
package com.syririo.linahu.aliuser.module.order.transferorder;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.TransferOrderCount;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferOrderPresenterImpl implements TransferOrderPresenter {
    /**
     * Set only by attachView and null until then, so calling any other method first throws a
     * NullPointerException.
     */
    private TransferOrderView view;

    @Override
    public void handleTransfer(JsonObject params) {
        // Shown before the request is built; both callbacks below hide progress, so the dialog is
        // taken down whichever way the call ends.
        view.showLoadingDialog();
        Observable observable = RetrofitManager.getApiService()
                .submitTransfer(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<String> subscriber = new BaseResourceObserver<String>() {
            @Override
            public void onError(Throwable e) {
                // Delegates to the base observer's error handling first, then hides progress.
                super.onError(e);
                view.hideProgress();
            }

            @Override
            public void onNext(String s) {
                view.hideProgress();
                // After a successful transfer the view reloads its orders so the list reflects the
                // change.
                view.reloadOrders();
            }
        };
        observable.subscribeWith(subscriber);
        // Registered after subscribeWith so the view holds this request alongside its other
        // subscriptions.
        view.addDisposable((Disposable) subscriber);
    }

    @Override
    public void paySignOrder(JsonObject params) {
        view.showLoadingDialog();
        Observable observable = RetrofitManager.getApiService()
                .paySignOrder(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> subscriber = new BaseResourceObserver<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Any failure of this call, whatever its cause, is reported through
                // onPasswordError before progress is hidden.
                view.onPasswordError();
                view.hideProgress();
            }

            @Override
            public void onNext(String s) {
                view.hideProgress();
                // The response body is parsed as a double, so a body of "12.5" becomes 12.5, and
                // it is passed on with the "signOrderPaySuccessWithOrderList" key.
                view.onPaySuccess("signOrderPaySuccessWithOrderList", Double.parseDouble(s));
            }
        };
        observable.subscribeWith(subscriber);
        view.addDisposable((Disposable) subscriber);
    }

    @Override
    public void prepareSignOrderPayment(JsonObject params) {
        view.showLoadingDialog();
        Observable observable = RetrofitManager.getApiService()
                .paySignOrderByAliPay(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<SingOrderAliPayResult> subscriber = new BaseResourceObserver<SingOrderAliPayResult>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }

            @Override
            public void onNext(SingOrderAliPayResult singOrderAliPayResult) {
                view.hideProgress();
                // The same fixed 11 is passed here and to payWithWeChatType in
                // prepareSignOrderPaymentAlt, so both sign-order payment paths tag their results
                // alike.
                view.handleSignOrderAliPay(singOrderAliPayResult, 11);
            }
        };
        observable.subscribeWith(subscriber);
        view.addDisposable((Disposable) subscriber);
    }

    @Override
    public void prepareSignOrderPaymentAlt(JsonObject params) {
        view.showLoadingDialog();
        Observable observable = RetrofitManager.getApiService()
                .paySignOrderByWeChat(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<WeChatPay> subscriber = new BaseResourceObserver<WeChatPay>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }

            @Override
            public void onNext(WeChatPay weChatPay) {
                view.hideProgress();
                view.payWithWeChatType(weChatPay, 11);
            }
        };
        observable.subscribeWith(subscriber);
        view.addDisposable((Disposable) subscriber);
    }

    @Override
    public void prepareTransferPaymentAlt(JsonObject params) {
        view.showLoadingDialog();
        Observable observable = RetrofitManager.getApiService()
                .payOrderByWeChat(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<WeChatPay> subscriber = new BaseResourceObserver<WeChatPay>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
            @Override
            public void onNext(WeChatPay weChatPay) {
                view.hideProgress();
                view.payWithWeChat(weChatPay);
            }
        };
        observable.subscribeWith(subscriber);
        view.addDisposable((Disposable) subscriber);
    }

    @Override
    public void prepareTransferPayment(JsonObject params) {
        view.showLoadingDialog();
        Observable observable = RetrofitManager.getApiService()
                .payOrderByAlipay(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> subscriber = new BaseResourceObserver<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }

            @Override
            public void onNext(String s) {
                view.hideProgress();
                // The string result is handed unchanged to payWithAliPay.
                view.payWithAliPay(s);
            }
        };
        observable.subscribeWith(subscriber);
        view.addDisposable((Disposable) subscriber);
    }

    @Override
    public void payTransfer(JsonObject params) {
        view.showLoadingDialog();
        Observable observable = RetrofitManager.getApiService()
                .payOrder(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> subscriber = new BaseResourceObserver<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // As in paySignOrder, every error of this call goes through onPasswordError.
                view.onPasswordError();
                view.hideProgress();
            }

            @Override
            public void onNext(String s) {
                view.hideProgress();
                view.navigateToPaySuccess();
            }
        };
        observable.subscribeWith(subscriber);
        view.addDisposable((Disposable) subscriber);
    }

    @Override
    public void attachView(TransferOrderView view) {
        this.view = view;
    }

    @Override
    public void fetchOrders(boolean isRefresh, int people, int pageSize, int state) {
        if (isRefresh) {
            view.showContent();
        }
        Map<String, String> map = new HashMap<>();
        // The value of people is sent as the page number.
        map.put("page", "" + people);
        map.put("pageSize", "" + pageSize);
        if (state != -1) {
            map.put("state", "" + state);
        }

        Observable observable = RetrofitManager.getApiService()
                .getOrderList(SpUtil.getToken(), map)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<OrderTotal>> observer = new BaseResourceObserver<ListResponse<OrderTotal>>() {
            @Override
            public void onError(Throwable e) {
                // Unlike the other handlers, this one does not call super.onError; it ends the
                // refresh and picks the screen state from the ApiException code. Code 1002 shows
                // the error view and any other code shows the empty view.
                view.finishRefresh();
                ApiException exception = (ApiException) e;
                if (exception.getCode() == 1002) {
                    view.showError();
                } else {
                    view.showEmpty();
                }
                // Code 401 also restarts the auth login flow, after the empty view has already
                // been shown.
                if (exception.getCode() == 401) {
                        AuthFlowUtils.restartAuthLogin();
                }
                // 将错误打印
                Log.e("getData", exception.getErrorMessage());
            }

            @Override
            public void onNext(ListResponse<OrderTotal> aliNormalOrderListResponse) {
                // The total page count is stored before the rows are handed to the view.
                view.setTotalPage(aliNormalOrderListResponse.getTotalPage());
                List<OrderTotal> list = aliNormalOrderListResponse.getList();
                view.showOrderList(list);
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void resetState() {
        Observable observable = RetrofitManager.getApiService()
                .getTransferOrderCount(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<TransferOrderCount> subscriber = new BaseResourceObserver<TransferOrderCount>() {
            @Override
            public void onNext(TransferOrderCount user) {
                view.showTransferCount(user);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        observable.subscribeWith(subscriber);
        view.addDisposable((Disposable) subscriber);
    }
}
