/*
 * Callbacks the make-up order presenter uses to push results and loading state to the screen.
 * Through addDisposable the presenter also hands over each subscription it starts.
 */
package com.syririo.linahu.aliuser.module.order.makeup;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.SearchResultWithRentCar;
import com.syririo.linahu.aliuser.bean.Tools;
import com.syririo.linahu.aliuser.bean.VehicleInfo;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface MakeUpOrderViewContract extends BaseView {


    void showTonnageModels(List<String> allTonnageModels);

    /**
     * Receives the vehicle list from loadVehicles as delivered, with no loading indicator around
     * that request.
     */
    void showVehicles(List<VehicleInfo> vehicles);

    /**
     * 显示次数
     */
    void showCount(int count);

    /**
     * 显示搜索结果
     */
    void showSearchResult(SearchResultWithRentCar searchResult);

    /**
     * loading
     */

    void showLoading();

    void hideLoading();

    /**
     * 添加订阅
     */
    void addDisposable(Disposable disposable);

    /**
     * Called by the presenter when a vehicle search fails with code 510.
     */
    void showLowBalance();


    void showTools(List<Tools> tools);

    /**
     * 展示优惠券
     */
    void showCoupon(CouponInfo couponInfo);


}
