/*
 * Runs each continue-rent network call through the same RxJava chain. The API service is called
 * with the token from SpUtil, the result is unwrapped by ResponseTransformer, RxSchedulers is
 * applied, and a BaseResourceObserver is subscribed whose callbacks drive the attached view. Every
 * method reads the one view field set by attachView, so attachView must come before any request.
 * Each observer is passed to the view through bindDisposable, so the view holds every running
 * subscription. Short requests use the showProgress/dismissProgress dialog pair, while the
 * order-detail load uses the status calls showLoading/hideStatus.
 */
package com.syririo.linahu.aliuser.module.order.continuerent;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.bean.OrderId;
import com.syririo.linahu.aliuser.bean.Tools;
import com.syririo.linahu.aliuser.bean.response.ContinueRentAndOverTimeResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ContinueRentPresenterImpl implements ContinueRentPresenter {
    /**
     * Shared by all five requests. It is null until attachView runs, so any request made earlier
     * throws NullPointerException at its first view call.
     */
    ContinueRentViewContract view;

    @Override
    public void loadTools() {
        view.showProgress();
        // Progress is dismissed on both success and error, so the dialog opened above always
        // closes. The error itself first goes through BaseResourceObserver's own onError.
        BaseResourceObserver<List<Tools>> observer = new BaseResourceObserver<List<Tools>>() {
            @Override
            public void onNext(List<Tools> toolsList) {
                view.dismissProgress();
                view.showTools(toolsList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissProgress();
            }
        };
        RetrofitManager.getApiService()
                .getTools(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // The cast requires BaseResourceObserver to be a Disposable. The observer is the same
        // object subscribeWith returns, so disposing it through the view cancels this request.
        view.bindDisposable((Disposable) observer);
    }

    @Override
    public void loadCoupon(JsonObject json) {
        view.showProgress();
        BaseResourceObserver<CouponInfo> observer = new BaseResourceObserver<CouponInfo>() {
            @Override
            public void onNext(CouponInfo couponInfo) {
                view.dismissProgress();
                view.showCoupon(couponInfo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissProgress();
            }
        };
        RetrofitManager.getApiService()
                .getCouponWithContinueOrder(SpUtil.getToken(), json)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.bindDisposable((Disposable) observer);
    }

    @Override
    public void continueRent(JsonObject json) {
        view.showProgress();
        BaseResourceObserver<ContinueRentAndOverTimeResponse> observer = new BaseResourceObserver<ContinueRentAndOverTimeResponse>() {
            @Override
            public void onNext(ContinueRentAndOverTimeResponse continueRentAndOverTimeResponse) {
                view.dismissProgress();
                view.showContinueRentResult(continueRentAndOverTimeResponse);
            }

            // super.onError is not called, so every error code is handled here. Code 410 shows the
            // server's message through showErrorMessage, 510 shows the server-error state, and 401
            // shows the auth error and restarts the auth login flow. Any other code, for example
            // 403, shows the auth error and also toasts the message.
            @Override
            public void onError(Throwable e) {
                view.dismissProgress();
                // The cast assumes every error reaching this observer is an ApiException.
                ApiException exception= (ApiException) e;
                if (exception.getCode()==410){
                    view.showErrorMessage(exception.getErrorMessage());
                }else if (exception.getCode()==510){
                    view.showServerError();
                }else if (exception.getCode()==401){
                    view.showAuthError();
                    AuthFlowUtils.restartAuthLogin();
                }else {
                    view.showAuthError();
                    ToastUtil.showToast(exception.getErrorMessage());
                }
            }
        };
        RetrofitManager.getApiService()
                .continueRent(SpUtil.getToken(),json)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.bindDisposable((Disposable) observer);
    }

    @Override
    public void attachView(ContinueRentViewContract view) {
        this.view = view;
    }

    @Override
    public void loadOrderDetail(boolean isShowLoading, long orderId) {
        // When isShowLoading is false, the status layout keeps whatever it showed before the
        // request. On success, hideStatus runs in either case.
        if (isShowLoading) {
            view.showLoading();
        }
        BaseResourceObserver<OrderDetail> observer = new BaseResourceObserver<OrderDetail>() {
            @Override
            public void onNext(OrderDetail orderDetail) {
                view.hideStatus();
                view.showOrderDetail(orderDetail);
            }

            @Override
            public void onError(Throwable e) {
                // After the base handling, code 1002 routes to showOrderCancelled. Any other code,
                // for example 510, routes to showDetailError. No progress dialog is involved here.
                super.onError(e);
                ApiException exception = (ApiException) e;
                if (exception.getCode() == 1002) {
                    view.showOrderCancelled();
                } else {
                    view.showDetailError();
                }
            }
        };
        RetrofitManager.getApiService()
                .getOrderDetail(SpUtil.getToken(), orderId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.bindDisposable((Disposable) observer);

    }

    @Override
    public void requestOrderId(JsonObject jsonObject) {
        view.showProgress();
        BaseResourceObserver<OrderId> observer = new BaseResourceObserver<OrderId>() {
            @Override
            public void onNext(OrderId orderId) {
                view.dismissProgress();
                // Only the orginalid value of the response reaches the view, as the long that
                // showOrderId takes.
                view.showOrderId(orderId.getOrginalid());
            }

            @Override
            public void onError(Throwable e) {
                view.dismissProgress();
                // This uses the same ApiException cast as continueRent. Unlike there, code 401
                // only restarts the auth login, with no showAuthError, and codes other than 510
                // only toast the message.
                ApiException exception = (ApiException) e;

                if (exception.getCode() == 510) {
                    view.showServerError();
                } else if (exception.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                } else {
                    ToastUtil.showToast(exception.getErrorMessage());
                }
            }
        };
        RetrofitManager.getApiService()
                .requestOrderId(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.bindDisposable((Disposable) observer);
    }
}
