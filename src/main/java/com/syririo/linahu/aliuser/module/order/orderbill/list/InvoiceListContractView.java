/*
 * Declares what InvoiceListPresenterImpl may ask of the invoice screen: loading, no-network and
 * error states, the page count, a page of BillDetailNew rows, ending refresh, and taking
 * Disposables.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.list;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BillDetailNew;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 开票记录列表视图
 */
public interface InvoiceListContractView extends BaseView {

    void showLoading();

    void showInvoices(List<BillDetailNew> data);

    void addDisposable(Disposable disposable);

    void setTotalPage(int totalPage);

    void finishRefresh();

    void showError();

    void showNoNetwork();
}
