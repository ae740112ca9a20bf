/*
 * Declares the single request to load one page of cars filtered by type.
 */
package com.syririo.linahu.aliuser.module.salecar.home.list;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface SaleCarsPresenter extends BasePresenter<SaleCarsContract> {

    void loadCars(boolean isReloadData, int page, int pageSize, int type);
}
