/*
 * Declares what the appeal order screen can ask of its presenter: one page of orders for an
 * appeal, or a payment by balance, Alipay or WeChat with a prepared JSON body.
 */
package com.syririo.linahu.aliuser.module.order.appealed.order;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

public interface AppealOrderPresenter extends BasePresenter<AppealOrderMvpView> {

    void loadOrders(boolean showLoading, int page,int pageSize,long appealId);

    void payByBalance(JsonObject jsonObject);

    void payByAlipay(JsonObject jsonObject);

    void payByWeChat(JsonObject jsonObject);
}
