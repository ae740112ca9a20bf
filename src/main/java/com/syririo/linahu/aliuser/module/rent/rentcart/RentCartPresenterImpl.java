/*
 * Carries out each rent cart request by calling the API service with the stored token, unwrapping
 * the reply through ResponseTransformer, applying the schedulers from RxSchedulers, and delivering
 * the outcome to the attached view. Every request method follows one pattern: optionally show a
 * loading state, build a BaseResourceObserver whose onNext and onError switch indicators and call
 * a view callback, subscribe it, then hand it to view.addSubscription. attachView must run before
 * any request method, because each one dereferences the view field. loadCart and searchCart handle
 * specific error codes themselves instead of calling the base observer's onError.
 */
package com.syririo.linahu.aliuser.module.rent.rentcart;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliuser.bean.BrandCoupon;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.RentCart;
import com.syririo.linahu.aliuser.bean.SearchResultWithCart;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class RentCartPresenterImpl implements RentCartPresenter {

    /**
     * Assigned only by attachView and read by every request method and observer; it is null until
     * attachment.
     */
    IRentCartView view;

    /**
     * Loading is shown before the request and hidden in both onNext and onError, so the indicator
     * clears whether the order succeeds or fails.
     */
    @Override
    public void submitRent(JsonObject params) {
        view.showLoading();

        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }

            @Override
            public void onNext(String string) {
                view.hideLoading();
                view.onSubmitSuccess();
            }
        };
        // The token from SpUtil goes with every call; handleResult yields the payload type the
        // observer expects, here String, and surfaces failures as errors, then applySchedulers
        // sets the threads before subscribeWith starts the request.
        RetrofitManager.getApiService().submitRent(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // The cast relies on the observer also being a Disposable; the view keeps it as the handle
        // for this request.
        view.addSubscription((Disposable) observer);
    }

    /**
     * Same flow as submitRent, differing only in the rent endpoint and in reporting through
     * onRentSuccess.
     */
    @Override
    public void rent(JsonObject params) {
        view.showLoading();

        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }

            @Override
            public void onNext(String string) {
                view.hideLoading();
                view.onRentSuccess();
            }
        };
        RetrofitManager.getApiService().rent(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addSubscription((Disposable) observer);
    }

    /**
     * Mirrors submitRent against the update endpoint; success is reported through onUpdateSuccess.
     */
    @Override
    public void updateCart(JsonObject params) {
        view.showLoading();

        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }

            @Override
            public void onNext(String string) {
                view.hideLoading();
                view.onUpdateSuccess();
            }
        };
        RetrofitManager.getApiService().updateRentCart(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addSubscription((Disposable) observer);
    }

    /**
     * Only a true show puts up the page-level loading state; with false the request runs without
     * it, but the subscription is still handed to the view.
     */
    @Override
    public void loadCart(boolean show) {
        if (show)
            view.showPageLoading();
        BaseResourceObserver<List<RentCart>> observer = new BaseResourceObserver<List<RentCart>>() {
            @Override
            public void onNext(List<RentCart> rentCarts) {
                // The cart is shown before loading is hidden; hideRefresh is called only on the
                // error path.
                view.showCart(rentCarts);
                view.hideLoading();
            }


            // Does not call super.onError, so the base observer's own error handling is skipped;
            // the refresh indicator is stopped first.
            @Override
            public void onError(Throwable e) {
                view.hideRefresh();
                // Assumes every error reaching this observer is an ApiException from the
                // transformer chain; any other Throwable type would fail this cast.
                ApiException apiException = (ApiException) e;
                // Code 1002 is shown as an empty cart; every other code, 401 included, shows the
                // load error state.
                if (apiException.getCode() == 1002) {
                    view.showEmpty();
                } else
                    view.showLoadError();
                // A 401 first takes the else branch above and shows the load error, then also
                // restarts the login flow.
                if (apiException.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
            }
        };
        RetrofitManager.getApiService().getRentCart(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addSubscription((Disposable) observer);
    }

    /**
     * Fetches coupons for one brand id; onNext hides loading before passing the list to
     * showBrandCoupons.
     */
    @Override
    public void loadBrandCoupons(long brandId) {
        view.showLoading();
        BaseResourceObserver<List<BrandCoupon>> observer = new BaseResourceObserver<List<BrandCoupon>>() {
            @Override
            public void onNext(List<BrandCoupon> brandCoupons) {
                view.hideLoading();
                view.showBrandCoupons(brandCoupons);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().getBrandCoupons(SpUtil.getToken(), brandId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addSubscription((Disposable) observer);
    }

    @Override
    public void deleteCart(JsonObject params) {
        view.showLoading();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String string) {
                // The toast appears before hideLoading and onDeleteSuccess run.
                ToastUtil.showToast("删除成功");
                view.hideLoading();
                view.onDeleteSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().deleteRentCart(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addSubscription((Disposable) observer);
    }

    @Override
    public void searchCart(JsonObject params) {
        view.showLoading();
        BaseResourceObserver<SearchResultWithCart> observer = new BaseResourceObserver<SearchResultWithCart>() {
            @Override
            public void onNext(SearchResultWithCart searchResultWithCart) {
                // onNext does not call hideLoading; in this method only the error path clears the
                // loading state shown at the start.
                view.showSearchResult(searchResultWithCart);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                // Maps error codes to view states: 410 shows offline, 510 shows no stock, 401
                // shows the search error and restarts login, and any other code shows the search
                // error plus a toast with the server message. Like loadCart, it assumes the error
                // is an ApiException and skips super.onError.
                ApiException apiException = (ApiException) e;
                if (apiException.getCode() == 410)
                    view.showOffline();
                else if (apiException.getCode() == 510)
                    view.showNoStock();
                else if (apiException.getCode() == 401) {
                    view.showSearchError();
                    AuthFlowUtils.restartAuthLogin();
                } else {
                    view.showSearchError();
                    ToastUtil.showToast(apiException.getMsg());
                }
            }
        };
        RetrofitManager.getApiService().searchRentCart(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addSubscription((Disposable) observer);

    }


    /**
     * Must be called before any request method; stores the view all observers call back into.
     */
    @Override
    public void attachView(IRentCartView view) {
        this.view = view;
    }

    /**
     * No showLoading is called here, yet both callbacks still call hideLoading.
     */
    @Override
    public void queryCouponInfo(List<RentCart> rentCarts) {
        JsonObject params = new JsonObject();
        Gson gson = new Gson();
        // The cart list is serialized with Gson and reparsed into a JsonArray under "orders", so
        // each RentCart goes out with its field names as Gson writes them; two carts give an
        // orders array of two objects, and an empty list gives an empty array.
        String json = gson.toJson(rentCarts);
        params.add("orders", new JsonParser().parse(json).getAsJsonArray());

        BaseResourceObserver<CouponInfo> observer = new BaseResourceObserver<CouponInfo>() {
            @Override
            public void onNext(CouponInfo couponInfo) {
                view.hideLoading();
                view.showCouponInfo(couponInfo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().getCouponInfo(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addSubscription((Disposable) observer);
    }
}
