/*
 * Sends each action of a sign-order screen as a network request and reports the outcome back to
 * the attached view. Every request method follows the same sequence. It calls refreshOrderDetail
 * on the view, builds an Observable from the API service with the token read from SpUtil, and
 * passes it through ResponseTransformer.handleResult and RxSchedulers. It then subscribes a
 * BaseResourceObserver and hands that observer to launchPayTask. The only shared state is the view
 * field, so attachView must run before any other method.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail.signorder;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.bean.RefundDateSection;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class SignOrderPresenterImpl implements SignOrderDetailPresenter {

    /**
     * Set only by attachView. Every callback below reads this field when its response arrives, so
     * attaching a different view sends pending results to the new one.
     */
    private SignOrderDetailViewContract view;

    /**
     * Sends originalId under the snake-case key original_id to the deleteOrder endpoint, while
     * fetchOrderDetail uses the camel-case key originalId, so each key must match its own
     * endpoint. On success the view gets onSignSuccess and then onOrderDeleted.
     */
    @Override
    public void cancelOrder(long originalId) {
        JsonObject params = new JsonObject();
        params.addProperty("original_id", originalId);
        // Runs before the request is built, and onSignSuccess in both onNext and onError closes
        // whatever this starts, whichever way the request ends.
        view.refreshOrderDetail();
        Observable<String> observable = RetrofitManager.getApiService()
                .deleteOrder(SpUtil.getToken(), params)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers());
        BaseResourceObserver resourceObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.onSignSuccess();
                view.onOrderDeleted();
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first, then the view is told the request
                // is over, and onOrderDeleted is not called.
                super.onError(e);
                view.onSignSuccess();
            }
        };
        observable.subscribeWith(resourceObserver);
        // The observer is handed over only after subscribeWith has started it. This gives the view
        // the Disposable it can dispose to cancel the request, and every request method ends with
        // this same hand-off.
        view.launchPayTask((Disposable) resourceObserver);
    }

    /**
     * Sends params unchanged to the AliPay sign-order payment endpoint and passes the parsed
     * SingOrderAliPayResult to renderAliPayResult.
     */
    @Override
    public void requestPayment(JsonObject params) {
        view.refreshOrderDetail();
        Observable<SingOrderAliPayResult> observable = RetrofitManager.getApiService()
                .paySignOrderByAliPay(SpUtil.getToken(), params).compose(ResponseTransformer.<SingOrderAliPayResult>handleResult())
                .compose(RxSchedulers.getInstance().<SingOrderAliPayResult>applySchedulers());
        BaseResourceObserver resourceObserver = new BaseResourceObserver<SingOrderAliPayResult>() {
            @Override
            public void onNext(SingOrderAliPayResult singOrderAliPayResult) {
                view.onSignSuccess();
                // The constant 10 is the same value that confirmSignOrder passes to
                // launchWeChatPay.
                view.renderAliPayResult(singOrderAliPayResult, 10);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onSignSuccess();
            }
        };

        observable.subscribeWith(resourceObserver);
        view.launchPayTask((Disposable) resourceObserver);
    }

    /**
     * Posts params to the WeChat sign-order payment endpoint and forwards the WeChatPay result,
     * with the value 10, to launchWeChatPay.
     */
    @Override
    public void confirmSignOrder(JsonObject params) {
        view.refreshOrderDetail();
        Observable<WeChatPay> observable = RetrofitManager.getApiService().paySignOrderByWeChat(SpUtil.getToken(), params).compose(ResponseTransformer.<WeChatPay>handleResult()).compose(RxSchedulers.getInstance().<WeChatPay>applySchedulers());
        BaseResourceObserver<WeChatPay> resourceObserver = new BaseResourceObserver<WeChatPay>() {
            @Override
            public void onNext(WeChatPay pay) {
                view.onSignSuccess();
                view.launchWeChatPay(pay, 10);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onSignSuccess();
            }
        };
        observable.subscribeWith(resourceObserver);
        view.launchPayTask((Disposable) resourceObserver);
    }

    /**
     * Submits params to the submitSign endpoint and shows the returned string through
     * renderOrderStatusText.
     */
    @Override
    public void uploadSignImage(JsonObject params) {
        view.refreshOrderDetail();
        Observable<String> observable = RetrofitManager.getApiService().submitSign(SpUtil.getToken(), params).compose(ResponseTransformer.<String>handleResult()).compose(RxSchedulers.getInstance().<String>applySchedulers());
        BaseResourceObserver resourceObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.onSignSuccess();
                view.renderOrderStatusText(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onSignSuccess();
            }
        };

        observable.subscribeWith(resourceObserver);
        view.launchPayTask((Disposable) resourceObserver);
    }

    /**
     * Posts params to the updateOrderFee endpoint, ignores the response text, and on success only
     * calls renderEmptyDetail.
     */
    @Override
    public void requestLeaderInfo(JsonObject params) {
        view.refreshOrderDetail();
        Observable<String> observable = RetrofitManager.getApiService()
                .updateOrderFee(SpUtil.getToken(), params).compose(ResponseTransformer.<String>handleResult()).compose(RxSchedulers.getInstance().<String>applySchedulers());
        BaseResourceObserver resourceObserver = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String s) {
                view.onSignSuccess();
                view.renderEmptyDetail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onSignSuccess();
            }
        };
        observable.subscribeWith(resourceObserver);
        view.launchPayTask((Disposable) resourceObserver);
    }

    /**
     * Stores the view with no null check, so passing null makes the next request method fail on
     * its first view call.
     */
    @Override
    public void attachView(SignOrderDetailViewContract view) {
        this.view = view;
    }

    /**
     * Loads the order totals for orderId. Unlike the other request methods it does not call
     * refreshOrderDetail, and it calls renderDetailPage only when openDialog is true.
     */
    @Override
    public void updateSignStatus(boolean openDialog, long orderId) {
        if (openDialog) {
            view.renderDetailPage();
        }
        Observable<OrderTotal> observable = RetrofitManager.getApiService().getOrderTotal(SpUtil.getToken(), orderId).compose(ResponseTransformer.<OrderTotal>handleResult()).compose(RxSchedulers.getInstance().<OrderTotal>applySchedulers());
        BaseResourceObserver<OrderTotal> resourceObserver = new BaseResourceObserver<OrderTotal>() {
            @Override
            public void onNext(OrderTotal orderTotal) {
                // exitSignPage runs first on both outcomes, then success closes the sign dialog
                // and renders the totals.
                view.exitSignPage();
                view.dismissSignDialog();
                view.renderOrderTotal(orderTotal);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.exitSignPage();
                // The error is cast to ApiException to read its code. Code 1002 goes to
                // onOrderClosed and every other code goes to resetSignState.
                ApiException exception = (ApiException) e;
                if (exception.getCode() == 1002) {
                    view.onOrderClosed();
                } else {
                    view.resetSignState();
                }
            }
        };
        observable.subscribeWith(resourceObserver);
        view.launchPayTask((Disposable) resourceObserver);
    }

    /**
     * Sends orderId under the key orderId to the submitApply endpoint. Success shows a fixed toast
     * and then calls openSignDialog.
     */
    @Override
    public void deleteOrder(long orderId) {
        JsonObject params = new JsonObject();
        params.addProperty("orderId", orderId);
        view.refreshOrderDetail();
        Observable<String> observable = RetrofitManager.getApiService().submitApply(SpUtil.getToken(), params).compose(ResponseTransformer.<String>handleResult()).compose(RxSchedulers.getInstance().<String>applySchedulers());
        BaseResourceObserver resourceObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.onSignSuccess();
                ToastUtil.showToast("已提交申请");
                view.openSignDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onSignSuccess();
            }
        };
        observable.subscribeWith(resourceObserver);
        view.launchPayTask((Disposable) resourceObserver);
    }

    /**
     * Posts params to the paySignOrder endpoint and expects a numeric string back.
     */
    @Override
    public void submitSignRequest(JsonObject params) {
        view.refreshOrderDetail();
        Observable<String> observable = RetrofitManager.getApiService().paySignOrder(SpUtil.getToken(), params).compose(ResponseTransformer.<String>handleResult()).compose(RxSchedulers.getInstance().<String>applySchedulers());
        BaseResourceObserver resourceObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.onSignSuccess();
                // The response text is parsed as a double, for example "12.5" becomes 12.5, and is
                // passed with the fixed tag signOrderPaySuccessWithOrderDetail.
                view.renderPayAmount("signOrderPaySuccessWithOrderDetail", Double.parseDouble(s));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Unlike most error paths here, failure also calls renderPayRecords, and it does
                // so before onSignSuccess.
                view.renderPayRecords();
                view.onSignSuccess();
            }
        };
        observable.subscribeWith(resourceObserver);
        view.launchPayTask((Disposable) resourceObserver);
    }

    /**
     * Sends originalId under the key originalId to the closeOrder endpoint. The response string is
     * ignored, and success calls renderRetryState.
     */
    @Override
    public void fetchOrderDetail(long originalId) {
        view.refreshOrderDetail();

        JsonObject params = new JsonObject();
        params.addProperty("originalId", originalId);
        Observable<String> observable = RetrofitManager.getApiService().closeOrder(SpUtil.getToken(), params).compose(ResponseTransformer.<String>handleResult()).compose(RxSchedulers.getInstance().<String>applySchedulers());
        BaseResourceObserver resourceObserver = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String orderDetail) {
                view.onSignSuccess();
                view.renderRetryState();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onSignSuccess();
            }
        };
        observable.subscribeWith(resourceObserver);
        view.launchPayTask((Disposable) resourceObserver);
    }

    /**
     * Sends type unchanged together with orderId to the cancelOrder endpoint. Success shows a
     * fixed toast and makes no other view update.
     */
    @Override
    public void onSignResultReceived(int type, long orderId) {
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        params.addProperty("orderId", orderId);
        view.refreshOrderDetail();
        Observable<String> observable = RetrofitManager.getApiService().cancelOrder(SpUtil.getToken(), params).compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers());
        BaseResourceObserver resourceObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.onSignSuccess();
                ToastUtil.showToast("取消成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onSignSuccess();
            }
        };
        observable.subscribeWith(resourceObserver);
        view.launchPayTask((Disposable) resourceObserver);
    }

    /**
     * Sends type fixed at 0, the orderId, and date under the key refundDate to the refundOrder
     * endpoint. Success calls onPullRefreshDone.
     */
    @Override
    public void fetchPaymentRecord(String date, long orderId) {
        JsonObject params = new JsonObject();
        params.addProperty("type", 0);
        params.addProperty("orderId", orderId);
        params.addProperty("refundDate", date);
        view.refreshOrderDetail();
        Observable<String> observable = RetrofitManager.getApiService().refundOrder(SpUtil.getToken(), params).compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers());
        BaseResourceObserver resourceObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.onSignSuccess();
                view.onPullRefreshDone();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onSignSuccess();
            }
        };
        observable.subscribeWith(resourceObserver);
        // Passed without the Disposable cast used elsewhere, so launchPayTask has to accept this
        // observer type directly.
        view.launchPayTask(resourceObserver);
    }

    /**
     * Fetches the refund date section for date. orderDetail is never sent to the server; the
     * observer only captures it and passes it with the result to renderRefundSection.
     */
    @Override
    public void saveOrderDetail(String date, OrderDetail orderDetail) {
        view.refreshOrderDetail();
        Observable<RefundDateSection> observable = RetrofitManager.getApiService().getRefundDateSection(SpUtil.getToken(), date)
                .compose(ResponseTransformer.<RefundDateSection>handleResult())
                .compose(RxSchedulers.getInstance().<RefundDateSection>applySchedulers());
        BaseResourceObserver resourceObserver = new BaseResourceObserver<RefundDateSection>() {
            @Override
            public void onNext(RefundDateSection refundDateSection) {
                view.onSignSuccess();
                view.renderRefundSection(refundDateSection, orderDetail);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onSignSuccess();
            }
        };
        observable.subscribeWith(resourceObserver);
        view.launchPayTask(resourceObserver);
    }
}
