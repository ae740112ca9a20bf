/*
 * Callbacks the presenter needs from the bank-card screen: closing the loading dialog, closing the
 * page, and handing over a subscription so the screen can track it.
 */
package com.syririo.linahu.aliuser.module.purse.bind.bankcard;

import com.syririo.linahu.aliuser.base.BaseView;

import io.reactivex.disposables.Disposable;

interface BindBankCardIView extends BaseView {
    void hideLoading();

    void finishPage();

    void addDisposable(Disposable disposable);
}
