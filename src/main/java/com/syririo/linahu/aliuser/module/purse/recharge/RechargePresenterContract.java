/*
 * Declares the three recharge requests a presenter serves for a RechargeViewContract view; each
 * takes its request body as a Gson JsonObject.
 */
package com.syririo.linahu.aliuser.module.purse.recharge;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface RechargePresenterContract extends BasePresenter<RechargeViewContract> {
    void requestWeChatPay(JsonObject params);
    void requestAliPay(JsonObject params);
    void requestBankTransfer(JsonObject params);
}
