/*
 * Calls the continue-rent view can make: resolve an order id, load order detail, tools or coupons,
 * and submit the renewal.
 */
package com.syririo.linahu.aliuser.module.order.continuerent;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface ContinueRentPresenter extends BasePresenter<ContinueRentViewContract> {


    void requestOrderId(JsonObject pubParams);

    void loadOrderDetail(boolean isShowLoading, long orderId);

    void loadTools();

    void loadCoupon(JsonObject json);

    void continueRent(JsonObject json);
}
