/*
 * Declares the callbacks the presenter uses to drive the list screen: status states, list data,
 * the total page count used for paging, and handing over request subscriptions.
 */
package com.syririo.linahu.aliuser.module.salecar.home.list;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.SaleCar;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface SaleCarsContract extends BaseView {

    void stopRefreshing();

    void showError();

    void showNoNetwork();

    void showCars(List<SaleCar> carList);

    void addDisposable(Disposable disposable);

    void showLoading();

    void setTotalPage(int totalPage);
}
