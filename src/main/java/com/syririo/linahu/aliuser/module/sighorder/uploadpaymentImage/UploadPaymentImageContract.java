/*
 * Callbacks the presenter uses on the screen: loading-dialog control, the success hook, and
 * registering Rx subscriptions so the screen can dispose them.
 */
package com.syririo.linahu.aliuser.module.sighorder.uploadpaymentImage;

import com.syririo.linahu.aliuser.base.BaseView;

import io.reactivex.disposables.Disposable;

interface UploadPaymentImageContract extends BaseView {
    void showLoading();

    void hideLoading();

    void onUploadSuccess();

    void addDisposable(Disposable disposable);

}
