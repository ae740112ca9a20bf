/*
 * Declares loading an order's installments by id, and paying one by WeChat, Alipay or balance
 * using a JSON parameter object.
 */
package com.syririo.linahu.aliuser.module.order.payrecord;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface PayRecordPresenter extends BasePresenter<PayRecordContractView> {

    void loadPayRecords(boolean showLoading, long originalId);

    void payWithWeChat(JsonObject param);

    void payWithAlipay(JsonObject param);

    void payWithBalance(JsonObject param);
}
