/*
 * Lists the screen operations the presenter drives: switching the status page, showing submit
 * progress, showing the loaded bill detail, the submit-success callback, ending a refresh, and
 * addDisposable for subscriptions the view cancels together.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.confirmadvancebill;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BillDetailNew;

import io.reactivex.disposables.Disposable;

interface ConfirmAdvanceBillContractView extends BaseView {

    void showSubmitProgress();

    void onInvoiceSuccess();

    void hideSubmitProgress();

    void showContent();

    void showLoading();

    void showError();

    void showNoNetwork();

    void showBillDetail(BillDetailNew billDetailNew);

    void addDisposable(Disposable disposable);

    void finishRefresh();
}
