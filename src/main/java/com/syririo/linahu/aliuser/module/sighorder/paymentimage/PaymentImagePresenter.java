/*
 * Declares the paged payment-image request. The view calls it with a 1-based page, a page size and
 * the record id.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentimage;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface PaymentImagePresenter extends BasePresenter<PaymentImageViewContract> {
    void requestPayments(boolean showLoading,int page, int pageSize, long id);
}
