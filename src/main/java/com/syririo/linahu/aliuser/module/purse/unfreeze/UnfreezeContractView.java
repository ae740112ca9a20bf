/*
 * Callbacks the unfreeze presenter calls on its view: loading on and off, submit success, showing
 * a stored application, and collecting subscriptions for disposal.
 */
package com.syririo.linahu.aliuser.module.purse.unfreeze;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.UnfreezeApplyInfo;

import io.reactivex.disposables.Disposable;

public interface UnfreezeContractView extends BaseView {

    void hideLoading();

    void showLoading();

    void onSubmitSuccess();

    void showApplyInfo(UnfreezeApplyInfo info);

    void addDisposable(Disposable disposable);
}
