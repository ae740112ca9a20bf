/*
 * Callbacks the sign presenter uses to register requests and drive loading, success and
 * repay-prompt UI.
 */
package com.syririo.linahu.aliuser.module.order.sign;

import com.syririo.linahu.aliuser.base.BaseView;

import io.reactivex.disposables.Disposable;

public interface SignView extends BaseView {
    void addDisposable(Disposable disposable);

    void showLoading();

    void hideLoading();

    void showSignSuccess();

    void showRepayDialog();
}
