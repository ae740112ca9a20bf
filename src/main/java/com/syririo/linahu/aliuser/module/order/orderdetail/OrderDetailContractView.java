/*
 * Declares what an order-detail presenter can ask of its screen: general and detail-specific
 * loading states, showing the OrderDetail or a not-found or error state, success notices for
 * applying, fee update and extension, a RefundDateSection, and taking Disposables.
 */
package com.syririo.linahu.aliuser.module.order.orderdetail;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.bean.RefundDateSection;

import io.reactivex.disposables.Disposable;

/**
 * 订单详情视图
 */
interface OrderDetailContractView extends BaseView {

    void showLoading();

    void hideLoading();

    void showApplySuccess();

    void addDisposable(Disposable disposable);

    void showFeeUpdated();

    void showDetailLoading();

    void hideDetailLoading();

    void showOrderDetail(OrderDetail orderDetail);

    void hideDetailProgress();

    void showOrderNotFound();

    void showDetailError();

    void showExtendSuccess();

    void showRefundDateSection(RefundDateSection section);
}
