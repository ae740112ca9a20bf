/*
 * Declares what the order-total detail screen can request: the order total, the payable amount and
 * the refund dates; cancelling, deleting or settling orders; refund and apply submissions; and
 * payments or sign confirmations over several channels. Results come back through the
 * TotalOrderDetailViewContract attached via BasePresenter, so attachView must come first.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;
import com.syririo.linahu.aliuser.bean.OrderDetail;

interface TotalOrderDetailPresenter extends BasePresenter<TotalOrderDetailViewContract> {

    void cancelOrder(int type,long orderId);

    /**
     * 结算原订单
     */
    void settleOriginalOrder(long originalId);

    void applyRefund(String date, long originalOrderId);

    void loadRefundDate(String accountId, OrderDetail orderDetail);

    void loadOrderTotal(boolean showProgress,long orderId);

    void deleteOrder(long id);

    void paySignOrder(JsonObject object);

    void submitApply(long id);

    void paySignOrderAli(JsonObject object);

    void payWeChat(JsonObject object);


    void loadPayableAmount(long originalOrderId);


    void payByWeChatType(JsonObject object);


    void payOrder(JsonObject object);

    void loadSignInfo(JsonObject object);

    void confirmOrderPay(JsonObject object);

    void confirmSignOrder(JsonObject object);
}
