/*
 * Callbacks the presenter drives on the form: toggling the loading indicator, finishing after a
 * save, showing the address picker with loaded provinces, and collecting request subscriptions.
 */
package com.syririo.linahu.aliuser.module.employ.employ.add;

import cn.qqtheme.framework.entity.Province;

import com.syririo.linahu.aliuser.base.BaseView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

interface AddEmployMvpView extends BaseView {
    void onSaveSuccess();
    void hideLoading();
    void showLoading();
    void showAddressPicker(ArrayList<Province> provinces);
    void addDisposable(Disposable d);
}
