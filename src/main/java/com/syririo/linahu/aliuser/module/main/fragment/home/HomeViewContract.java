/*
 * Lists the callbacks the home presenter drives: toggling the loading state, rendering the home
 * data or a load failure, a success signal after a favorite change, and a place to keep
 * subscriptions for cancelling later.
 */
package com.syririo.linahu.aliuser.module.main.fragment.home;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.response.HomeInfoResponse;

import io.reactivex.disposables.Disposable;

interface HomeViewContract extends BaseView {
    void addDisposable(Disposable disposable);

    void hideLoading();

    void showLoading();

    void showHomeInfo(HomeInfoResponse homeInfo);

    void showLoadError();

    /**
     * 操作成功回调
     */
    void onActionSuccess();


}
