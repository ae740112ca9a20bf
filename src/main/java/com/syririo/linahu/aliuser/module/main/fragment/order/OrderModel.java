/*
 * Lists the order screen's actions as a BasePresenter over OrderView. Each method starts one
 * request and returns nothing; OrderModelImpl reports the outcome back through the attached
 * OrderView instead. Ids arrive as long, except queryRefundDate's String, and seven methods take a
 * JsonObject body that the caller has already built.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface OrderModel extends BasePresenter<OrderView> {
    void submitOrderAction(int actionType, long orderId);

    void finishOriginalOrder(long originalId);

    void queryRefundDate(String orderId);

    void applyRefundDate(String date, long orderId);

    void loadOrderPage(boolean showRefresh,int pageNumber,int pageSize,int orderState,boolean isChildFragment);

    void cancelOriginalOrder(long originalId);

    void paySignOrder(JsonObject jsonObject);

    void applyRefund(long orderId);

    void requestAliPaySign(JsonObject jsonObject);

    void loadOrderCount();

    void finishOrder(long orderId);

    void requestWeChatPrepay(JsonObject jsonObject);

    void loadOriginalOrderPrice(long originalOrderId);

    void requestWeChatPaySign(JsonObject jsonObject);

    void submitPayment(JsonObject jsonObject);

    void queryOrderState(JsonObject jsonObject);

    void removeOrder(JsonObject jsonObject);
}
