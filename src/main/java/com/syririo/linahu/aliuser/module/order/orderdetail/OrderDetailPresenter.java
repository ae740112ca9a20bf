/*
 * Presenter contract for the order detail screen, attached to OrderDetailContractView through
 * BasePresenter. Besides loadOrderDetail, its show methods take raw status codes, strings, a rent
 * type and a fee JsonObject.
 */
package com.syririo.linahu.aliuser.module.order.orderdetail;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface OrderDetailPresenter extends BasePresenter<OrderDetailContractView> {

    void showOptionStatus(int optionStatus, long status);

    void showOrderNo(String id);

    void showTimeRange(String timeRange, long rentType);

    void showExtendState(boolean commented, long status);

    void loadOrderDetail(long type);

    void showFeeDetail(JsonObject feeDetail);


}
