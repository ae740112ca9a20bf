/*
 * Implements the rent-car presenter by making one Retrofit request per method and reporting each
 * outcome to the attached view. Most methods follow the same order: show loading, build a
 * BaseResourceObserver whose onNext hides loading and forwards the data and whose onError runs the
 * base handler and then hides loading, compose handleResult and applySchedulers, subscribe, and
 * pass the observer to the view. The only shared state is the view set by attachView, which every
 * method uses, so attachView must come first. searchRentCar instead maps error codes to separate
 * screen states.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.qcd;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliuser.bean.BrandCoupon;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.EffluentDischargeStandard;
import com.syririo.linahu.aliuser.bean.RentCart;
import com.syririo.linahu.aliuser.bean.SearchResultWithRentCar;
import com.syririo.linahu.aliuser.bean.Tools;
import com.syririo.linahu.aliuser.bean.response.AllTonnageModelResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import java.util.List;

public class QcdRentCarPresenterImpl implements QcdRentCarPresenter {

    /**
     * Set only by attachView and never cleared here. Calling any request method before attachView
     * throws NullPointerException at its first view call.
     */
    QcdRentCarMvpView view;

    @Override
    public void attachView(QcdRentCarMvpView view) {
        this.view = view;
    }

    @Override
    public void loadTonnageModels(int main_type_id, int block_id) {
        view.showLoading();
        BaseResourceObserver<AllTonnageModelResponse> observer = new BaseResourceObserver<AllTonnageModelResponse>() {
            @Override
            public void onNext(AllTonnageModelResponse allTonnageModelResponse) {
                view.hideLoading();
                List<String> tonnageModel = allTonnageModelResponse.getTonnage_model();
                view.showTonnageModels(tonnageModel);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so the base observer's own error handling still applies
                // before loading is hidden.
                super.onError(e);
                view.hideLoading();
            }
        };
        // handleResult is applied before applySchedulers, so onNext receives the payload type the
        // observer declares.
        RetrofitManager.getApiService().getAllTonnageModel(SpUtil.getToken(), 1, main_type_id, block_id)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // The observer itself is the Disposable. Passing it to the view after subscribing lets the
        // view cancel this request later.
        view.addDisposable(observer);
    }


    @Override
    public void loadCouponInfo(List<RentCart> rentCarts) {
        // Builds the body by serializing the carts with Gson and parsing the text back as a
        // JsonArray. For example, two carts give {"orders":[{…},{…}],"orderCreateType":0}, and an
        // empty list gives "orders":[]. A null list serializes to the text null, which parses to
        // JsonNull, and getAsJsonArray then throws IllegalStateException.
        JsonObject jsonObject = new JsonObject();
        String json = new Gson().toJson(rentCarts);
        jsonObject.add("orders", new JsonParser().parse(json).getAsJsonArray());
        jsonObject.addProperty("orderCreateType", 0);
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
        RetrofitManager.getApiService().getCouponInfo(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void loadTools() {
        view.showLoading();
        BaseResourceObserver<List<Tools>> observer = new BaseResourceObserver<List<Tools>>() {
            @Override
            public void onNext(List<Tools> toolsList) {
                view.hideLoading();
                view.showTools(toolsList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        // The explicit type arguments fix the generic type as List<Tools> through the chained
        // compose calls, where inference alone may not carry it.
        RetrofitManager.getApiService().getTools(SpUtil.getToken())
                .compose(ResponseTransformer.<List<Tools>>handleResult())
                .compose(RxSchedulers.getInstance().<List<Tools>>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void loadDischargeStandards() {
        view.showLoading();
        BaseResourceObserver<List<EffluentDischargeStandard>> observer = new BaseResourceObserver<List<EffluentDischargeStandard>>() {
            @Override
            public void onNext(List<EffluentDischargeStandard> toolsList) {
                view.hideLoading();
                view.showDischargeStandards(toolsList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().getEffluentDischargeStandards(SpUtil.getToken())
                .compose(ResponseTransformer.<List<EffluentDischargeStandard>>handleResult())
                .compose(RxSchedulers.getInstance().<List<EffluentDischargeStandard>>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void loadCartCount() {
        view.showLoading();
        BaseResourceObserver<Integer> observer = new BaseResourceObserver<Integer>() {
            @Override
            public void onNext(Integer num) {
                view.hideLoading();
                view.showCartCount(num);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        // Sends a fixed 5 with the token. The Integer result is unboxed when passed to
        // showCartCount(int).
        RetrofitManager.getApiService().getCount(SpUtil.getToken(), 5)
                .compose(ResponseTransformer.<Integer>handleResult()).compose(RxSchedulers.getInstance().<Integer>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void searchRentCar(JsonObject jsonObject) {
        // showSearching is called before the request goes out, so the view can enter its searching
        // state while the call is pending.
        view.showLoading();
        view.showSearching();
        BaseResourceObserver<SearchResultWithRentCar> observer = new BaseResourceObserver<SearchResultWithRentCar>() {

            // Does not call super.onError, so the code switch below replaces the base observer's
            // handling. The cast requires every error arriving here to be an ApiException; any
            // other Throwable makes this method throw ClassCastException.
            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                ApiException exception = (ApiException) e;
                // Each code leads to one screen state. 410 keeps the result area and shows the
                // empty state. 510 hides results and shows the no-car state. 401 hides results and
                // restarts the login flow. Any other code hides results and toasts the exception
                // message. For example, code 510 calls hideSearchResult and then showNoRentCar.
                if (exception.getCode() == 410) {
                    view.showSearchEmpty();
                } else if (exception.getCode() == 510) {
                    view.hideSearchResult();
                    view.showNoRentCar();
                } else if (exception.getCode() == 401) {
                    view.hideSearchResult();
                    AuthFlowUtils.restartAuthLogin();
                } else {
                    view.hideSearchResult();
                    ToastUtil.showToast(exception.getMessage());
                }
            }

            @Override
            public void onNext(SearchResultWithRentCar rentCars) {
                view.showSearchResult(rentCars);
            }
        };
        RetrofitManager.getApiService().searchRentCar(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.<SearchResultWithRentCar>handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void addToCart(JsonObject jsonObject) {
        view.showLoading();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            // Ignores the returned string and reports success through onAddToCartSuccess and a
            // fixed toast.
            @Override
            public void onNext(String s) {
                view.hideLoading();
                view.onAddToCartSuccess();
                ToastUtil.showToast("添加成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().addRentCart(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void loadBrandCoupons(JsonObject jsonObject) {
        view.showLoading();
        BaseResourceObserver<List<BrandCoupon>> observer = new BaseResourceObserver<List<BrandCoupon>>() {
            @Override
            public void onNext(List<BrandCoupon> couponList) {
                view.hideLoading();
                view.showBrandCoupons(couponList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        // Posts the caller's JsonObject unchanged; this presenter adds no fields to it.
        RetrofitManager.getApiService()
                .getBrandCoupons(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.<List<BrandCoupon>>handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void submitRent(JsonObject jsonObject) {
        view.showLoading();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                // Unlike addToCart, this shows the string the server returns through showMessage.
                view.hideLoading();
                view.showMessage(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService()
                .submitRentOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

}
