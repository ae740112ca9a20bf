/*
 * Requests the screen makes: one filtered page of cars, with -1 filter values meaning unset, and
 * the brand list.
 */
package com.syririo.linahu.aliuser.module.salecarnew.home.list;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface SaleCarNewPresenter extends BasePresenter<SaleCarNewContract> {
    void requestSaleCars(boolean showLoading, int pageNum, int pageSize, int newOrOldType, int vehicleTypeId, int year, int brandId);

    void loadBrands();
}
