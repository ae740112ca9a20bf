/*
 * Lists the callbacks a presenter can use to drive the sign-order detail screen. They render the
 * detail, totals, refund section, pay amount and status text, start WeChat or Alipay payment, open
 * and dismiss the sign dialog, and report sign success, closing, deletion, refresh, empty and
 * retry states.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail.signorder;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.bean.RefundDateSection;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;

import io.reactivex.disposables.Disposable;

public interface SignOrderDetailViewContract extends BaseView {
    void renderDetailPage();

    void renderOrderTotal(OrderTotal orderTotal);

    void renderRefundSection(RefundDateSection refundDateSection, OrderDetail detail);

    /**
     * isWeChatPay is declared as a double, not a boolean, so implementations receive a number
     * here.
     */
    void renderPayAmount(String totalFee, double isWeChatPay);

    void launchWeChatPay(WeChatPay weChatPay, int originalId);

    /**
     * Takes an RxJava Disposable rather than a payment result, so the view gets the subscription
     * object itself.
     */
    void launchPayTask(Disposable subscribe);

    void renderAliPayResult(SingOrderAliPayResult aliPayResult, int orderId);

    void renderOrderStatusText(String orderStatus);

    void resetSignState();

    void onOrderClosed();

    void onSignSuccess();

    void refreshOrderDetail();

    void exitSignPage();

    void openSignDialog();

    void dismissSignDialog();

    void renderPayRecords();

    void onPullRefreshDone();

    void renderEmptyDetail();

    void renderRetryState();

    void onOrderDeleted();
}
