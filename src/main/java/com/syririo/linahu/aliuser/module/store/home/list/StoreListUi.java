/*
 * Callbacks the store-list presenter drives: paged results, the total page count, the loading,
 * error and no-network states, and ending refresh, plus a hook that registers request
 * subscriptions for disposal.
 */
package com.syririo.linahu.aliuser.module.store.home.list;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.Store;

import java.util.List;

interface StoreListUi extends BaseView {

    void showStores(List<Store> objects);

    void addSubscription(io.reactivex.disposables.Disposable subscription);

    void showLoading();

    void setTotalPage(int totalPage);

    void stopRefreshing();

    void showErrorView();

    void showNoNetwork();
}
