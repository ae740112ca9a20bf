/*
 * Declares what the transfer record presenter can ask of its screen: loading, no-network and error
 * views, a request-finished hook, showing TransferOrderRecord items, a progress indicator,
 * refresh, and taking Disposables.
 */
package com.syririo.linahu.aliuser.module.order.transferorder.record;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.TransferOrderRecord;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 转单记录视图
 */
interface TransferOrderRecordViewContract extends BaseView {

    void showLoadingView();

    void onRequestFinished();

    void showNoNetworkView();

    void showErrorView();

    void showRecords(List<TransferOrderRecord> list);

    void addDisposable(Disposable disposable);

    void showProgress();

    void hideProgress();

    void refreshData();
}
