/*
 * Callbacks the save flow drives: turning the loading dialog on and off, handling success, and
 * registering request subscriptions.
 */
package com.syririo.linahu.aliuser.module.store.my.add;

import com.syririo.linahu.aliuser.base.BaseView;

interface EditStoreUi extends BaseView {
    void addSubscription(io.reactivex.disposables.Disposable subscription);

    void hideLoading();

    void showLoading();

    void onSaveSuccess();
}
