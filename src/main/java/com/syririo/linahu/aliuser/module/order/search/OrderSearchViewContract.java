/*
 * Lists the callbacks through which the order search presenter updates its screen: status states,
 * order and child-order lists, refund and invoice dialogs, and the starts of Alipay, WeChat, face
 * verification and payment-success flows. OrderSearchView implements every one of them, and
 * addDisposable lets the caller hand over subscriptions for the view to dispose.
 */
package com.syririo.linahu.aliuser.module.order.search;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.Order;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.bean.RefundDateSection;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface OrderSearchViewContract extends BaseView {
    void showLoading();

    void showEmpty();

    void showError();

    void addDisposable(Disposable d);

    void showOrders(List<OrderTotal> orderTotals);

    void showProgress();

    void hideProgress();

    void showChildOrders(List<Order> orders);

    void showRefundDialog(RefundDateSection refundDateSection);

    void confirmInvoice(long id,double money);

    void finishRefreshing();

    void startAliPay(String payString);

    void startSignAliPay(SingOrderAliPayResult signOrderAliPayResult,int type);

    void startSignWeChatPay(WeChatPay weChatPay,int type);

    void verifyFace(String certifyId);

    void reloadOrders();

    void startWeChatPay(WeChatPay weChatPay);

    void onSignPaySuccess(String tag,double money);

    void onPaySuccess();

    void onRefundSubmitted();

    void clearPassword();
}
