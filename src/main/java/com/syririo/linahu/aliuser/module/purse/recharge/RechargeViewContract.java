/*
 * Callbacks the presenter drives on the recharge screen: loading state, starting either payment,
 * opening transfer steps, and handing over subscriptions for disposal.
 */
package com.syririo.linahu.aliuser.module.purse.recharge;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.WeChatPay;

import io.reactivex.disposables.Disposable;

interface RechargeViewContract extends BaseView {
    void payWithWeChat(WeChatPay pay);
    void addDisposable(Disposable disposable);
    void payWithAliPay(String payinfo);
    void navigateToSteps(String tradeNumber);
    void hideLoading();
    void showLoading();
}
