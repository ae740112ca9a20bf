/*
 * Contract for fetching one page of paid bill accounts, optionally filtered by a payment-date
 * string.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.payied;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface BillAccountWithPaiedPresenter extends BasePresenter<BillAccountWithPaiedMvpView> {

    void loadBillAccounts(boolean needLoading, int pageNum, int pageSize, String paymentDate);
}
