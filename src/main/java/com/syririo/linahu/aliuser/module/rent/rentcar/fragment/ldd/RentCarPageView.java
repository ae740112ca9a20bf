/*
 * Defines the callbacks that RentCarPagePresenterImpl drives. showLoading and hideLoading bracket
 * the requests, the show methods receive each request's result or failure state, and addDisposable
 * takes each request's observer so the view can dispose it.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.ldd;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.EffluentDischargeStandard;
import com.syririo.linahu.aliuser.bean.SearchResultWithRentCar;
import com.syririo.linahu.aliuser.bean.Tools;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface RentCarPageView extends BaseView {
    void showCouponInfo(CouponInfo couponInfo);
    void addDisposable(Disposable disposable);
    void showTonnageModels(List<String> models);
    void showTools(List<Tools>tools);
    void showSearchResult(SearchResultWithRentCar searchResultWithRentCar);
    void hideLoading();
     void showLoading();
    void showNoRentCarsAvailable();
    void showSearchFailed();
    void showOutOfServiceArea();
    /**
     * Called by the search together with showLoading, before the request is subscribed.
     */
    void showSearchProgress();
    void onAddCartSuccess();
    void showEffluentStandards(List<EffluentDischargeStandard> effluentDischargeStandards);
}
