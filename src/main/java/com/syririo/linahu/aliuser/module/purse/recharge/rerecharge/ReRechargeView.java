/*
 * Callbacks the presenter drives on the re-recharge screen: status-view states, showing the
 * fetched record, a blocking progress dialog, disposable tracking and finishing after a successful
 * submit.
 */
package com.syririo.linahu.aliuser.module.purse.recharge.rerecharge;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.RechargeInfo;

import io.reactivex.disposables.Disposable;

interface ReRechargeView extends BaseView {
    void showContent();

    void showRechargeInfo(RechargeInfo rechargeInfo);

    void addDisposable(Disposable disposable);

    void showError();

    void showEmpty();

    void hideProgress();

    void showProgress();

    void showLoading();

    void onRechargeSuccess();
}
