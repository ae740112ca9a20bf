/*
 * Lists what the bound-vehicle presenter calls on its screen: loading and error states, the total
 * page count, disposable registration, a page of vehicles, and ending the refresh indicators.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.vehicle;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BindVehicle;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface BindVehicleListView extends BaseView {

    void showLoading();

    void setTotalPage(int totalPage);

    void addDisposable(Disposable observer);

    void showVehicles(List<BindVehicle> vehicles);

    void showError();

    void showNetworkError();

    void finishRefresh();

}
