/*
 * Declares the list, cancel and delete requests that the View sends to the presenter.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.publicpayment;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface BillAccountWithPublicPaymentPresenter extends BasePresenter<BillAccountWithPublicPaymentViewContract> {

    /**
     * isLoading selects whether the full-screen loading state is shown; state is the status-filter
     * code chosen by the tabs.
     */
    void loadRecords(boolean isLoading, int pageNum, int pageSize, int state);

    void cancelRecord(long id);

    void deleteRecord(long id);
}
