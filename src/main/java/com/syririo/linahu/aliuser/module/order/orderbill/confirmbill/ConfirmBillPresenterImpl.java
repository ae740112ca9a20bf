/*
 * Turns each screen request into one network call through RetrofitManager's API service, with the
 * token from SpUtil in every call. Each result goes through ResponseTransformer.handleResult and
 * the shared schedulers before an observer maps it back onto the attached view. Every method
 * dereferences the single view field, so attachView must run before any of them. Each observer is
 * handed to view.addDisposable, so the view decides when in-flight calls are cancelled.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.confirmbill;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.BillDetailNew;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;

public class ConfirmBillPresenterImpl implements ConfirmBillPresenter {

    /**
     * Set only by attachView; it stays null until then, and every request method would fail on it.
     */
    private ConfirmBillContract view;

    @Override
    public void attachView(ConfirmBillContract view) {
        this.view = view;
    }

    /**
     * isInit true swaps in the full-screen loading state. The refresh listener passes false so the
     * pull-to-refresh header alone shows progress.
     */
    public void loadBillDetail(boolean isInit, long id, JsonArray orderIds) {
        if (isInit) {
            view.showLoading();
        }
        // The request body echoes what the screen received, for example
        // {"invoiceId":5,"orderIds":[11,12]}.
        JsonObject body = new JsonObject();
        body.addProperty("invoiceId", id);
        body.add("orderIds", orderIds);
        Observable<BillDetailNew> observable =
                RetrofitManager.getApiService().getInvoiceBillDetail(SpUtil.getToken(), body)
                        .compose(ResponseTransformer.handleResult())
                        .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<BillDetailNew> observer = new BaseResourceObserver<BillDetailNew>() {
            @Override
            public void onNext(BillDetailNew billDetail) {
                // finishRefresh runs on both success and error, so the pull-to-refresh header
                // never stays spinning.
                view.finishRefresh();
                view.showContent();
                view.showBillDetail(billDetail);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so BaseResourceObserver's common error handling
                // happens before the screen state changes.
                super.onError(e);
                view.finishRefresh();
                // The error is cast to ApiException. Code 1002 selects showError, which the view
                // renders as the no-network screen. Any other code selects showEmpty, which the
                // view renders as its error screen.
                if (((ApiException) e).getCode() == 1002) {
                    view.showError();
                } else {
                    view.showEmpty();
                }

            }
        };
        observable.subscribe(observer);
        // Registered after subscribe, so the view's CompositeDisposable can cancel the call when
        // the screen goes away.
        view.addDisposable(observer);
    }

    /**
     * Balance payment: the body must already carry payPassword, which
     * ConfirmBillView.payWithPassword adds before calling here.
     */
    public void payWithBalance(JsonObject jsonObject) {
        view.showProgress();
        Observable<String> observable = RetrofitManager.getApiService().payInvoiceByBalance(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.dismissProgress();
                // Success is signalled only by onNext; the returned string itself is ignored.
                view.onPaySuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only the entered password is cleared, not the dialog itself, so the
                // user can type it again in the still-open dialog.
                view.dismissPasswordInput();
                view.dismissProgress();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void payWithAlipay(JsonObject jsonObject) {
        view.showProgress();
        // Same body as the balance call but without a password; the server replies with a string
        // that is handed to the Alipay SDK.
        Observable<String> observable = RetrofitManager.getApiService().payInvoiceByAlipay(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.dismissProgress();
                // The view dismisses the pay dialog and starts the Alipay flow with this string.
                view.payWithAlipay(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissProgress();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void payWithWeChat(JsonObject jsonObject) {
        view.showProgress();
        // The reply is parsed into WeChatPay, which the view passes to WeChatPayHelper after
        // setting its type.
        Observable<WeChatPay> observable = RetrofitManager.getApiService().payInvoiceByWeChat(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<WeChatPay> observer = new BaseResourceObserver<WeChatPay>() {
            @Override
            public void onNext(WeChatPay weChatPay) {
                view.dismissProgress();
                view.payWithWeChat(weChatPay);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissProgress();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void payFree(JsonObject jsonObject) {
        view.showProgress();
        Observable<String> observable = RetrofitManager.getApiService().confirmInvoice(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.dismissProgress();
                // onInvoiceSuccess, unlike onPaySuccess, touches no password dialog, because none
                // was shown on this path.
                view.onInvoiceSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissProgress();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }
}
