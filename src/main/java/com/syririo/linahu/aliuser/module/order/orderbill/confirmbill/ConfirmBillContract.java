/*
 * Declares the calls the confirmation presenter makes back into its view. These cover switching
 * the status screen, showing and hiding progress, rendering bill details, handing off Alipay or
 * WeChat payment data, and reporting success. addDisposable lets the view own each request's
 * subscription.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.confirmbill;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BillDetailNew;
import com.syririo.linahu.aliuser.bean.WeChatPay;

import io.reactivex.disposables.Disposable;

interface ConfirmBillContract extends BaseView {
    void showContent();

    void showError();

    void showEmpty();

    void showLoading();

    void dismissPasswordInput();

    void addDisposable(Disposable disposable);

    void showProgress();

    void dismissProgress();

    void showBillDetail(BillDetailNew billDetail);

    void finishRefresh();

    void payWithAlipay(String orderInfo);

    void payWithWeChat(WeChatPay wxPayModel);

    void onPaySuccess();

    void onInvoiceSuccess();
}
