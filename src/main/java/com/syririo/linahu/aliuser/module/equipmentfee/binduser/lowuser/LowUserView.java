/*
 * Screen contract the lower user presenter drives: loading, list, error and no-network states, the
 * page count, finishing refresh, and a sink for request subscriptions to dispose later.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.binduser.lowuser;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BingUserInfo;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface LowUserView extends BaseView {

    void showLoading();

    void setTotalPage(int totalPage);

    void addDisposable(Disposable disposable);

    void showUsers(List<BingUserInfo> userInfos);

    void showError();

    void showNoNetwork();

    void stopRefreshing();
}
