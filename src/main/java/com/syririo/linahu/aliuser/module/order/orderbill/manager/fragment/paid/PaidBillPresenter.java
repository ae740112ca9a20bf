/*
 * Contract for the paid-bill presenter: fetch one page of bill orders, or the saved invoice info,
 * optionally showing the loading state first.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.manager.fragment.paid;

import com.syririo.linahu.aliuser.base.BasePresenter;

public interface PaidBillPresenter extends BasePresenter<PaidBillContractView> {
    void loadBills(boolean showProgress, int page, int pageSize);
    void loadInvoice(boolean showProgress);
}
