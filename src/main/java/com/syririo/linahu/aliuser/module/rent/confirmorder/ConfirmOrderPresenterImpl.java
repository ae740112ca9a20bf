/*
 * Runs the confirm-order screen's network calls and feeds the results back to the screen. Each of
 * the three requests follows the same steps. It shows loading and calls the API with the saved
 * token. It passes the reply through ResponseTransformer.handleResult and the shared schedulers,
 * then subscribes an observer and hands that observer to the view's addDisposable, so the screen
 * holds the subscription. Results go back to the view: contacts through addLeader, the coupon
 * through showCouponInfo and the new order through navigateToDetail. Every call reads the view
 * field, so attachView has to run before any request.
 */
package com.syririo.linahu.aliuser.module.rent.confirmorder;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.Leader;
import com.syririo.linahu.aliuser.bean.OrderId;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;

public class ConfirmOrderPresenterImpl implements ConfirmOrderPresenter {


    /**
     * Set only by attachView; each request and each of its callbacks reads it.
     */
    ConfirmOrderUi view;

    @Override
    public void attachView(ConfirmOrderUi view) {
        this.view = view;
    }

    @Override
    public void loadLeader() {
        // Loading is hidden in onNext and in onError; an answer without data reaches onError, so
        // every request hides the loading dialog.
        view.showLoading();
        Observable observable = RetrofitManager.getApiService()
                .getConInfo(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<Leader> observer = new BaseResourceObserver<Leader>() {
            @Override
            public void onNext(Leader value) {
                view.hideLoading();
                view.addLeader(value);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first, and the loading dialog is hidden
                // after it.
                super.onError(e);
                view.hideLoading();
            }
        };

        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void loadCouponInfo(JsonObject requestBody) {
        view.showLoading();
        Observable observable = RetrofitManager.getApiService()
                .getCouponInfo(SpUtil.getToken(),requestBody)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<CouponInfo> observer = new BaseResourceObserver<CouponInfo>() {
            @Override
            public void onNext(CouponInfo value) {
                view.hideLoading();
                view.showCouponInfo(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };

        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void createOrder(JsonObject requestBody) {
        // Reached from the confirm dialog's button through submitOrder.
        view.showLoading();
        Observable observable = RetrofitManager.getApiService()
                .createOrder(SpUtil.getToken(), requestBody)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<OrderId> observer = new BaseResourceObserver<OrderId>() {
            @Override
            public void onNext(OrderId orderId) {
                view.hideLoading();
                // The value from getOrginalid is the id the screen uses to open the order detail.
                view.navigateToDetail(orderId.getOrginalid());
            }

            // Unlike the other two requests, this one skips the base error handling; it reads the
            // error as an ApiException, and the error's code picks the reaction.
            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                ApiException exception = (ApiException) e;
                // Code 510 opens the pay-off dialog and 401 restarts the login flow; any other
                // code shows the server message as a toast.
                if (exception.getCode() == 510) {
                    view.showPayOffDialog();

                } else if (exception.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();

                }
                else {
                    ToastUtil.showToast(exception.getMessage());
                }
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }
}
