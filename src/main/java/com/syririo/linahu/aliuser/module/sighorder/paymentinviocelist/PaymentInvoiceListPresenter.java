/*
 * Declares the paged invoice request. The list view supplies a 1-based page, a page size and a
 * record id.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentinviocelist;

import com.syririo.linahu.aliuser.base.BasePresenter;

public interface PaymentInvoiceListPresenter extends BasePresenter<PaymentInvoiceListViewContract> {

    void requestInvoices(boolean showLoading,int page, int pageSize, long id);
}
