/*
 * Declares the callbacks a TransferOrderPresenter uses to drive the transfer-order screen: list
 * pages and page count, the unhandled badge, status panes, refresh endings, payment launches and
 * payment outcomes. TransferOrderListView implements it, with showOrderList choosing between
 * replacing and appending by the current page.
 */
package com.syririo.linahu.aliuser.module.order.transferorder;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.TransferOrderCount;
import com.syririo.linahu.aliuser.bean.WeChatPay;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface TransferOrderView extends BaseView {

    void setTotalPage(int totalPage);

    void showOrderList(List<OrderTotal> items);

    void showTransferCount(TransferOrderCount count);

    void payWithAliPay(String result);

    void payWithWeChat(WeChatPay result);

    void handleSignOrderAliPay(SingOrderAliPayResult singOrderAliPayResult, int type);

    void payWithWeChatType(WeChatPay result, int type);

    /**
     * type selects which success screen opens; money is the amount passed to the sign-order one.
     */
    void onPaySuccess(String type, double money);

    void addDisposable(Disposable disposable);

    void showContent();

    void showEmpty();

    void showError();

    void hideProgress();

    void showLoadingDialog();

    void finishRefresh();

    void reloadOrders();

    void onPasswordError();

    void navigateToPaySuccess();
}
