/*
 * Callbacks the confirm-payment presenter uses to drive the screen: status layouts, the loading
 * dialog and display of loaded totals. It also covers per-channel payment results, password reset
 * on failure, and registering subscriptions so the view can cancel them.
 */
package com.syririo.linahu.aliuser.module.sighorder.confirmpayment;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.ConfirmPaymentInfo;
import com.syririo.linahu.aliuser.bean.PublicPaymentResult;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;

import io.reactivex.disposables.Disposable;

interface ConfirmPaymentViewContract extends BaseView {
    void showLoading();

    void showContent();

    void showError();

    void showEmpty();

    void showLoadingDialog();

    void hideLoadingDialog();

    /**
     * The presenter passes each request's observer here right after subscribing.
     */
    void addDisposable(Disposable disposable);

    void showPaymentInfo(ConfirmPaymentInfo paymentInfo);

    void onAliPayResult(SingOrderAliPayResult result);
    void onWeChatPayResult(WeChatPay pay);
    void onSignOrderPaySuccess(double money);
    void onPublicPaymentResult(PublicPaymentResult result);
    void clearPasswordInput();
}
