/*
 * Callbacks the send presenter uses to toggle the loading dialog, finish after a successful
 * submit, and register disposables.
 */
package com.syririo.linahu.aliuser.module.project.add.send;

import com.syririo.linahu.aliuser.base.BaseView;

import io.reactivex.disposables.Disposable;

interface AddSendView extends BaseView {
    void showLoading();

    void hideLoading();

    void onSubmitSuccess();

    void addDisposable(Disposable disposable);
}
