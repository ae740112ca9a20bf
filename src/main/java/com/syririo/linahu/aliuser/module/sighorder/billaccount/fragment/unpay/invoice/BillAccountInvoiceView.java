/*
 * Declares what the invoice-bill presenter calls on its view. It covers the list's status states,
 * the page count and rows, progress-dialog control, the password-dialog reset, and one result
 * callback per payment channel. addDisposable receives each request's observer, so pending calls
 * can be cancelled with the view.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay.invoice;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BillDetailNew;
import com.syririo.linahu.aliuser.bean.PublicPaymentResult;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface BillAccountInvoiceView extends BaseView {
    void showLoading();

    void onBalancePaid(double paidMoney);

    void setTotalPage(int totalPage);

    void showPublicPayment(PublicPaymentResult publicPaymentResult);

    void showAliPay(SingOrderAliPayResult result);

    void showWeChatPay(WeChatPay result);

    void addDisposable(Disposable disposable);

    void showBillDetails(List<BillDetailNew> list);

    void showError();

    void showEmpty();

    void showPaymentProgress();

    void hidePaymentProgress();

    void dismissPasswordDialog();
}
