/*
 * Declares the screen callbacks that the paid-bill presenter drives: status switches (content,
 * progress, no network, error), a page of bills with its total page count, invoice info, stopping
 * refresh, and collecting subscriptions.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.manager.fragment.paid;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BillModel;
import com.syririo.linahu.aliuser.bean.BillOrder;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface PaidBillContractView extends BaseView {
    void showContent();

    void showProgress();

    void showNoNetwork();

    void showError();

    void showBills(List<BillOrder> bills);

    /**
     * Receives each request's subscription so the view can cancel all of them together.
     */
    void addDisposable(Disposable d);

    void setTotalPage(int totalPage);

    void showInvoice(BillModel billModel);

    void finishRefresh();
}
