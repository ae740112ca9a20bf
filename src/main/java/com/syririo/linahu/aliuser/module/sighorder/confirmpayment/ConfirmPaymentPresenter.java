/*
 * Operations the confirm-payment view calls on its presenter. One loads the summary, and four each
 * submit a payment through a different channel. All of them take the request JSON built by the
 * view.
 */
package com.syririo.linahu.aliuser.module.sighorder.confirmpayment;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface ConfirmPaymentPresenter extends BasePresenter<ConfirmPaymentViewContract> {
    void loadConfirmInfo(boolean refresh, JsonObject params);
    void payAliPay(JsonObject params);
    void payWeChat(JsonObject params);
    void payByBalance(JsonObject params);
    void payPublicPayment(JsonObject params);
}
