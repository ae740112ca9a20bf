/*
 * Callbacks the presenter drives on the screen: status-layout switches, refresh completion, the
 * page count, order pages and the saved invoice, plus addDisposable so the view holds and later
 * disposes request subscriptions.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.manager.fragment.advance;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.AdvanceBillOrder;
import com.syririo.linahu.aliuser.bean.BillModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface AdvanceBillListView extends BaseView {
    void finishRefreshing();

    void showContent();

    void showEmpty();

    void showError();

    void showLoading();

    void setTotalPage(int totalPage);

    void showOrders(List<AdvanceBillOrder> orders);

    void addDisposable(Disposable disposable);

    void showInvoice(BillModel model);
}
