/*
 * Callbacks the list presenter uses to drive its screen: passing car pages, storing the total page
 * count, switching between loading, error and content states, toggling the progress dialog, ending
 * refresh spinners, listing brand tags, and registering each request's Disposable so it can be
 * disposed later.
 */
package com.syririo.linahu.aliuser.module.salecarnew.home.list;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BrandWithSaleCar;
import com.syririo.linahu.aliuser.bean.SaleCarNew;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface SaleCarNewContract extends BaseView {
    /**
     * 展示新车列表
     *
     * @param saleCars
     */
    void showSaleCars(List<SaleCarNew> saleCars);

    void showError();

    void showContent();

    void hideLoadingDialog();

    void showLoadingDialog();

    void finishRefreshing();

    void showBrands(List<BrandWithSaleCar> brands);

    /**
     * 添加请求
     *
     * @param d
     */
    void addDisposable(Disposable d);

    /**
     * 展示加载提示
     */
    void showLoading();

    /**
     * 设置总页数
     *
     * @param totalPage
     */
    void setTotalPage(int totalPage);
}
