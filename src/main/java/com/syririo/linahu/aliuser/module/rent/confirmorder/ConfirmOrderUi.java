/*
 * Callbacks the presenter drives on the confirm-order screen: loading dialog control, contact and
 * coupon results, the pay-off dialog, navigation after an order is created, and subscription
 * tracking.
 */
package com.syririo.linahu.aliuser.module.rent.confirmorder;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.Leader;

import io.reactivex.disposables.Disposable;

interface ConfirmOrderUi extends BaseView {

    void showCouponInfo(CouponInfo bean);

    void navigateToDetail(long orderId);

    void addLeader(Leader leader);

    void addDisposable(Disposable disposable);

    void hideLoading();

    void showLoading();

    void showPayOffDialog();
}
