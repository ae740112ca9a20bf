/*
 * Lists the callbacks that RentCarPresenterImpl drives on the rent-car screen: loading and
 * search-progress indicators, the pick lists and cart count it fetches, search outcomes including
 * the no-car, distance-error and reset cases, add-to-cart success, and coupon data. addDisposable
 * receives the observer of each request.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.wjj;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BrandCoupon;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.EffluentDischargeStandard;
import com.syririo.linahu.aliuser.bean.SearchResultWithRentCar;
import com.syririo.linahu.aliuser.bean.Tools;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface RentCarView extends BaseView {
    void showTonnageModels(List<String> list);
    void showCouponInfo(CouponInfo c);
    void hideLoading();
    void showTools(List<Tools> list);
    void showEffluentStandards(List<EffluentDischargeStandard> list);
    /**
     * The presenter's Integer count is unboxed into this int.
     */
    void showCartNumber(int n);
    void showSearchResult(SearchResultWithRentCar searchResultWithRentCar);
    void resetSearchState();
    void addDisposable(Disposable d);
    void showBrandCoupons(List<BrandCoupon> list);
    void onAddCartSuccess();

    void showNoRentCar();

    void showDistanceError();

    void showSearchProgress();

    void showLoading();
}
