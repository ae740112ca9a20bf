/*
 * Declares what a sale-car detail screen offers its presenter: loading, content, empty and error
 * states, a separate progress indicator, rendering one SaleCar, a reload hook, and accepting the
 * presenter's Disposables.
 */
package com.syririo.linahu.aliuser.module.salecar.detail;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.SaleCar;

import io.reactivex.disposables.Disposable;

/**
 * 卖车详情视图
 */
interface SaleCarDetailMvpView extends BaseView {

    void showContent();

    void showLoading();

    void showCar(SaleCar car);

    void showError();

    void showEmpty();

    void addDisposable(Disposable disposable);

    void showProgress();

    void hideProgress();

    void reloadData();
}
