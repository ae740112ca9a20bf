/*
 * Turns each screen request into one network call and routes the outcome back to the attached
 * RentCarView. Each request method follows the same sequence, except that createOrder skips the
 * first step: show loading, build a BaseResourceObserver whose onNext passes the result to one
 * view method and whose onError hides loading, send the call with the token from SpUtil through
 * the handleResult and applySchedulers transformers, then register the observer with the view
 * through addDisposable. The only shared state is the view field set by attachView, so attachView
 * must run before any request method. Only searchRentCars maps error codes to different view
 * reactions.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.wjj;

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

import io.reactivex.disposables.Disposable;

import java.util.List;

public class RentCarPresenterImpl implements RentCarPresenter {
    /**
     * Null until attachView runs; every other method dereferences it, so calling one of them
     * earlier throws NullPointerException.
     */
    RentCarView view;

    @Override
    public void loadTools() {
        view.showLoading();
        BaseResourceObserver<List<Tools>> observer = new BaseResourceObserver<List<Tools>>() {
            @Override
            public void onNext(List<Tools> tools) {
                view.hideLoading();
                view.showTools(tools);
            }

            // super.onError runs first so the base observer's own error handling still happens;
            // hideLoading then clears the indicator shown at the start, which nothing else here
            // hides on failure.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        // The token is read when the call is built, so a token changed between calls is picked up
        // by the next request.
        RetrofitManager.getApiService().getTools(SpUtil.getToken())
                .compose(ResponseTransformer.<List<Tools>>handleResult())
                .compose(RxSchedulers.getInstance().<List<Tools>>applySchedulers())
                .subscribe(observer);
        // At run time this cast succeeds only if BaseResourceObserver implements Disposable;
        // otherwise ClassCastException is thrown after the request has already been subscribed.
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void loadEffluentStandards() {
        view.showLoading();
        BaseResourceObserver<List<EffluentDischargeStandard>> observer = new BaseResourceObserver<List<EffluentDischargeStandard>>() {
            @Override
            public void onNext(List<EffluentDischargeStandard> effluentDischargeStandards) {
                view.hideLoading();
                view.showEffluentStandards(effluentDischargeStandards);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        // Same flow as loadTools; the list arrives at showEffluentStandards, or loading is hidden
        // on error.
        RetrofitManager.getApiService().getEffluentDischargeStandards(SpUtil.getToken())
                .compose(ResponseTransformer.<List<EffluentDischargeStandard>>handleResult())
                .compose(RxSchedulers.getInstance().<List<EffluentDischargeStandard>>applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void loadCartNumber() {
        view.showLoading();
        BaseResourceObserver<Integer> observer = new BaseResourceObserver<Integer>() {
            @Override
            public void onNext(Integer number) {
                view.hideLoading();
                view.showCartNumber(number);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        // Sends the token together with the constant 5; the Integer result is unboxed when passed
        // to showCartNumber(int).
        RetrofitManager.getApiService().getCount(SpUtil.getToken(), 5)
                .compose(ResponseTransformer.<Integer>handleResult())
                .compose(RxSchedulers.getInstance().<Integer>applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void searchRentCars(JsonObject param) {
        view.showLoading();
        // Both indicators are shown. On success only showSearchResult runs, so neither indicator
        // is hidden by this presenter on that path.
        view.showSearchProgress();
        BaseResourceObserver<SearchResultWithRentCar> observer = new BaseResourceObserver<SearchResultWithRentCar>() {
            @Override
            public void onNext(SearchResultWithRentCar searchResultWithRentCar) {
                view.showSearchResult(searchResultWithRentCar);
            }

            // Unlike the other observers, this one does not call super.onError, so the base
            // observer's error handling is bypassed and every case is handled here.
            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                // Precondition: the error must be an ApiException; any other Throwable makes this
                // cast throw ClassCastException inside onError.
                ApiException exception = (ApiException) e;
                // Code 410 shows the no-car state without calling resetSearchState, while the
                // other three branches reset the search state first. For example, 510 resets and
                // then shows the distance error, and an unmatched code such as 500 resets and
                // toasts the exception's error message.
                if (exception.getCode() == 410) {
                    view.showNoRentCar();
                } else if (exception.getCode() == 510) {
                    view.resetSearchState();
                    view.showDistanceError();
                } else if (exception.getCode() == 401) {//登陆过期
                    view.resetSearchState();
                    AuthFlowUtils.toLogin();

                } else {
                    view.resetSearchState();
                    ToastUtil.show(exception.getErrorMessage());
                }
            }
        };
        RetrofitManager.getApiService().searchRentCar(SpUtil.getToken(), param)
                .compose(ResponseTransformer.<SearchResultWithRentCar>handleResult())
                .compose(RxSchedulers.getInstance().<SearchResultWithRentCar>applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void addToCart(JsonObject param) {
        view.showLoading();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                // The view is notified before the success toast appears; the returned String
                // itself is ignored.
                view.hideLoading();
                view.onAddCartSuccess();
                ToastUtil.show("添加成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        RetrofitManager.getApiService().addRentCart(SpUtil.getToken(), param)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void loadBrandCoupons(JsonObject param) {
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
        // param is forwarded unchanged after the token, and the returned list goes straight to
        // showBrandCoupons.
        RetrofitManager.getApiService().getBrandCoupons(SpUtil.getToken(), param)
                .compose(ResponseTransformer.<List<BrandCoupon>>handleResult())
                .compose(RxSchedulers.getInstance().<List<BrandCoupon>>applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }


    /**
     * Only stores the reference, and nothing in this class replaces or clears it afterwards.
     */
    @Override
    public void attachView(RentCarView view) {
        this.view = view;
    }

    @Override
    public void loadTonnageModels(int p, int s) {
        view.showLoading();
        BaseResourceObserver<AllTonnageModelResponse> observer = new BaseResourceObserver<AllTonnageModelResponse>() {
            @Override
            public void onNext(AllTonnageModelResponse response) {
                view.hideLoading();
                // Only the tonnage_model list is taken from the response; its other contents never
                // reach the view.
                List<String> tonnage_model = response.getTonnage_model();
                view.showTonnageModels(tonnage_model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        // Sends the constant 3 first, then p and s in that order as the last two arguments.
        RetrofitManager.getApiService().getAllTonnageModel(SpUtil.getToken(), 3, p, s)
                .compose(ResponseTransformer.<AllTonnageModelResponse>handleResult())
                .compose(RxSchedulers.getInstance().<AllTonnageModelResponse>applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void createOrder(List<RentCart> list) {
        // Builds the request body by serialising the carts with Gson and re-parsing the text into
        // a JsonArray. For two carts the body becomes
        // {"orders":[{...},{...}],"orderCreateType":0}, and an empty list gives "orders":[].
        JsonObject param = new JsonObject();
        String json = new Gson().toJson(list);
        // A null list serialises to the text null, which parses to JsonNull; getAsJsonArray then
        // throws IllegalStateException before any request is sent.
        param.add("orders", new JsonParser().parse(json).getAsJsonArray());
        param.addProperty("orderCreateType", 0);
        // No showLoading call precedes this request, yet both callbacks call hideLoading.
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
        // The built body is posted to getCouponInfo, and the CouponInfo result is passed to
        // showCouponInfo.
        RetrofitManager.getApiService().getCouponInfo(SpUtil.getToken(), param)
                .compose(ResponseTransformer.<CouponInfo>handleResult())
                .compose(RxSchedulers.getInstance().<CouponInfo>applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }


}
