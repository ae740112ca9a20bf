/*
 * Callbacks the accept-project presenter drives: toggling a loading indicator, reporting a
 * successful publish, and handing back subscriptions to dispose.
 */
package com.syririo.linahu.aliuser.module.project.add.accept;

import io.reactivex.disposables.Disposable;

import com.syririo.linahu.aliuser.base.BaseView;

interface  AcceptProjectContractView extends BaseView {
    public void showLoading();
    public void hideLoading();
    public void onPublishSuccess();
    public void addDisposable(Disposable disposable);
}
