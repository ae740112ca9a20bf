/*
 * Callbacks the add-sale-car presenter calls to track request subscriptions, end the loading state
 * and report a finished submission.
 */
package com.syririo.linahu.aliuser.module.salecar.add;

import com.syririo.linahu.aliuser.base.BaseView;

import io.reactivex.disposables.Disposable;

interface AddSaleCarMvpView extends BaseView {

    void addDisposable(Disposable disposable);

    void hideLoading();

    void onSubmitSuccess();
}
