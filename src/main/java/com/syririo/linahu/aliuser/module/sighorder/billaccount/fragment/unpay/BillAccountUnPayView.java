/*
 * Declares the callbacks the unpaid bill-account presenter drives: the loading, empty and error
 * states, the page count, the bill list and the invoice model. addDisposable takes each request's
 * observer, so the view can cancel pending calls.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BillAccount;
import com.syririo.linahu.aliuser.bean.BillModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface BillAccountUnPayView extends BaseView {
    void showLoading();

    void setTotalPage(int totalPage);

    void showBillModel(BillModel billModel);

    void addDisposable(Disposable disposable);

    void showBillAccounts(List<BillAccount> accounts);

    void showError();

    void showEmpty();

    void hideLoading();

    void onDataLoaded();
}
