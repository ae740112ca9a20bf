/*
 * Callbacks from the presenter into the bill form: loading toggles, handing over subscriptions for
 * disposal, submit success and the fetched provinces.
 */
package com.syririo.linahu.aliuser.module.order.bill;

import cn.qqtheme.framework.entity.Province;

import com.syririo.linahu.aliuser.base.BaseView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

interface BillApplyMvpView extends BaseView {
    void hideLoading();

    void showLoading();

    void addDisposable(Disposable d);

    void showSubmitSuccess();

    void showProvinces(ArrayList<Province> provinces);
}
