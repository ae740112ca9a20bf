/*
 * Presenter contract for the make-up order screen: each method starts a request whose outcome, in
 * the implementation shown, comes back through MakeUpOrderViewContract callbacks rather than
 * return values.
 */
package com.syririo.linahu.aliuser.module.order.makeup;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

public interface MakeUpOrderPresenter extends
        BasePresenter<MakeUpOrderViewContract> {


    /**
     * 提交订单
     */
    void submitOrder(JsonObject jsonObject);

    void loadTonnageModels(int type, int wheel);


    /**
     * Takes en_no as a String here, while loadTools takes it as a long.
     */
    void loadVehicles(String en_no);

    /**
     * 查询次数
     */
    void loadCount();

    /**
     * 搜索车辆
     */
    void searchCar(JsonObject jsonObject);

    /**
     * 查询工具
     */
    void loadTools(long en_no);

    /**
     * 查询优惠券
     */
    void queryCoupon(JsonObject jsonObject);
}
