/*
 * Callbacks the search presenter calls on the screen: status-view switches, delivery of each
 * result page, the total page count that load-more checks, and registration of Rx subscriptions so
 * they can be disposed later.
 */
package com.syririo.linahu.aliuser.module.salecar.home.search;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.SaleCar;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface SaleCarsSearchIView extends BaseView {
    void finishRefresh();
    void showList(List<SaleCar> list);
    void addDisposable(Disposable disposable);
void showLoading();
void showError();
void showContent();
void setTotalPage(int totalPage);

}
