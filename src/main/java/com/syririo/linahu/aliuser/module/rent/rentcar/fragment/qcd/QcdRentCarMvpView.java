/*
 * Declares the callbacks the rent-car presenter uses to drive its screen. There is one show method
 * per loaded data set, plus switches between searching, empty, no-car and hidden result states,
 * loading toggles, a message display and an add-to-cart success hook. addDisposable receives each
 * in-flight request's observer from the presenter. The interface is package-private, so only code
 * in this package can implement or call it.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.qcd;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BrandCoupon;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.EffluentDischargeStandard;
import com.syririo.linahu.aliuser.bean.SearchResultWithRentCar;
import com.syririo.linahu.aliuser.bean.Tools;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface QcdRentCarMvpView extends BaseView {
    void showTonnageModels(List<String> modelList);

    void showCouponInfo(CouponInfo couponInfo);

    void showTools(List<Tools> data);

    void showCartCount(int count);

    void showSearchResult(SearchResultWithRentCar resultWithRentCar);

    void showSearching();

    /**
     * Takes the observer of a request already subscribed, as a Disposable that can cancel that
     * request.
     */
    void addDisposable(Disposable subscribe);

    void showNoRentCar();

    void showSearchEmpty();

    void hideSearchResult();

    void showBrandCoupons(List<BrandCoupon> list);

    void onAddToCartSuccess();

    void showDischargeStandards(List<EffluentDischargeStandard> data);

    void hideLoading();

    void showLoading();

    void showMessage(String message);
}
