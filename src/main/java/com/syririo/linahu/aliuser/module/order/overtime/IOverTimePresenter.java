/*
 * Declares the presenter calls for the overtime screen: resolve an order id, load order detail,
 * fetch work time by plate number, and submit continued rent.
 */
package com.syririo.linahu.aliuser.module.order.overtime;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

 interface IOverTimePresenter extends BasePresenter<IOverTimeView> {

    void fetchOrderId(JsonObject jsonObject);

    void loadOrderDetail(boolean showDetailLoading, long orderId);

    void fetchWorkTime(String plateNumber);

    void continueRent(JsonObject jsonObject);
}
