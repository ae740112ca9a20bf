/*
 * Declares what the my-store list screen offers its presenter: loading, empty and error states, a
 * total page count for paging, showing stores, refresh control, a progress indicator, a reload
 * hook, and accepting Disposables.
 */
package com.syririo.linahu.aliuser.module.store.my.list;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.Store;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 我的门店列表视图
 */
interface MyStoreListView extends BaseView {

    void showLoading();

    void setTotalPage(int totalPage);

    void showStores(List<Store> list);

    void finishRefresh();

    void showEmpty();

    void showError();

    void addDisposable(Disposable disposable);

    void showProgress();

    void hideProgress();

    void reload();
}
