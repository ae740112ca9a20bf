/*
 * Sends order requests to the API service and reports each outcome to the attached view. Every
 * request method follows one pattern: build a JSON body or pass an id, show a loading indicator,
 * subscribe a BaseResourceObserver to the call after ResponseTransformer.handleResult and the
 * shared schedulers, then give that observer to the view through addDisposable. On success the
 * observer hides the indicator and calls a view callback. On error it runs the base handling first
 * and then hides the indicator. attachView must run before any request method, since each one uses
 * the view right away.
 */
package com.syririo.linahu.aliuser.module.order.orderdetail;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.bean.RefundDateSection;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

public class OrderDetailPresenterImpl implements OrderDetailPresenter {
    /**
     * Set only by attachView and null until then, so calling a request method earlier throws
     * NullPointerException.
     */
    OrderDetailContractView view;

    @Override
    public void loadOrderDetail(long orderId) {
        // The body carries only orderId, and it is posted to submitApply.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", orderId);
        view.showLoading();
        // Success hides loading, shows a toast and calls showApplySuccess. Error lets the base
        // observer handle it first, then hides loading so the indicator is not left on screen.
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String entity) {
                        view.hideLoading();
                        ToastUtil.showToast("已提交申请");
                        view.showApplySuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                };
        // Every call in this class sends the token from SpUtil. The result goes through
        // handleResult before the schedulers are applied.
        RetrofitManager.getApiService()
                .submitApply(SpUtil.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // subscribeWith returns the same observer it subscribed, so the view stores the live
        // subscription.
        view.addDisposable(observer);
    }

    @Override
    public void showFeeDetail(JsonObject jsonObject) {
        // The caller's JSON is posted to updateOrderFee as given. Nothing is added to it here.
        view.showLoading();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String entity) {
                        view.hideLoading();
                        view.showFeeUpdated();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                };
        RetrofitManager.getApiService()
                .updateOrderFee(SpUtil.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(OrderDetailContractView o) {
        view = o;
    }


    @Override
    public void showExtendState(boolean showLoading, long orderId) {

        // When showLoading is false no indicator is shown, but success still calls
        // hideDetailLoading.
        if (showLoading)
            view.showDetailLoading();

        // Fetches the full OrderDetail by id and hands it to showOrderDetail. This uses the
        // detail-specific loading calls instead of showLoading and hideLoading.
        BaseResourceObserver<OrderDetail> observer = new BaseResourceObserver<OrderDetail>() {
                    @Override
                    public void onNext(OrderDetail detail) {
                        view.hideDetailLoading();
                        view.showOrderDetail(detail);


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideDetailProgress();
                        // The error is cast to ApiException so its code can choose which failure
                        // screen the view shows.
                        ApiException exception = (ApiException) e;
                        // For example, code 1002 calls showOrderNotFound, and any other code, such
                        // as 500, falls to showDetailError.
                        switch (exception.getCode()) {
                            case 1002:
                                view.showOrderNotFound();
                                break;
                            default:
                                view.showDetailError();
                                break;
                        }
                    }
                };
        RetrofitManager.getApiService()
                .getOrderDetail(SpUtil.getToken(),orderId)
                .compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);


    }

    @Override
    public void showOptionStatus(int type, long orderId) {
        // Both type and orderId are posted to cancelOrder.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("orderId", orderId);
        view.showLoading();

        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String flag) {
                        view.hideLoading();
                        ToastUtil.showToast("取消成功");

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();

                    }
                };
        RetrofitManager.getApiService()
                .cancelOrder(SpUtil.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void showTimeRange(String time, long orderID) {

        JsonObject jsonObject=new JsonObject();

        // type is always 0 here. With orderId and the caller's time string as refundDate, the body
        // is posted to refundOrder, and success calls showExtendSuccess.
        jsonObject.addProperty("type",0);
        jsonObject.addProperty("orderId",orderID);
        jsonObject.addProperty("refundDate",time);

        view.showLoading();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String entity) {
                        view.hideLoading();
                        view.showExtendSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                };
        RetrofitManager.getApiService()
                .refundOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void showOrderNo(String orderNo) {
        view.showLoading();
        // Looks up the RefundDateSection by the order number string rather than the numeric id,
        // and passes the result to showRefundDateSection.
        BaseResourceObserver<RefundDateSection> observer = new BaseResourceObserver<RefundDateSection>() {
                    @Override
                    public void onNext(RefundDateSection section) {
                        view.hideLoading();
                        view.showRefundDateSection(section);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                };
        RetrofitManager.getApiService()
                .getRefundDateSection(SpUtil.getToken(),orderNo)
                .compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);
    }
}
