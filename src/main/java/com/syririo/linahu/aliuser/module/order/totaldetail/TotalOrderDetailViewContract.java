/*
 * Lists the callbacks the order-total detail presenter drives: page states (progress, content, not
 * found, load failed), the loading indicator, the results of payment, sign, refund and order
 * actions, and addDisposable, which receives each request subscription.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.bean.RefundDateSection;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;

import io.reactivex.disposables.Disposable;

interface TotalOrderDetailViewContract extends BaseView{
    void showOrderTotal(OrderTotal orderTotal);

    void showProgress();

    void showOrderNotFound();

    void showLoadFailed();

    void hideLoading();

    void showLoading();

    void showApplySubmitted();

    void showPayableAmount(long originalOrderId, double amount);

    /**
     * The presenter passes 10 here and to showAliPayResult for sign-order payments, and 0 here and
     * to handlePayResult for regular-order payments.
     */
    void showWeChatPay(WeChatPay data,int weChatPayType);

    /**
     * The presenter passes the parsed response amount for sign orders and a fixed 0 for
     * regular-order confirmation.
     */
    void trackPaySuccess(String orderPaySuccessWithOrderDetail,double amount);

    void handlePayResult(String response, int orderIdType);

    void showAliPayResult(SingOrderAliPayResult result,int orderIdType);

    void showSignPayInfo(String response);

    void showOrderDeleted();

    void showPayError();

    void showOriginalSuccess();

    void hideTotalLoading();

    void showRefundApplied();

    void showContent();

    void addDisposable(Disposable disposable);

    void showRefundDate(RefundDateSection refundDateSection, OrderDetail orderDetail);

    void showSignSuccess();
}
