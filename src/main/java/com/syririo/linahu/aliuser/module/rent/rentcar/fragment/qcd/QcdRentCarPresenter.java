/*
 * Package-private presenter contract for the rent-car screen, with one method per server call.
 * Each method takes either plain ids, a list of cart entries or a JsonObject request body that the
 * caller must assemble.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.qcd;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;
import com.syririo.linahu.aliuser.bean.RentCart;

import java.util.List;

interface QcdRentCarPresenter extends BasePresenter<QcdRentCarMvpView> {
    void loadTonnageModels(int main_type_id, int block_id);

    void loadCouponInfo(List<RentCart> carts);

    void loadTools();

    void loadDischargeStandards();

    void loadCartCount();

    void searchRentCar(JsonObject jsonObject);

    void addToCart(JsonObject jsonObject);

    void loadBrandCoupons(JsonObject jsonObject);

    void submitRent(JsonObject jsonObject);
}
