/*
 * Declares what a bill-list presenter can ask of its screen: leaving the page, hiding loading,
 * retry and reload, the page count, showing BillModel rows, stopping a refresh, no-network and
 * error states, and taking Disposables.
 */
package com.syririo.linahu.aliuser.module.order.bill.list;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BillModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 发票信息列表视图
 */
interface BillListView extends BaseView {

    void exitPage();

    void hideLoading();

    void retryLoad();

    void addDisposable(Disposable disposable);

    void reloadBills();

    void showLoading();

    void setTotalPage(int totalPage);

    void showBills(List<BillModel> bills);

    void stopRefreshing();

    void showNoNetwork();

    void showError();
}
