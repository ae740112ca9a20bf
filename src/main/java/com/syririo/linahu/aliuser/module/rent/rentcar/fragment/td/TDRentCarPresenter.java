/*
 * Lists the requests the rent-car screen can start. Each method launches one asynchronous call and
 * reports back through the TDRentCarView2 that BasePresenter attaches.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.td;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;
import com.syririo.linahu.aliuser.bean.RentCart;

import java.util.List;

interface TDRentCarPresenter extends BasePresenter<TDRentCarView2> {
    void loadTools();

    void loadDischargeStandards();

    void loadTowerDetail(String orgId);

    void searchRentCars(JsonObject body);

    void loadHistoryAddresses();

    void addToCart(JsonObject addToCartInfo);

    /**
     * Takes the cart list itself rather than a ready request body, and the implementation builds
     * the JSON.
     */
    void loadCouponInfo(List<RentCart> cartList);
}
