/*
 * Presenter contract for the record screen: loading an order's transfer records, and cancelling
 * one transfer.
 */
package com.syririo.linahu.aliuser.module.order.transferorder.record;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface TransferOrderRecordPresenter extends BasePresenter<TransferOrderRecordViewContract> {
    void loadRecords(boolean isRefresh,long orderId);

    void cancelTransfer(long orderId);
}
