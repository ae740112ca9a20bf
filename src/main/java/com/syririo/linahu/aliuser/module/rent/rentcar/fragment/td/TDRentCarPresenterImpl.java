/*
 * Runs the rent-car screen's network requests and sends each result back to the attached
 * TDRentCarView2. Nearly every method follows the same path. It shows loading, builds an API call
 * carrying the stored token, and passes it through ResponseTransformer.handleResult and the shared
 * schedulers. It then subscribes a BaseResourceObserver that forwards the data to the view and
 * hides loading, and finally hands that observer to the view through addDisposable. The only
 * shared state is the view field, which attachView sets and which must be set before any request
 * method runs. searchRentCars is the one request that branches on the server's error code.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.td;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.EffluentDischargeStandard;
import com.syririo.linahu.aliuser.bean.RentCart;
import com.syririo.linahu.aliuser.bean.SearchResultWithRentCar;
import com.syririo.linahu.aliuser.bean.Tools;
import com.syririo.linahu.aliuser.bean.TowerDetail;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;

import java.util.List;

public class TDRentCarPresenterImpl implements TDRentCarPresenter {
    /**
     * Set only by attachView. Every request method dereferences it on its first line, so calling
     * one before attachView throws a NullPointerException.
     */
    TDRentCarView2 view;

    @Override
    public void loadTools() {
        // Loading is hidden again in either onNext or onError, so each finished request clears the
        // indicator it raised here.
        view.showLoading();
        // The token from SpUtil goes in as the first argument, and the two compose steps are
        // identical for every request in this class.
        Observable<List<Tools>> observable = RetrofitManager.getApiService()
                .getTools(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<com.syririo.linahu.aliuser.bean.Tools>> observer =
                new BaseResourceObserver<List<com.syririo.linahu.aliuser.bean.Tools>>() {
                    @Override
                    public void onNext(List<com.syririo.linahu.aliuser.bean.Tools> tools) {
                        view.hideLoading();
                        view.showTools(tools);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the base observer's error handling happens
                        // before the indicator is hidden.
                        super.onError(e);
                        view.hideLoading();
                    }
                };
        // subscribeWith starts the request and returns the same observer. That observer is then
        // given to the view as a Disposable, so the view holds every request still in flight.
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void loadDischargeStandards() {
        view.showLoading();
        Observable<List<EffluentDischargeStandard>> observable = RetrofitManager.getApiService()
                .getEffluentDischargeStandards(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<EffluentDischargeStandard>> observer =
                new BaseResourceObserver<List<EffluentDischargeStandard>>() {
                    @Override
                    public void onNext(List<EffluentDischargeStandard> standards) {
                        view.hideLoading();
                        view.showDischargeStandards(standards);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void loadTowerDetail(String orgId) {
        view.showLoading();
        Observable<TowerDetail> observable = RetrofitManager.getApiService()
                .getTowerDetail(SpUtil.getToken(), orgId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<TowerDetail> observer = new BaseResourceObserver<TowerDetail>() {
            @Override
            public void onNext(TowerDetail towerDetail) {
                view.hideLoading();
                view.showTowerDetail(towerDetail);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void searchRentCars(JsonObject body) {
        // Search raises two indicators, the general loading one and a search-specific one.
        view.showLoading();
        view.showSearchLoading();
        Observable<SearchResultWithRentCar> observable =
                RetrofitManager.getApiService()
                        .searchRentCar(SpUtil.getToken(), body)
                        .compose(ResponseTransformer.handleResult())
                        .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<SearchResultWithRentCar> observer = new BaseResourceObserver<SearchResultWithRentCar>() {
            @Override
            public void onNext(SearchResultWithRentCar searchResultWithRentCar) {
                view.showSearchResult(searchResultWithRentCar);

            }

            // The base onError is not called here. The error is cast to ApiException, and its code
            // picks the reaction. For example, code 510 resets the search and reports a busy
            // server. Any code other than 410, 510 or 401 resets the search and shows the
            // exception's message as a toast.
            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                ApiException ex = (ApiException) e;
                // Code 410 leaves the search state unchanged and only tells the view that the car
                // is unavailable.
                if (ex.getCode() == 410) {
                    view.showRentCarUnavailable();
                } else if (ex.getCode() == 510) {
                    view.resetSearchState();//搜索失败，重置搜索状态
                    view.onServerBusy();
                } else if (ex.getCode() == 401) {
                    view.resetSearchState();
                    AuthFlowUtils.restartAuthLogin();
                } else {
                    view.resetSearchState();//搜索失败，重置搜索状态
                    ToastUtil.showToast(ex.getErrorMessage());
                }

            }
        };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void loadHistoryAddresses() {
        view.showLoading();
        // The fixed 8 is passed to the API as given. The view receives the returned list of
        // address strings unchanged.
        Observable<List<String>> observable = RetrofitManager.getApiService()
                .getHistoryAddresses(SpUtil.getToken(), 8)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<String>> observer = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> addressList) {
                view.hideLoading();
                view.showHistoryAddresses(addressList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(TDRentCarView2 view) {
        // Stores the view for all later calls. Nothing in this class clears it again.
        this.view = view;
    }

    @Override
    public void addToCart(JsonObject jsonObject) {
        view.showLoading();
        Observable<String> observable = RetrofitManager.getApiService()
                .addRentCart(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                // The String the server returns is ignored. The view is told of success first,
                // then the fixed success toast is shown.
                view.hideLoading();
                view.onAddCartSuccess();
                ToastUtil.showToast("添加成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void loadCouponInfo(List<RentCart> cartList) {
        // The cart list is serialized with Gson and parsed back into a JsonArray so it can sit
        // under "orders" in the request body. An empty list becomes an empty array.
        JsonObject jsonObject = new JsonObject();
        String orders = new Gson().toJson(cartList);
        jsonObject.add("orders",  new JsonParser().parse(orders).getAsJsonArray());
        // orderCreateType is always sent as the constant 0.
        jsonObject.addProperty("orderCreateType", 0);
        Observable<CouponInfo> observable = RetrofitManager.getApiService()
                .getCouponInfo(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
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
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }
}
