/*
 * Requests the bill view makes of its presenter: load one page of bill accounts for a query date,
 * and fetch invoice info.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface BillAccountWithUnPayPresenter extends BasePresenter<BillAccountUnPayView> {
    void loadBillAccounts(boolean showLoading,int pageIndex, int pageSize,String querydate);
    void getInvoiceInfo(boolean loadding);
}
