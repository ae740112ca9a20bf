/*
 * Actions the work-time screen needs: loading an order's work times by order number, and adding or
 * updating one entry from a JSON body.
 */
package com.syririo.linahu.aliuser.module.order.worktime;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface WorkTimeInfoPresenter extends BasePresenter<WorkTimeInfoView> {

    void loadWorkTimes(String orderNumber);

    void addWorkTime(JsonObject jsonObject);

    void updateWorkTime(JsonObject jsonObject);
}
