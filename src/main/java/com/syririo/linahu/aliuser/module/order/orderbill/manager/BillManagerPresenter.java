/*
 * Presenter contract whose requestBills asks for one page of bills, flagged as a first load or
 * not.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.manager;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface BillManagerPresenter extends BasePresenter<BillManagerMvpView> {
    void requestBills(boolean isFirst, int currentPage, int pageSize);
}
