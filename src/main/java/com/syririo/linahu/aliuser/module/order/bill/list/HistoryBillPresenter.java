/*
 * Actions the template list asks of its presenter: paged loading, deleting a template and setting
 * its default state.
 */
package com.syririo.linahu.aliuser.module.order.bill.list;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface HistoryBillPresenter extends BasePresenter<BillListView> {
    void loadBills(boolean showLoading,int page, int limit);

    void deleteBill(long billId);

    void updateBillState(JsonObject json);
}
