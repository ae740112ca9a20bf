/*
 * Callbacks a sale-car list screen gives its presenter: paging data, list delivery, loading and
 * error states, and registering subscriptions for disposal.
 */
package com.syririo.linahu.aliuser.module.salecar;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.SaleCar;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface SaleCarsView extends BaseView {


    void setTotalPage(int totalPage);

    void addDisposable(Disposable disposable);

    void showList(List<SaleCar> cars);

    /**
     * Called on load failure; the implementation also rolls back its page counter here.
     */
    void finishRefresh();

    void showLoading();

    void showNetworkError();

    void showError();
}
