/*
 * Operations a rent cart screen asks of its presenter: loading the cart, searching, updating and
 * deleting items, renting or submitting an order, and fetching coupon details, with every result
 * reported back through IRentCartView.
 */
package com.syririo.linahu.aliuser.module.rent.rentcart;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;
import com.syririo.linahu.aliuser.bean.RentCart;

import java.util.List;

interface RentCartPresenter extends BasePresenter<IRentCartView> {

    //下单
    void submitRent(JsonObject params);

    //租赁
    void rent(JsonObject params);

    //更新
    void updateCart(JsonObject params);

    //租赁发票优惠券
    void queryCouponInfo(List<RentCart> rentCarts);

    //加载设备
    void loadCart(boolean show);

    //品牌优惠券
    void loadBrandCoupons(long brandId);

    //删除设备
    void deleteCart(JsonObject params);

    //搜索设备
    void searchCart(JsonObject params);
}
