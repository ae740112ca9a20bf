/*
 * Lists the callbacks the payment-record presenter drives: full-screen status states, a separate
 * progress dialog for payments, refresh completion, launching Alipay or WeChat Pay, clearing the
 * password entry and handling success.
 */
package com.syririo.linahu.aliuser.module.order.payrecord;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.PayRecord;
import com.syririo.linahu.aliuser.bean.WeChatPay;

import io.reactivex.disposables.Disposable;

interface PayRecordContractView extends BaseView {
    void showLoading();

    void showPayRecord(PayRecord payRecord);

    void launchWeChatPay(WeChatPay weChatPay);

    /**
     * Lets the view hold the presenter's subscriptions so that they end with the view.
     */
    void addDisposable(Disposable d);

    void launchAlipay(String orderInfo);

    void showError();

    void showEmpty();

    void hideLoading();

    void showProgress();

    void finishRefresh();

    void showContent();

    void clearPassword();

    void onPaySuccess();
}
