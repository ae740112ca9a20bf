/*
 * Callbacks the presenter uses to drive the history car owner screen: loading, error and
 * no-network states, the page total, each page of owners, bind results, and registering Rx
 * subscriptions for later disposal.
 */
package com.syririo.linahu.aliuser.module.rentunit.history;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.HistoryCarOwner;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface HistoryCarOwnerContract extends BaseView {
    void showNoNetwork();

    void hideProgress();

    void showProgress();

    void finishRefresh();

    void onBindSuccess();

    void showError();

    void showOwners(List<HistoryCarOwner> owners);

    void addSubscription(Disposable disposable);

    void showLoading();

    void setTotalPage(int totalPage);
}
