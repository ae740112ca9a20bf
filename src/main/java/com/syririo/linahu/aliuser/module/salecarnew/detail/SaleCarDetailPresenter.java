/*
 * Presenter contract for the detail screen: load one listing, optionally with a loading state, and
 * change its shelf state.
 */
package com.syririo.linahu.aliuser.module.salecarnew.detail;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface SaleCarDetailPresenter extends BasePresenter<SaleCarDetailView> {

    void loadDetail(boolean loading, int carId);

    void offShelf(JsonObject param);
    void onShelf(JsonObject param);

}
