/*
 * Presenter contract for the detail screen: load one payment record by id, or cancel it.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentdetail;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface PaymentDetailPresenter extends BasePresenter<PaymentDetailContractView> {

    void loadPaymentRecord(boolean needLoading , long recordId);
    void cancelRecord(long recordId);

}
