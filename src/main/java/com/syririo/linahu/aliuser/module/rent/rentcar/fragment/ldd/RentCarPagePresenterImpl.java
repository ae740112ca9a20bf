/*
 * Carries out the rent-car page's server requests. Each request method takes the token from
 * SpUtil, calls one RetrofitManager endpoint, passes the result through
 * ResponseTransformer.handleResult and the shared RxSchedulers setup, and subscribes a
 * BaseResourceObserver that forwards the outcome to the attached RentCarPageView. The view set by
 * attachView is the only state, and every request method dereferences it, so attachView must run
 * first. Each observer is handed to the view through addDisposable. Car search handles its own
 * error codes, while the other requests call the base observer's onError and then hide loading.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.ldd;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;

import java.util.List;

public class RentCarPagePresenterImpl implements RentCarPagePresenter {
    /**
     * Null until attachView runs; a later attachView call replaces it.
     */
    RentCarPageView view;

    @Override
    public void loadTools() {
        // This showLoading is matched by hideLoading in both onNext and onError below, so the
        // indicator clears on success and on failure.
        view.showLoading();
        // The two compose steps turn the API call into a stream of just List<Tools> and apply the
        // shared RxSchedulers setup, so the observer receives only the list.
        Observable<List<Tools>> observable = RetrofitManager.getApiService().getTools(SpUtil.getToken())
                .compose(ResponseTransformer.<List<Tools>>handleResult())
                .compose(RxSchedulers.getInstance().<List<Tools>>applySchedulers());
        BaseResourceObserver<List<Tools>> observer = new BaseResourceObserver<List<Tools>>() {


            @Override
            public void onNext(List<Tools> response) {
                view.hideLoading();
                view.showTools(response);
            }

            @Override
            public void onError(Throwable throwable) {
                // super.onError runs first, so the base observer's own error handling happens
                // before the indicator is hidden.
                super.onError(throwable);
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        // Registering the observer lets the view dispose the request later. This compiles only
        // because BaseResourceObserver is a Disposable.
        view.addDisposable(observer);
    }

    @Override
    public void loadEffluentStandards() {
        view.showLoading();
        Observable<List<EffluentDischargeStandard>> observable = RetrofitManager.getApiService().getEffluentDischargeStandards(SpUtil.getToken())
                .compose(ResponseTransformer.<List<EffluentDischargeStandard>>handleResult())
                .compose(RxSchedulers.getInstance().<List<EffluentDischargeStandard>>applySchedulers());
        BaseResourceObserver<List<EffluentDischargeStandard>> observer = new BaseResourceObserver<List<EffluentDischargeStandard>>() {


            @Override
            public void onNext(List<EffluentDischargeStandard> response) {
                view.hideLoading();
                view.showEffluentStandards(response);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void searchRentCars(JsonObject jsonObject) {
        view.showLoading();
        // The search shows both the general loading state and a search-specific progress state
        // before the request starts.
        view.showSearchProgress();
        Observable<SearchResultWithRentCar> observable = RetrofitManager.getApiService().searchRentCar(SpUtil.getToken(),jsonObject)
                .compose(ResponseTransformer.<SearchResultWithRentCar>handleResult())
                .compose(RxSchedulers.getInstance().<SearchResultWithRentCar>applySchedulers());
        BaseResourceObserver<SearchResultWithRentCar> observer = new BaseResourceObserver<SearchResultWithRentCar>() {


            @Override
            public void onNext(SearchResultWithRentCar response) {
                view.showSearchResult(response);
            }

            @Override
            public void onError(Throwable throwable) {
                // This onError does not call super, so the base observer's handling is skipped and
                // each failure is routed by its code instead.
                view.hideLoading();
                ApiException e = (ApiException) throwable;
                // The codes map to view states. 410 shows only the out-of-service-area state. 510
                // shows search failed plus no cars available. 401 shows search failed and restarts
                // login through AuthFlowUtils. Any other code, for example 500, shows search
                // failed and toasts e.getErrorMessage().
                if (e.getCode() == 410) {
                    view.showOutOfServiceArea();
                }
                else if(e.getCode() == 510){
                    view.showSearchFailed();
                    view.showNoRentCarsAvailable();
                }
                else if (e.getCode() == 401) {
                    view.showSearchFailed();
                    AuthFlowUtils.restartAuthLogin();
                } else {
                    view.showSearchFailed();
                    ToastUtil.showToast(e.getErrorMessage());
                }
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void addToCart(JsonObject jsonObject) {
        view.showLoading();
        Observable<String> observable = RetrofitManager.getApiService().addRentCart(SpUtil.getToken(),jsonObject)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                view.onAddCartSuccess();
                ToastUtil.showToast("添加成功");
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideLoading();
            }
        };

        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(RentCarPageView view) {
        this.view = view;
    }

    @Override
    public void loadTonnageModels(int type, int worktype) {
        view.showLoading();
        // The second argument is a fixed 2; only type and worktype come from the caller.
        Observable<AllTonnageModelResponse> observable = RetrofitManager.getApiService().getAllTonnageModel(SpUtil.getToken(), 2, type, worktype)
                .compose(ResponseTransformer.<AllTonnageModelResponse>handleResult())
                .compose(RxSchedulers.getInstance().<AllTonnageModelResponse>applySchedulers());
        BaseResourceObserver<AllTonnageModelResponse> observer = new BaseResourceObserver<AllTonnageModelResponse>() {


            @Override
            public void onNext(AllTonnageModelResponse response) {
                view.hideLoading();
                // Only the tonnage_model list is passed on; nothing else in the response is used
                // here.
                List<String> tonnage_model = response.getTonnage_model();
                view.showTonnageModels(tonnage_model);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void createOrder(List<RentCart> list) {
        // Builds the body {"orders": [...], "orderCreateType": 0}. The list is written to a JSON
        // string with Gson and parsed back, because JsonObject.add needs a JsonElement. For
        // example, two RentCart items give an orders array of two objects, and an empty list gives
        // "orders": []. A null list becomes JSON null, and getAsJsonArray then throws.
        JsonObject jsonObject = new JsonObject();
        String data = new Gson().toJson(list);
        jsonObject.add("orders", new JsonParser().parse(data).getAsJsonArray());
        jsonObject.addProperty("orderCreateType",0);
        // Whatever the method name suggests, the request sent is getCouponInfo, and its result
        // goes to showCouponInfo.
        Observable<CouponInfo> observable = RetrofitManager.getApiService().getCouponInfo(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.<CouponInfo>handleResult())
                .compose(RxSchedulers.getInstance().<CouponInfo>applySchedulers());
        BaseResourceObserver<CouponInfo> observer = new BaseResourceObserver<CouponInfo>() {


            @Override
            public void onNext(CouponInfo response) {
                view.hideLoading();
                view.showCouponInfo(response);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }
}
