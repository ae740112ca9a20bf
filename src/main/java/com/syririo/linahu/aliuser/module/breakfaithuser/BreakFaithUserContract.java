/*
 * Callbacks the presenter uses to drive the list screen: register subscriptions for disposal,
 * switch status screens, deliver a page and its total page count, and end refreshing.
 */
package com.syririo.linahu.aliuser.module.breakfaithuser;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BreakFaithUser;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface BreakFaithUserContract extends BaseView {
    void addDisposable(Disposable disposable);

    void showLoading();

    void showList(List<BreakFaithUser> list);

    void setTotalPage(int totalPage);

    void showNetworkError();

    void showContent();

    void finishRefresh();
}
