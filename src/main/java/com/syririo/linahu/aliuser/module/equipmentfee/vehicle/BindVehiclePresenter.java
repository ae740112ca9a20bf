/*
 * Presenter contract for the bound-vehicle list, where fetchVehicles requests one filtered page
 * and showAnim decides whether a loading state is shown.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.vehicle;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface BindVehiclePresenter extends BasePresenter<BindVehicleListView> {

    void fetchVehicles(boolean showAnim, int page, int size, String name, String startDate, String endDate);

}
