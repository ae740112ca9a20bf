/*
 * Callbacks the presenter uses to push paging info, rows, loading, empty and error states, and
 * request disposables back to the list view.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentorderlist;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.PaymentOrderList;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface PaymentOrderListViewContract extends BaseView {
    void showError();

    void setTotalPage(int total);

    void showList(List<PaymentOrderList> list);

    void addDisposable(Disposable disposable);

    void showLoading();

    void showEmpty();

    void finishRefresh();
}
