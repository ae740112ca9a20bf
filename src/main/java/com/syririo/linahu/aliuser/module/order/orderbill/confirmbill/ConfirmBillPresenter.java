/*
 * Declares the requests the confirmation screen can make: loading the bill detail for one invoice
 * and its orders, and the four ways of settling it (balance, Alipay, WeChat, free).
 */
package com.syririo.linahu.aliuser.module.order.orderbill.confirmbill;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface ConfirmBillPresenter extends BasePresenter<ConfirmBillContract> {
    void loadBillDetail(boolean showLoading, long invoiceId, JsonArray orderIds);

    void payWithBalance(JsonObject jsonObject);

    void payWithAlipay(JsonObject jsonObject);

    void payWithWeChat(JsonObject jsonObject);

    void payFree(JsonObject jsonObject);
}
