/*
 * Contract for the pay-record screen's logic: load a sign order's stages by order id, and pay a
 * stage by Alipay, balance or WeChat with a JSON request body.
 */
package com.syririo.linahu.aliuser.module.order.payrecord.signorder;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

public interface PayRecordWithSignOrderPresenter extends BasePresenter<PayRecordWithSignOrderViewContract> {
    void loadPayRecord(boolean showLoading, long orderId);

    void payByAliPay(JsonObject params);

    void payByBalance(JsonObject params);

    void payByWeChat(JsonObject params);

}
