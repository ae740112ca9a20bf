/*
 * Declares what the rent-car screen asks of its presenter: load pick lists, the cart count and
 * brand coupons, search for cars, add to the cart, and create an order.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.wjj;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;
import com.syririo.linahu.aliuser.bean.RentCart;

import java.util.List;

interface RentCarPresenter extends BasePresenter<RentCarView> {

    void loadTonnageModels(int p, int s);

    void createOrder(List<RentCart> list);

    void loadTools();

    void loadEffluentStandards();

    void loadCartNumber();

    void searchRentCars(JsonObject param);

    void addToCart(JsonObject param);

    void loadBrandCoupons(JsonObject param);
}
