/*
 * Declares what the public-payment detail screen offers its presenter: loading, content, empty and
 * error states, a progress indicator, showing one PublicPaymentRecord, a reload hook, and
 * accepting Disposables.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentdetail;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.PublicPaymentRecord;

import io.reactivex.disposables.Disposable;

/**
 * 对公付款详情视图
 */
interface PaymentDetailContractView extends BaseView {

    void showLoading();

    void finishRefresh();

    void showContent();

    void showRecord(PublicPaymentRecord paymentRecord);

    void showError();

    void showEmpty();

    void addDisposable(Disposable disposable);

    void showProgress();

    void hideProgress();

    void reloadRecord();
}
