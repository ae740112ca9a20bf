/*
 * Presenter contract: loadRefundDetail fetches and displays one refund by its id.
 */
package com.syririo.linahu.aliuser.module.order.refund;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface RefundDetailPresenter extends BasePresenter<RefundDetailContractView> {
    void loadRefundDetail(long refundId);
}
