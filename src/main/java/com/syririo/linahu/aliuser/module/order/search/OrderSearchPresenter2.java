/*
 * Drives an order-search screen by sending requests through the shared API service and routing
 * each result or failure to the attached view contract. Every request method follows one chain: it
 * builds or accepts a JSON body, calls an endpoint with the token from SpUtil, unwraps the reply
 * with ResponseTransformer.handleResult, applies RxSchedulers threading, subscribes a
 * BaseResourceObserver subclass, and passes that observer to view.addDisposable. The only state is
 * the view field, which attachView sets and every method dereferences. The action methods pair
 * showProgress with hideProgress in both callbacks, while loadOrderList drives list states instead
 * (showError, finishRefreshing, showLoading, showEmpty).
 */
package com.syririo.linahu.aliuser.module.order.search;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.RefundDateSection;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.bean.response.OrderSearchResponse;
import com.syririo.linahu.aliuser.bean.response.OrderSearchWithChildResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for order search. setView must run before any other method, because every method calls
 * view right away and a null view throws a NullPointerException. Each request follows the same
 * pattern: call showProgress, build the call, subscribe, then hand the observer to the view
 * through addDisposable.
 */
public class OrderSearchPresenter2 implements OrderSearchPresenter {

    /**
     * Set only by attachView in this class and null until then, so calling any request method
     * first throws a NullPointerException. The field is package-private, so other code in the same
     * package can also replace it.
     */
    OrderSearchViewContract view;

    @Override
    public void loadOrderList(boolean isDialog, String keyword, boolean isWithChild) {
        // When isDialog is true, view.showError runs before the request is sent. When it is false,
        // control goes straight to the request.
        if (isDialog) {
            view.showError();
        }
        if (!isWithChild) {
            // Plain search: onNext hands the response's list to showOrders.
            BaseResourceObserver<OrderSearchResponse> observer = new BaseResourceObserver<OrderSearchResponse>() {
                @Override
                public void onNext(OrderSearchResponse s) {
                    view.showOrders(s.getList());
                }

                @Override
                public void onError(Throwable throwable) {
                    view.finishRefreshing();
                    // The cast throws ClassCastException for any throwable that is not an
                    // ApiException, so this handler depends on errors reaching it already in that
                    // form.
                    ApiException exception = (ApiException) throwable;
                    // Code 1002 chooses showLoading, and every other code, 401 included, chooses
                    // showEmpty. For example, a 401 first shows the empty state and then, below,
                    // restarts the login flow.
                    if (exception.getCode() == 1002) {
                        view.showLoading();
                    } else {
                        view.showEmpty();
                    }
                    // unauthorized: go back to login
                    if (exception.getCode() == 401) {
                        AuthFlowUtils.restartAuthLogin();
                    }
                    // Logs under the tag "getData" for every error code, after the view has been
                    // updated.
                    Log.e("getData", exception.getErrorMessage());
                }
            };
            // The keyword is passed as given, together with the stored token. subscribeWith
            // returns the observer it is given, and that observer is the same instance registered
            // just after.
            RetrofitManager.getApiService()
                    .searchOrders(SpUtil.getToken(), keyword)
                    .compose(ResponseTransformer.handleResult())
                    .compose(RxSchedulers.getInstance().applySchedulers())
                    .subscribeWith(observer);
            // The observer is registered with the view as Disposable so the view can dispose of it. The
            // cast requires BaseResourceObserver to be a Disposable.
            view.addDisposable((Disposable) observer);
        } else {
            // Child-order search: onNext hands the list to showChildOrders, a separate view
            // callback from the plain branch.
            BaseResourceObserver<OrderSearchWithChildResponse> observer = new BaseResourceObserver<OrderSearchWithChildResponse>() {
                @Override
                public void onNext(OrderSearchWithChildResponse s) {
                    view.showChildOrders(s.getList());
                }

                @Override
                public void onError(Throwable throwable) {
                    view.finishRefreshing();
                    ApiException exception = (ApiException) throwable;
                    if (exception.getCode() == 1002) {
                        view.showLoading();
                    } else {
                        view.showEmpty();
                        // Nested in the else, so a 1002 never shows a toast. For example, a 500
                        // shows the empty state and then toasts the server's error message, while
                        // a 404 only shows the empty state.
                        if (exception.getCode() == 500) {
                            ToastUtil.showToast(exception.getErrorMessage());
                        }
                    }
                    // unauthorized: go back to login
                    if (exception.getCode() == 401) {
                        AuthFlowUtils.restartAuthLogin();
                    }
                    Log.e("getData", exception.getErrorMessage());
                }
            };
            // Same chain as the plain branch, but it calls searchOrdersWithChild and yields
            // OrderSearchWithChildResponse.
            RetrofitManager.getApiService()
                    .searchOrdersWithChild(SpUtil.getToken(), keyword)
                    .compose(ResponseTransformer.handleResult())
                    .compose(RxSchedulers.getInstance().applySchedulers())
                    .subscribeWith(observer);
            view.addDisposable((Disposable) observer);
        }
    }

    @Override
    public void onItemClick(int action, long id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", action);
        jsonObject.addProperty("orderId", id);
        // showProgress runs before the request and hideProgress runs in both onNext and onError.
        // Every exit path therefore calls hideProgress once.
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.showToast("取消成功");
            }

            @Override
            public void onError(Throwable throwable) {
                // super.onError runs the base observer's own error handling before the progress
                // indicator is hidden. The other action methods keep the same order.
                super.onError(throwable);
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService()
                .cancelOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void searchOrder(String orderId) {
        view.showProgress();
        BaseResourceObserver<RefundDateSection> observer = new BaseResourceObserver<RefundDateSection>() {
            @Override
            public void onNext(RefundDateSection s) {
                view.hideProgress();
                view.showRefundDialog(s);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService()
                .getRefundDateSection(SpUtil.getToken(), orderId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void refundOrder(String date, long orderId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 0);
        jsonObject.addProperty("orderId", orderId);
        jsonObject.addProperty("refundDate", date);
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                view.onRefundSubmitted();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService()
                .refundOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void confirmOrder(long id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", id);
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.showToast("已提交申请");
                view.reloadOrders();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService()
                .submitApply(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void stopOrder(long id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", id);
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.showToast("结束成功");
                view.reloadOrders();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService()
                .stopOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void submitPay(JsonObject jsonObject) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                // Double.parseDouble turns "12.50" into 12.5. Non-numeric text throws
                // NumberFormatException and null throws NullPointerException, both inside onNext
                // after hideProgress has already run.
                view.onSignPaySuccess("signOrderPaySuccessWithOrderList", Double.parseDouble(s));
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // The password is cleared before hideProgress, so the input is already empty when
                // the progress indicator goes away.
                view.clearPassword();
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService()
                .paySignOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void payOrderWithSign(JsonObject jsonObject) {
        view.showProgress();
        BaseResourceObserver<SingOrderAliPayResult> observer = new BaseResourceObserver<SingOrderAliPayResult>() {
            @Override
            public void onNext(SingOrderAliPayResult s) {
                view.hideProgress();
                view.startSignAliPay(s, 11);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService()
                .paySignOrderByAliPay(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void payCardOrder(JsonObject jsonObject) {
        view.showProgress();
        BaseResourceObserver<WeChatPay> observer = new BaseResourceObserver<WeChatPay>() {
            @Override
            public void onNext(WeChatPay s) {
                view.hideProgress();
                view.startSignWeChatPay(s, 11);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService()
                .paySignOrderByWeChat(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void submitSignBalance(JsonObject jsonObject) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                view.onPaySuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // As in submitPay, a failed balance payment clears the entered password before
                // calling hideProgress.
                view.clearPassword();
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService()
                .payOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);

    }

    @Override
    public void submitSign(JsonObject jsonObject) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                view.verifyFace(s);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService()
                .submitSign(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void applyRenew(JsonObject jsonObject) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                view.startAliPay(s);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService()
                .payOrderByAlipay(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void submitRenew(JsonObject jsonObject) {
        view.showProgress();
        BaseResourceObserver<WeChatPay> observer = new BaseResourceObserver<WeChatPay>() {
            @Override
            public void onNext(WeChatPay s) {
                view.hideProgress();
                view.startWeChatPay(s);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService()
                .payOrderByWeChat(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void closeOrder(long id) {
        view.showProgress();
        JsonObject jsonObject = new JsonObject();
        // The id is sent under "originalid". Success hides progress and calls reloadOrders, with
        // no toast.
        jsonObject.addProperty("originalid", id);
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                view.reloadOrders();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService()
                .closeOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void deleteOrder(long id) {
        view.showProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("original_id", id);
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                view.reloadOrders();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService()
                .deleteOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void restartOrder(long orderId) {
        view.showProgress();
        JsonObject jsonObject = new JsonObject();
        // The key is "originalOrderId", distinct from the close and delete keys.
        jsonObject.addProperty("originalOrderId", orderId);
        BaseResourceObserver<Double> observer = new BaseResourceObserver<Double>() {
            @Override
            public void onNext(Double s) {
                view.hideProgress();
                // orderId is the method parameter captured by the anonymous observer. For example,
                // restartOrder(42) with a server amount of 99.0 calls confirmInvoice(42, 99.0).
                view.confirmInvoice(orderId, s);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService()
                .getPayableAmount(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void attachView(OrderSearchViewContract view) {
        this.view = view;
    }

}
