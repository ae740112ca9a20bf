/*
 * Carries out each order-screen network action. A method builds its request, often a JsonObject
 * body, calls one endpoint of RetrofitManager's API service with the token from SpUtil, and routes
 * the result to the attached OrderView. All calls share one pipeline:
 * ResponseTransformer.handleResult, then RxSchedulers' schedulers, then subscribeWith a
 * BaseResourceObserver that is handed to view.addDisposable. Most actions wrap the request in
 * showLoading and hideLoading, hiding on success and on error; loadOrderPage uses the refresh
 * indicator instead, and loadOrderCount shows neither. attachView must run before the other
 * methods, because each of them dereferences view.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.Order;
import com.syririo.linahu.aliuser.bean.OrderCount;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.bean.RefundDateSection;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import java.util.List;

public class OrderModelImpl implements OrderModel {
    /**
     * Set only by attachView. The anonymous observers read this field when a response arrives, so
     * they report to whichever view is attached at that moment.
     */
    OrderView view;

    /**
     * Sends the id under the key "original_id" to deleteOrder, unlike finishOriginalOrder's
     * "originalId". On success it hides loading and reloads the list through view.refreshList,
     * with no toast.
     */
    @Override
    public void cancelOriginalOrder(long originalId) {
        view.showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("original_id", originalId);
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                view.refreshList();
            }

            // The base observer's error handling runs first; this override only adds hiding the
            // spinner, and most of the later actions follow the same pattern.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().deleteOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);

        // The observer is itself a Disposable, so registering it lets the view dispose this
        // request together with its other pending requests.
        view.addDisposable(observer);
    }

    /**
     * Posts {"orderId": id} to submitApply. On success it toasts that the application was
     * submitted and reloads the list; on failure it only hides loading after the base handling.
     */
    @Override
    public void applyRefund(long orderId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", orderId);
        view.showLoading();
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                ToastUtil.showToast("已提交申请");
                view.refreshList();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().submitApply(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);

        view.addDisposable(observer);
    }

    /**
     * Posts {"orderId": id} to stopOrder. On success it toasts that the order was ended and
     * reloads the list.
     */
    @Override
    public void finishOrder(long orderId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", orderId);
        view.showLoading();
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                ToastUtil.showToast("结束成功");
                view.refreshList();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().stopOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);

        view.addDisposable(observer);
    }

    /**
     * Sends the caller's JsonObject unchanged to payOrderByWeChat and passes the WeChatPay result
     * to showWeChatPay. Compare requestWeChatPrepay, which calls paySignOrderByWeChat and
     * showWeChatPayWithType.
     */
    @Override
    public void requestWeChatPaySign(JsonObject jsonObject) {
        view.showLoading();
        BaseResourceObserver observer = new BaseResourceObserver<WeChatPay>() {
            @Override
            public void onNext(WeChatPay weChatPay) {
                view.hideLoading();
                view.showWeChatPay(weChatPay);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().payOrderByWeChat(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);

        view.addDisposable(observer);
    }

    /**
     * Sends the caller's JSON to payOrderByAlipay and passes the success string unchanged to
     * view.showPayResult.
     */
    @Override
    public void submitPayment(JsonObject jsonObject) {
        view.showLoading();
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                view.showPayResult(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().payOrderByAlipay(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);

        view.addDisposable(observer);

    }

    /**
     * Sends the caller's JSON to the submitSign endpoint and forwards the returned string to
     * view.showOrderStatus.
     */
    @Override
    public void queryOrderState(JsonObject jsonObject) {
        view.showLoading();
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                view.showOrderStatus(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().submitSign(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);

        view.addDisposable(observer);
    }

    /**
     * Sends the caller's JSON to the payOrder endpoint, and on success calls view.showSignSuccess.
     * This method and paySignOrder are the only two whose failure path also calls
     * showOperationFailed, which runs before hideLoading.
     */
    @Override
    public void removeOrder(JsonObject jsonObject) {
        view.showLoading();
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                view.showSignSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showOperationFailed();
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().payOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);

        view.addDisposable(observer);
    }

    /**
     * This is the only place view is assigned, so it must come before any request method.
     */
    @Override
    public void attachView(OrderView view) {
        this.view = view;
    }

    /**
     * Loads one page of orders. isChildFragment picks the source: false lists OrderTotal entries
     * through listOriginalOrders and shows them with showOrderTotals, while true lists Order
     * entries through listOrders and shows them with showOrders. Both branches pass the token,
     * pageNumber, pageSize, orderState and a fixed 0, and both call setTotalPage before showing
     * the list. showRefresh only decides whether showRefreshing is called first; neither branch
     * touches showLoading.
     */
    @Override
    public void loadOrderPage(boolean showRefresh, int pageNumber, int pageSize, int orderState, boolean isChildFragment) {
        if (showRefresh) {
            view.showRefreshing();
        }
        if (!isChildFragment) {
            BaseResourceObserver<ListResponse<OrderTotal>> observer = new BaseResourceObserver<ListResponse<OrderTotal>>() {
                @Override
                public void onNext(ListResponse<OrderTotal> response) {
                    view.setTotalPage(response.getTotalPage());
                    List<OrderTotal> list = response.getList();
                    view.showOrderTotals(list);
                }

                // This override skips super.onError and instead casts the error to ApiException so
                // it can read the code.
                @Override
                public void onError(Throwable e) {
                    // Only this branch clears the empty state before showing a failure state.
                    view.hideEmptyState();
                    ApiException ex = (ApiException) e;
                    // The two code checks are independent. For example, code 1002 shows the
                    // not-logged-in state, code 401 shows the error state and also restarts the
                    // auth login flow, and any other code only shows the error state.
                    if (ex.getCode() == 1002) {
                        view.showNotLogin();
                    } else {
                        view.showError();
                    }
                    if (ex.getCode() == 401) {
                        AuthFlowUtils.restartAuthLogin();
                    }
                    Log.e("getData", ex.getErrorMessage());
                }
            };
            RetrofitManager.getApiService().listOriginalOrders(SpUtil.getToken(), pageNumber, pageSize, orderState, 0)
                    .compose(ResponseTransformer.handleResult())
                    .compose(RxSchedulers.getInstance().applySchedulers())
                    .subscribeWith(observer);

            view.addDisposable(observer);
        } else {
            BaseResourceObserver<ListResponse<Order>> observer = new BaseResourceObserver<ListResponse<Order>>() {
                @Override
                public void onNext(ListResponse<Order> response) {
                    view.setTotalPage(response.getTotalPage());
                    List<Order> list = response.getList();
                    view.showOrders(list);
                }

                // Handles errors the same way as the other branch, except that hideEmptyState is
                // not called.
                @Override
                public void onError(Throwable e) {
                    ApiException ex = (ApiException) e;
                    if (ex.getCode() == 1002) {
                        view.showNotLogin();
                    } else {
                        view.showError();
                    }
                    if (ex.getCode() == 401) {
                        AuthFlowUtils.restartAuthLogin();
                    }
                    Log.e("getData", ex.getErrorMessage());
                }
            };
            RetrofitManager.getApiService().listOrders(SpUtil.getToken(), pageNumber, pageSize, orderState, 0)
                    .compose(ResponseTransformer.handleResult())
                    .compose(RxSchedulers.getInstance().applySchedulers())
                    .subscribeWith(observer);

            view.addDisposable(observer);
        }
    }

    /**
     * Posts {"originalOrderId": id} to getPayableAmount. The Double result goes to
     * showRefundAmount with the id captured from the parameter, so the view receives the order the
     * amount belongs to.
     */
    @Override
    public void loadOriginalOrderPrice(long originalOrderId) {
        view.showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("originalOrderId", originalOrderId);
        BaseResourceObserver observer = new BaseResourceObserver<Double>() {
            @Override
            public void onNext(Double refundAmount) {
                view.hideLoading();
                view.showRefundAmount(originalOrderId,refundAmount);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().getPayableAmount(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);

        view.addDisposable(observer);
    }

    /**
     * Sends the caller's JSON to paySignOrder and parses the success string as a double. For
     * example, a body of "12.5" reaches showSignOrderPaySuccess as 12.5, with the fixed message
     * "signOrderPaySuccessWithOrderList". A body that is not numeric makes Double.parseDouble
     * throw NumberFormatException inside onNext.
     */
    @Override
    public void paySignOrder(JsonObject jsonObject) {
        view.showLoading();
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                view.showSignOrderPaySuccess("signOrderPaySuccessWithOrderList",Double.parseDouble(s));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showOperationFailed();
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().paySignOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);


        view.addDisposable(observer);
    }

    /**
     * Sends the caller's JSON to paySignOrderByAliPay and passes the SingOrderAliPayResult to the
     * view with type 11, the same value requestWeChatPrepay passes.
     */
    @Override
    public void requestAliPaySign(JsonObject jsonObject) {
        view.showLoading();
        BaseResourceObserver observer = new BaseResourceObserver<SingOrderAliPayResult>() {
            @Override
            public void onNext(SingOrderAliPayResult singOrderAliPayResult) {
                view.hideLoading();
                view.showSignOrderAliPayResult(singOrderAliPayResult,11);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().paySignOrderByAliPay(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);


        view.addDisposable(observer);
    }

    /**
     * Fetches counts from getOrderCount with a fixed 0 argument and shows them. It never shows or
     * hides loading, and on error only the base handling runs.
     */
    @Override
    public void loadOrderCount() {
        BaseResourceObserver<OrderCount> observer = new BaseResourceObserver<OrderCount>() {
            @Override
            public void onNext(OrderCount count) {
                view.showOrderCount(count);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        RetrofitManager.getApiService().getOrderCount(SpUtil.getToken(), 0)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);

        view.addDisposable(observer);

    }

    /**
     * Posts {"type": actionType, "orderId": orderId} to the cancelOrder endpoint, with actionType
     * passed through unchecked; for example, (2, 55) sends {"type":2,"orderId":55}. On success it
     * hides loading, reloads the list and then toasts that the submission succeeded.
     */
    @Override
    public void submitOrderAction(int actionType, long orderId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", actionType);
        jsonObject.addProperty("orderId", orderId);
        view.showLoading();
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String response) {
                view.hideLoading();
                view.refreshList();
                ToastUtil.showToast("提交成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().cancelOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);

        view.addDisposable(observer);
    }

    /**
     * Sends the caller's JSON to paySignOrderByWeChat and shows the WeChatPay result through
     * showWeChatPayWithType with type 11.
     */
    @Override
    public void requestWeChatPrepay(JsonObject jsonObject) {
        view.showLoading();
        BaseResourceObserver observer = new BaseResourceObserver<WeChatPay>() {
            @Override
            public void onNext(WeChatPay weChatPay) {
                view.hideLoading();
                view.showWeChatPayWithType(weChatPay,11);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().paySignOrderByWeChat(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);


        view.addDisposable(observer);
    }

    /**
     * Posts a type fixed at 0, the orderId and the refundDate string as given to refundOrder. On
     * success it calls showRefundSuccess and does not refresh the list.
     */
    @Override
    public void applyRefundDate(String refundDate, long orderId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 0);
        jsonObject.addProperty("orderId", orderId);
        jsonObject.addProperty("refundDate", refundDate);
        view.showLoading();
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                view.showRefundSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().refundOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);

        view.addDisposable(observer);
    }

    /**
     * Posts {"originalId": id} to closeOrder and reloads the list on success, with no toast.
     */
    @Override
    public void finishOriginalOrder(long originalId) {
        view.showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("originalId", originalId);
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                view.refreshList();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().closeOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);

        view.addDisposable(observer);
    }

    /**
     * Takes the order id as a String and passes it directly to getRefundDateSection instead of in
     * a JSON body; the RefundDateSection result goes to showRefundDate.
     */
    @Override
    public void queryRefundDate(String orderId) {
        view.showLoading();
        BaseResourceObserver observer = new BaseResourceObserver<RefundDateSection>() {
            @Override
            public void onNext(RefundDateSection refundDate) {
                view.hideLoading();
                view.showRefundDate(refundDate);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().getRefundDateSection(SpUtil.getToken(), orderId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);

        view.addDisposable(observer);
    }
}
