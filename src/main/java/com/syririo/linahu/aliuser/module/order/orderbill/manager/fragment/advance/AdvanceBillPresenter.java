/*
 * Requests the presenter serves: one page of advance-bill orders filtered by a query, and the
 * saved invoice details.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.manager.fragment.advance;

import com.syririo.linahu.aliuser.base.BasePresenter;

public interface AdvanceBillPresenter extends BasePresenter<AdvanceBillListView> {
    void loadOrders(boolean isShowLoading, int pageNo, int pageSize,String query);
    void loadInvoice(boolean isShowLoading);
}
