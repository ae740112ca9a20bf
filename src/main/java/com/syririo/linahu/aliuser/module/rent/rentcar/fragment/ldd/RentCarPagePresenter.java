/*
 * Declares the requests the rent-car page can make: tonnage models, tools, effluent standards, car
 * search, adding to the cart and order data, with results returned through RentCarPageView.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.ldd;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;
import com.syririo.linahu.aliuser.bean.RentCart;

import java.util.List;

interface RentCarPagePresenter extends BasePresenter<RentCarPageView> {
    void loadTonnageModels(int type, int worktype);

    void loadTools();

    void searchRentCars(JsonObject jsonObject);
    void createOrder(List<RentCart> list);

    void loadEffluentStandards();

    void addToCart(JsonObject jsonObject);
}
