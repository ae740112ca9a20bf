/*
 * Presenter contract where loadBillDetail fetches the bill for one invoice and its order ids, and
 * submitInvoice sends the confirmation body built by the view.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.confirmadvancebill;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface ConfirmAdvanceBillPresenter extends BasePresenter<ConfirmAdvanceBillContractView> {

    void loadBillDetail(boolean isShowProgress, long invoiceId, JsonArray orderIds);

    void submitInvoice(JsonObject jsonObject);
}
