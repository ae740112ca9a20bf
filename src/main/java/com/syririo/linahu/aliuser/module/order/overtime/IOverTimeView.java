/*
 * Callbacks that the overtime presenter drives. There are paired show/hide calls for two separate
 * spinners, a general one and one for order detail. Results arrive for the order id, the order
 * detail, the work time and the rent outcome, along with several error states. OverTimePresenter
 * always calls hideLoading or hideDetailLoading before it calls any result or error method here.
 */
package com.syririo.linahu.aliuser.module.order.overtime;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.bean.WorkTimeWithMonth;
import com.syririo.linahu.aliuser.bean.response.ContinueRentAndOverTimeResponse;

import io.reactivex.disposables.Disposable;

 interface IOverTimeView extends BaseView {

    void showLoading();

    void hideLoading();

    void showServerBusy();

    void showAuthError();

    //显示请求订单详情的loading
    void showDetailLoading();

    void hideDetailLoading();

    void showOrderId(long orderId);

    void showOrderNotFound();

    //显示加时详情
    void showOrderDetail(OrderDetail orderDetail);

    //显示加时详情获取失败
    void showDetailError();

    void showWorkTime(WorkTimeWithMonth response);

    //显示加时或者续租是否成功的结果
    void showContinueRent(ContinueRentAndOverTimeResponse response);

    void showOverdue();

    /**
     * Every request hands its subscription here, so the view holds all of the presenter's
     * in-flight Disposables.
     */
    void addDisposable(Disposable disposable);

}
