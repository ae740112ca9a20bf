/*
 * Declares the calls TransferOrderListView makes to load status-filtered pages of transfer orders,
 * reset paging state, handle a transfer and start or complete transfer and sign-order payments.
 */
package com.syririo.linahu.aliuser.module.order.transferorder;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

public interface TransferOrderPresenter extends BasePresenter<TransferOrderView> {

    /**
     * The list view always passes pageSize 20 and an orderStatus of -1, 0 or 1.
     */
    void fetchOrders(boolean replace, int pageNo, int pageSize, int orderStatus);

    void resetState();

    void handleTransfer(JsonObject param);

    void paySignOrder(JsonObject params);

    void prepareSignOrderPayment(JsonObject params);

    void prepareSignOrderPaymentAlt(JsonObject params);

    void prepareTransferPaymentAlt(JsonObject params);

    void prepareTransferPayment(JsonObject params);

    void payTransfer(JsonObject params);
}
