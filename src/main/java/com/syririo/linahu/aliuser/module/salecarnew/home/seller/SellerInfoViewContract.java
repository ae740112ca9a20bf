/*
 * Callbacks that SellerInfoPresenterImpl drives on the seller view: loading, data, refresh stop,
 * error states, total page count, and registering subscriptions for disposal.
 */
package com.syririo.linahu.aliuser.module.salecarnew.home.seller;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.SellerInfo;

import io.reactivex.disposables.Disposable;

interface SellerInfoViewContract extends BaseView {

    void showSellerInfo(SellerInfo sellerInfo);

    void addDisposable(Disposable d);

    void showLoading();

    void finishRefreshing();

    void showError();

    void showNoNetwork();

    void setTotalPage(int totalPage);
}
