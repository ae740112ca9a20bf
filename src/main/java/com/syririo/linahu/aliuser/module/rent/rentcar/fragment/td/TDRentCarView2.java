/*
 * Declares the callbacks TDRentCarPresenterImpl uses to push results and state to the rent-car
 * screen. There is one show method per request, plus the loading and search-loading indicators,
 * the search error reactions, and addDisposable, which receives every request the presenter
 * starts.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.td;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.EffluentDischargeStandard;
import com.syririo.linahu.aliuser.bean.SearchResultWithRentCar;
import com.syririo.linahu.aliuser.bean.Tools;
import com.syririo.linahu.aliuser.bean.TowerDetail;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface TDRentCarView2 extends BaseView {
    void showTowerDetail(TowerDetail towerDetail);

    void showTools(List<Tools> tools);

    void showDischargeStandards(List<EffluentDischargeStandard> standards);

    void showSearchResult(SearchResultWithRentCar searchResultWithRentCar);

    void onServerBusy();

    void showRentCarUnavailable();

    void showHistoryAddresses(List<String> addressList);

    void showLoading();

    void hideLoading();

    void onAddCartSuccess();

    /**
     * Receives each observer right after subscription, so the implementation decides when
     * in-flight requests get disposed.
     */
    void addDisposable(Disposable disposable);

    void showCouponInfo(CouponInfo data);
    void showSearchLoading();
    /**
     * Called on every search failure except code 410.
     */
    void resetSearchState();
}
