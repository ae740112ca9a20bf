/*
 * Callbacks the paid-list presenter uses to drive the screen: loading, empty and error states,
 * total page count, fetched rows, ending refresh, and holding subscriptions.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.payied;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BillAccount;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface BillAccountWithPaiedMvpView extends BaseView {

    void showLoading();

    void setTotalPage(int totalPage);

    void bindDisposable(Disposable disposable);

    void showBillAccounts(List<BillAccount> billAccounts);

    void showEmpty();

    void showError();

    void finishRefresh();


}
