/*
 * Callbacks the payment-image presenter uses to show loading, error or no-network states. It also
 * stores the page count, delivers data, stops the refresh indicators and hands over subscriptions
 * for disposal.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentimage;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.PaymentImage;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface PaymentImageViewContract extends BaseView {

    void showLoading();

    void setTotalPage(int totalPage);

    void bindDisposable(Disposable disposable);

    void showPayments(List<PaymentImage> data);

    void showError();

    void showNoNetwork();

    void finishRefresh();
}
