/*
 * Adds one paged invoice load, optionally showing the loading state first, to the base presenter
 * contract.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.list;

import com.syririo.linahu.aliuser.base.BasePresenter;

/**
 * 分页加载开票记录
 */
public interface InvoiceListPresenter extends BasePresenter<InvoiceListContractView> {

    void loadInvoices(boolean showLoading, int page, int pageSize);
}
