/*
 * Callbacks a rent cart screen offers its presenter so it can report request progress and results:
 * loading and refresh indicators, cart and search contents, coupon data, success notices for each
 * write, and error, empty, offline and no-stock states.
 */
package com.syririo.linahu.aliuser.module.rent.rentcart;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BrandCoupon;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.RentCart;
import com.syririo.linahu.aliuser.bean.SearchResultWithCart;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface IRentCartView extends BaseView {


    void showCart(List<RentCart> rentCarts);

    void hideRefresh();

    void hideLoading();

    /**
     * Receives each request's subscription as soon as the presenter starts it.
     */
    void addSubscription(Disposable disposable);

    void showLoading();

    void showPageLoading();

    void showLoadError();

    void showEmpty();

    void onRentSuccess();

    void onSubmitSuccess();

    void showCouponInfo(CouponInfo couponInfo);

    void showBrandCoupons(List<BrandCoupon> brandCoupons);

    void onDeleteSuccess();

    void showSearchResult(SearchResultWithCart searchResultWithCart);

    void showNoStock();

    void showOffline();

    void showSearchError();

    void onUpdateSuccess();
}
