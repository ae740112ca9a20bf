/*
 * Turns each order-detail action from the screen into one authenticated API request and forwards
 * the outcome to the attached view. Each request method follows one pipeline. It shows a busy
 * state (only on request in loadOrderTotal) and builds a JsonObject body or passes an id. It calls
 * the endpoint on RetrofitManager's API service with SpUtil's stored token and composes
 * ResponseTransformer.handleResult and the shared schedulers. It then subscribes a
 * BaseResourceObserver whose onNext and onError drive view callbacks. The only shared state is the
 * view field, which attachView must set first; every subscription is handed to view.addDisposable
 * rather than kept here.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.bean.RefundDateSection;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

public class TotalOrderDetailPresenterImpl implements TotalOrderDetailPresenter {
    /**
     * Set by attachView and dereferenced by every other method, both directly and inside
     * callbacks, so calling any request method before attachView throws a NullPointerException.
     */
    TotalOrderDetailViewContract view;


    /**
     * Deletes by original order id. Success hides loading and calls showOrderDeleted; failure only
     * hides loading after the base observer's own handling.
     */
    @Override
    public void deleteOrder(long originalId) {
        view.showLoading();
        JsonObject jsonObject=new JsonObject();
        // The body key is original_id, while settleOriginalOrder sends its id as originalId, so
        // copying a key from one method to another changes the request.
        jsonObject.addProperty("original_id",originalId);
        BaseResourceObserver<String> disposable=RetrofitManager.getApiService()
                .deleteOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {

                    @Override
                    public void onNext(String data) {
                        view.hideLoading();
                        view.showOrderDeleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the view is touched, so the base observer's
                        // error handling always happens ahead of hiding the loading state; every
                        // method here keeps that order.
                        super.onError(e);
                        view.hideLoading();
                    }
                });
        // The subscription is registered with the view straight after subscribing, so when it gets
        // disposed depends on the view's handling of its disposables, not on this presenter.
        view.addDisposable(disposable);

    }

    @Override
    public void paySignOrder(JsonObject object) {
        view.showLoading();
        BaseResourceObserver<String> disposable=RetrofitManager.getApiService()
                .paySignOrder(SpUtil.getToken(),object)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        view.hideLoading();
                        // Double.parseDouble turns the response text into the tracked amount, e.g.
                        // a response of "128.50" is reported as 128.5 under the
                        // signOrderPaySuccessWithOrderDetail event name.
                        view.trackPaySuccess("signOrderPaySuccessWithOrderDetail",Double.parseDouble(data));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showPayError();
                        view.hideLoading();
                    }
                });
        view.addDisposable(disposable);
    }

    @Override
    public void paySignOrderAli(JsonObject object) {
        view.showLoading();
        BaseResourceObserver<SingOrderAliPayResult> disposable=RetrofitManager.getApiService()
                .paySignOrderByAliPay(SpUtil.getToken(),object)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<SingOrderAliPayResult>() {
                    @Override
                    public void onNext(SingOrderAliPayResult data) {
                        view.hideLoading();
                        view.showAliPayResult(data,10);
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
    public void payWeChat(JsonObject object) {
        view.showLoading();
        BaseResourceObserver<WeChatPay> disposable=RetrofitManager.getApiService()
                .paySignOrderByWeChat(SpUtil.getToken(),object)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<WeChatPay>() {
                    @Override
                    public void onNext(WeChatPay data) {
                        view.hideLoading();
                        view.showWeChatPay(data,10);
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
    public void payByWeChatType(JsonObject object) {
        view.showLoading();
        BaseResourceObserver<WeChatPay> disposable=RetrofitManager.getApiService()
                .payOrderByWeChat(SpUtil.getToken(),object)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<WeChatPay>() {
                    @Override
                    public void onNext(WeChatPay data) {
                        view.hideLoading();
                        view.showWeChatPay(data,0);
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
    public void payOrder(JsonObject object) {
        view.showLoading();
        BaseResourceObserver<String> disposable=RetrofitManager.getApiService()
                .payOrderByAlipay(SpUtil.getToken(),object)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        view.hideLoading();
                        view.handlePayResult(data,0);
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
    public void loadSignInfo(JsonObject object) {
        view.showLoading();
        BaseResourceObserver<String> disposable=RetrofitManager.getApiService()
                .submitSign(SpUtil.getToken(),object)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        view.hideLoading();
                        view.showSignPayInfo(data);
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
    public void confirmOrderPay(JsonObject object) {
        view.showLoading();
        BaseResourceObserver<String> disposable=RetrofitManager.getApiService()
                .payOrder(SpUtil.getToken(),object)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        view.hideLoading();
                        view.trackPaySuccess("orderPaySuccessWithOrderDetail",0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showPayError();

                        view.hideLoading();
                    }

                });
        view.addDisposable(disposable);
    }

    @Override
    public void confirmSignOrder(JsonObject object) {
        view.showLoading();
        BaseResourceObserver<String> disposable=RetrofitManager.getApiService()
                .updateOrderFee(SpUtil.getToken(),object)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        view.hideLoading();
                        view.showSignSuccess();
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
    public void attachView(TotalOrderDetailViewContract view) {
        this.view=view;
    }

    @Override
    public void loadOrderTotal(boolean showProgress,long orderId) {
        if(showProgress){
            view.showProgress();
        }

        BaseResourceObserver<OrderTotal> disposable=
                RetrofitManager.getApiService()
                        .getOrderTotal(SpUtil.getToken(),orderId)
                        .compose(ResponseTransformer.handleResult())
                        .compose(RxSchedulers.getInstance().applySchedulers())
                        .subscribeWith(new BaseResourceObserver<OrderTotal>() {
                            @Override
                            public void onNext(OrderTotal data) {
                                // showContent runs before showOrderTotal, so the content state is
                                // switched on before the data is bound into it.
                                view.showContent();
                                view.showOrderTotal(data);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // hideTotalLoading runs on every failure, before the failure state
                                // is chosen.
                                view.hideTotalLoading();
                                // The error is cast to ApiException to read its code: code 1002
                                // shows the not-found state, and any other code, e.g. 500, shows
                                // the generic load-failed state.
                                if(((ApiException)e).getCode()==1002){
                                    view.showOrderNotFound();
                                }else{
                                    view.showLoadFailed();
                                }

                            }
                        });
        view.addDisposable(disposable);
    }

    @Override
    public void submitApply(long orderId) {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("orderId",orderId);
        view.showLoading();
        BaseResourceObserver<String> disposable
                =RetrofitManager.getApiService()
                .submitApply(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        view.hideLoading();
                        ToastUtil.showToast("已提交申请");
                        view.showApplySubmitted();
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
    public void loadPayableAmount(long originalOrderId) {
        view.showLoading();
        JsonObject object=new JsonObject();
        object.addProperty("originalOrderId",originalOrderId);
        BaseResourceObserver<Double> disposable =RetrofitManager.getApiService()
                .getPayableAmount(SpUtil.getToken(),object)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<Double>() {
                    @Override
                    public void onNext(Double data) {
                        view.hideLoading();
                        view.showPayableAmount(originalOrderId,data);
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
    public void settleOriginalOrder(long originalId) {
        view.showLoading();
        JsonObject object=new JsonObject();
        object.addProperty("originalId",originalId);

        BaseResourceObserver<String> disposable=RetrofitManager.getApiService()
                .closeOrder(SpUtil.getToken(),object)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        view.hideLoading();
                        view.showOriginalSuccess();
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
    public void cancelOrder(int type,long orderId) {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("type",type);
        jsonObject.addProperty("orderId",orderId);
        view.showLoading();
        BaseResourceObserver<String> disposable =RetrofitManager.getApiService()
                .cancelOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        view.hideLoading();
                        ToastUtil.showToast("取消成功");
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
    public void applyRefund(String refundDate, long orderId) {
        JsonObject jsonObject=new JsonObject();
        // type is fixed at 0 here, whereas cancelOrder lets the caller pick it. The second
        // argument, named originalOrderId in the interface, goes out under key orderId, and
        // refundDate is sent as the caller's string unchecked.
        jsonObject.addProperty("type",0);
        jsonObject.addProperty("orderId",orderId);
        jsonObject.addProperty("refundDate",refundDate);
        view.showLoading();
        BaseResourceObserver<String> disposable =RetrofitManager.getApiService()
                .refundOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        view.hideLoading();
                        view.showRefundApplied();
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
    public void loadRefundDate(String accountId, OrderDetail orderDetail) {

        view.showLoading();
        BaseResourceObserver<RefundDateSection> disposable =RetrofitManager.getApiService()
                .getRefundDateSection(SpUtil.getToken(),accountId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<RefundDateSection>() {
                    @Override
                    public void onNext(RefundDateSection data) {
                        view.hideLoading();
                        view.showRefundDate(data,orderDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                });
        view.addDisposable(disposable);

    }
}
