/*
 * Callbacks the invoice presenter uses to show loading, error or no-network states. It also stores
 * the total page count, delivers a page of invoices and hands over subscriptions for disposal.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentinviocelist;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BillDetailNew;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface PaymentInvoiceListViewContract extends BaseView {

    void showLoading();

    void showInvoices(List<BillDetailNew> data);

    void bindDisposable(Disposable disposable);

    void setTotalPage(int totalPage);

    void showError();

    void showNoNetwork();

}
