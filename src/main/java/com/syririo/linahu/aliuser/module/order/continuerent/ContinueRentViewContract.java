/*
 * Callbacks the continue-rent presenter uses to drive the screen. They cover a progress-dialog
 * pair around short requests and status calls for the order detail (loading, hidden, error,
 * cancelled). They also cover renderers for tools, coupons, the detail and the rent result, plus
 * error reporters and bindDisposable, which receives every subscription the presenter starts.
 */
package com.syririo.linahu.aliuser.module.order.continuerent;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.bean.Tools;
import com.syririo.linahu.aliuser.bean.response.ContinueRentAndOverTimeResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface ContinueRentViewContract extends BaseView {

    void showProgress();

    void dismissProgress();

    void showOrderId(long orderId);

    void bindDisposable(Disposable disposable);

    void hideStatus();

    void showOrderDetail(OrderDetail orderDetail);

    void showCoupon(CouponInfo couponInfo);

    void showLoading();

    void showDetailError();

    void showContinueRentResult(ContinueRentAndOverTimeResponse response);

    void showServerError();

    void showAuthError();

    void showErrorMessage(String message);

    void showTools(List<Tools> tools);

    void showOrderCancelled();
}
