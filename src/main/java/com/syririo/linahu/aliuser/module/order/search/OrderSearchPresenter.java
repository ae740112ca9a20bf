/*
 * Declares the actions the order search view asks of its presenter: searching and loading orders,
 * changing an order's state by id, refunds, and renewal, signing and payment requests carried as
 * JsonObject bodies. OrderSearchView calls these from its list and dialog listeners, passing ids
 * and request bodies it builds itself.
 */
package com.syririo.linahu.aliuser.module.order.search;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface OrderSearchPresenter extends BasePresenter<OrderSearchViewContract> {
    void refundOrder(String message, long orderId);

    void closeOrder(long orderId);

    void stopOrder(long orderId);

    void confirmOrder(long orderId);

    void deleteOrder(long orderId);

    void restartOrder(long orderId);

    void applyRenew(JsonObject params);

    void submitRenew(JsonObject params);

    void payCardOrder(JsonObject jsonObject);

    void submitSign(JsonObject jsonObject);

    void payOrderWithSign(JsonObject jsonObject);

    void submitSignBalance(JsonObject jsonObject);

    void searchOrder(String searchString);

    void submitPay(JsonObject params);

    void onItemClick(int position, long itemId);

    /**
     * Receives the loading flag, the last searched keyword (null before any search) and the
     * hasMore flag exactly as OrderSearchView.loadOrders passes them.
     */
    void loadOrderList(boolean showLoading,String keyword,boolean hasMore);
}
