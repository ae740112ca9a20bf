/*
 * Declares what the newer sale-car detail screen offers its presenter: loading, content, empty and
 * error states, a progress indicator, a reload hook, showing one SaleCarDetailNew, and accepting
 * Disposables.
 */
package com.syririo.linahu.aliuser.module.salecarnew.detail;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.SaleCarDetailNew;

import io.reactivex.disposables.Disposable;

/**
 * 卖车详情视图
 */
interface SaleCarDetailView extends BaseView {

    void showProgress();

    void hideProgress();

    void reload();

    void addDisposable(Disposable disposable);

    void showLoading();

    void showContent();

    void showDetail(SaleCarDetailNew detail);

    void showEmpty();

    void showError();
}
