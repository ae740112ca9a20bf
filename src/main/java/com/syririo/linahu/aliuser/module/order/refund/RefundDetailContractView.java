/*
 * Screen states the refund presenter switches between (loading, content, error, empty), plus
 * filling the detail fields and registering requests.
 */
package com.syririo.linahu.aliuser.module.order.refund;

import com.syririo.linahu.aliuser.bean.RefundDetail;
import com.syririo.linahu.aliuser.base.BaseView;

import io.reactivex.disposables.Disposable;

interface RefundDetailContractView extends BaseView {
    void showLoading();

    void showRefundDetail(RefundDetail refunds);

    void addDisposable(Disposable disposable);

    void showError();

    void showEmpty();

    void showContent();
}
