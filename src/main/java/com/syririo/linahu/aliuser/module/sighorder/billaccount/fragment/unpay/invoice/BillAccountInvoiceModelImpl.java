/*
 * Sends invoice-bill queries and four kinds of payment to the API service and reports back to the
 * attached BillAccountInvoiceView. attachView must be called first, since every method
 * dereferences the stored view. Each payment method calls hidePaymentProgress and subscribes an
 * observer through ResponseTransformer.handleResult and RxSchedulers. The observer calls
 * showPaymentProgress in both onNext and onError before passing anything on. The balance and
 * public-account paths also call dismissPasswordDialog on failure, which clears the typed
 * password. Every observer is registered with view.addDisposable.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay.invoice;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.BillDetailNew;
import com.syririo.linahu.aliuser.bean.PublicPaymentResult;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import java.util.List;

public class BillAccountInvoiceModelImpl implements BillAccountInvoiceModel {

    /**
     * Set only by attachView and null until then.
     */
    private BillAccountInvoiceView view;

    @Override
    public void payBalance(JsonObject params) {
        // hidePaymentProgress is called before sending; the matching showPaymentProgress comes
        // from the observer once the request ends, on either outcome.
        view.hidePaymentProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String paidMoney) {
                        view.showPaymentProgress();
                        // The paid amount arrives as a string; Double.parseDouble turns "128.50"
                        // into 128.5 for onBalancePaid. A non-numeric string throws
                        // NumberFormatException inside onNext.
                        view.onBalancePaid(Double.parseDouble(paidMoney));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the typed password is cleared, but the password dialog is not
                        // dismissed.
                        view.dismissPasswordDialog();
                        view.showPaymentProgress();
                    }
                };
        RetrofitManager.getApiService()
                .payBalance(SpUtil.getToken(), params).compose(ResponseTransformer
                .handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // Registering the observer lets the view cancel the payment request together with its
        // other subscriptions.
        view.addDisposable(observer);
    }

    @Override
    public void payAlipay(JsonObject params) {
        view.hidePaymentProgress();

        BaseResourceObserver<SingOrderAliPayResult> observer = new BaseResourceObserver<SingOrderAliPayResult>() {
                    @Override
                    public void onNext(SingOrderAliPayResult result) {
                        view.showPaymentProgress();
                        // The view takes both the paid amount and the string handed to AliPayTask
                        // from this result.
                        view.showAliPay(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure only the progress call runs; the pay dialog is not dismissed,
                        // so another channel can be chosen.
                        view.showPaymentProgress();

                    }
                };
        RetrofitManager.getApiService()
                .payAlipay(SpUtil.getToken(), params).compose(ResponseTransformer
                .handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void payWechat(JsonObject params) {
        view.hidePaymentProgress();
        BaseResourceObserver<WeChatPay> observer = new BaseResourceObserver<WeChatPay>() {
                    @Override
                    public void onNext(WeChatPay result) {
                        view.showPaymentProgress();
                        // showWeChatPay stores the amount, sets the type on the result and passes
                        // it to WeChatPayHelper.
                        view.showWeChatPay(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As with Alipay, a failure leaves the pay dialog open.
                        view.showPaymentProgress();

                    }
                };
        RetrofitManager.getApiService()
                .payWechat(SpUtil.getToken(), params).compose(ResponseTransformer
                .handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void payPublicAccount(JsonObject params) {
        view.hidePaymentProgress();
        BaseResourceObserver<PublicPaymentResult> observer = new BaseResourceObserver<PublicPaymentResult>() {
                    @Override
                    public void onNext(PublicPaymentResult result) {
                        view.showPaymentProgress();
                        // showPublicPayment dismisses the password dialog, posts a success event
                        // and opens the public-payment steps screen with this result.
                        view.showPublicPayment(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As in payBalance, a failure clears the password field so the user can
                        // type it again.
                        view.dismissPasswordDialog();
                        view.showPaymentProgress();

                    }
                };
        RetrofitManager.getApiService()
                .payPublicAccount(SpUtil.getToken(), params).compose(ResponseTransformer
                .handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(BillAccountInvoiceView view) {
        this.view = view;
    }

    @Override
    public void loadBills(boolean loading, int page, int pageSize) {
        // Unlike the payment methods, this uses the status view's loading state rather than the
        // progress dialog, and only when loading is true.
        if (loading) view.showLoading();
        BaseResourceObserver<ListResponse<BillDetailNew>> observer = new BaseResourceObserver<ListResponse<BillDetailNew>>() {
                    @Override
                    public void onNext(ListResponse<BillDetailNew> listResponse) {

                        // totalPage is stored before the rows, so the view's load-more check can
                        // compare it with the current page.
                        view.setTotalPage(listResponse.getTotalPage());
                        List<BillDetailNew> list = listResponse.getList();
                        view.showBillDetails(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are cast to ApiException. Code 1002 shows the empty state and any
                        // other code shows the error state; loading is not hidden here, and
                        // super.onError is not called.
                        ApiException apiException = (ApiException) e;
                        if (apiException.getCode() == 1002) {
                            view.showEmpty();
                        } else {
                            view.showError();
                        }
                        // 401 also restarts the auth login flow, after the error state has been
                        // shown.
                        if (apiException.getCode() == 401) {
                            AuthFlowUtils.restartAuthLogin();
                        }
                        Log.e("getData", apiException.getErrorMessage());
                    }
                };
        RetrofitManager.getApiService()
                .queryInvoiceBills(SpUtil.getToken(), page, pageSize).compose(ResponseTransformer
                .handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
