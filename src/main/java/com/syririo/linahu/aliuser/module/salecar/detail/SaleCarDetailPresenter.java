/*
 * Presenter contract for the detail screen: load a car by id and move it off or onto sale.
 */
package com.syririo.linahu.aliuser.module.salecar.detail;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface SaleCarDetailPresenter extends BasePresenter<SaleCarDetailMvpView> {
    void loadCar(boolean refresh,int id);

    void pullOffShelves(JsonObject json);

    void putOnShelves(JsonObject json);
}
