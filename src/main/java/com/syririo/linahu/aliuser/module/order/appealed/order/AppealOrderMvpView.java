/*
 * Lists the callbacks the appeal order presenter drives on its screen: loading and error states,
 * paged bill results with the total still owed, and the outcome of a balance, Alipay or WeChat
 * payment.
 */
package com.syririo.linahu.aliuser.module.order.appealed.order;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BillAccount;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface AppealOrderMvpView extends BaseView {
    void hideProgressDialog();

    void showProgressDialog();

    void finishRefreshing();

    void clearPasswordInput();

    void showNoNetwork();

    void setTotalPayment(double totalPayment);

    void showError();

    void showAliPayResult(SingOrderAliPayResult result);

    void showWeChatPayResult(WeChatPay result);

    void showPaySuccess(double money);

    void showBills(List<BillAccount> bills);

    /**
     * Lets the presenter hand each subscription to the screen, which holds it until the screen
     * disposes it.
     */
    void addDisposable(Disposable disposable);

    void showLoading();

    void setTotalPage(int totalPage);

}
