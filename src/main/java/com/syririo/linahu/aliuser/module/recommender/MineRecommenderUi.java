/*
 * Callbacks the recommender presenter uses to switch the screen's status layout, hand over the
 * loaded SalesMainInfo and register requests for disposal.
 */
package com.syririo.linahu.aliuser.module.recommender;

import com.syririo.linahu.aliuser.bean.SalesMainInfo;

import io.reactivex.disposables.Disposable;

import com.syririo.linahu.aliuser.base.BaseView;

interface MineRecommenderUi extends BaseView {

    void showError();

    void showInfo(SalesMainInfo data);

    void addDisposable(Disposable d);

    void showEmpty();

    void showLoading();

    void showContent();
}
