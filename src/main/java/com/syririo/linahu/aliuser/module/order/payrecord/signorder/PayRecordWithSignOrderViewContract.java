/*
 * Callbacks the presenter uses to drive the pay-record screen: full-screen states for loading,
 * content, empty and error, a blocking dialog during payments, a result callback for each payment
 * method, and addDisposable, which ties requests to the screen's lifetime.
 */
package com.syririo.linahu.aliuser.module.order.payrecord.signorder;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.PayRecordWithSignOrder;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;

import io.reactivex.disposables.Disposable;

public interface PayRecordWithSignOrderViewContract extends BaseView {
    void showLoading();

    void onBalancePaySuccess(double paid);

    void renderPayRecord(PayRecordWithSignOrder order);

    void onAliPayResult(SingOrderAliPayResult result);

    void onWeChatPayResult(WeChatPay pay);

    void addDisposable(Disposable disposable);

    void showError();

    void showEmpty();

    void hideLoadingDialog();

    void showLoadingDialog();

    void finishRefresh();

    void showContent();

    void clearPasswordInput();
}
