/*
 * Contract for the confirm-order screen's three requests: its contacts, coupon info for the cart,
 * and order creation.
 */
package com.syririo.linahu.aliuser.module.rent.confirmorder;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface ConfirmOrderPresenter extends BasePresenter<ConfirmOrderUi> {
    void loadLeader();

    void loadCouponInfo(JsonObject requestBody);

    void createOrder(JsonObject requestBody);


}
