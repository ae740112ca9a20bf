/*
 * Actions the bill form asks for: submitting the bill fields as JSON and fetching areas.
 */
package com.syririo.linahu.aliuser.module.order.bill;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface BillApplyPresenter extends BasePresenter<BillApplyMvpView> {
    void submitBill(JsonObject params);

    void loadAreas();
}
