/*
 * Implements the make-up order presenter by turning each request into an RxJava chain against the
 * API service. Every chain sends the stored token from SpUtil, passes through
 * ResponseTransformer.handleResult and the shared schedulers, and reports its result to the
 * attached MakeUpOrderViewContract. attachView must run before any method other than submitOrder,
 * because those methods read the view field without a null check. Except in submitOrder, each
 * subscription's Disposable is handed to view.addDisposable, so the view holds it and can dispose
 * of it.
 */
package com.syririo.linahu.aliuser.module.order.makeup;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.SearchResultWithRentCar;
import com.syririo.linahu.aliuser.bean.Tools;
import com.syririo.linahu.aliuser.bean.VehicleInfo;
import com.syririo.linahu.aliuser.bean.response.AllTonnageModelResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import java.util.List;

public class MakeUpOrderPresenterImpl implements MakeUpOrderPresenter {
    /**
     * Set only by attachView and null until then, so the load and query methods throw
     * NullPointerException if they are called first.
     */
    private MakeUpOrderViewContract view;


    @Override
    public void submitOrder(JsonObject jsonObject) {
        // This subscription is not registered with the view and does not touch view, so it can run
        // before attachView. Its Disposable return value is dropped, and the observer disposes
        // itself on either outcome.
        RetrofitManager.getApiService().submitMakeUpOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // Shows the String carried by the transformed response directly as a
                        // toast.
                        ToastUtil.showToast(s);
                        if (!isDisposed()) dispose();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the error only; super.onError is not called, so the base observer's
                        // own error handling is skipped here.
                        e.printStackTrace();
                        if (!isDisposed()) dispose();

                    }
                });
    }

    @Override
    public void attachView(MakeUpOrderViewContract view) {
        this.view = view;
    }


    @Override
    public void loadTonnageModels(int type, int wheel) {
        // Loading is shown before subscribing and hidden in both onNext and onError, so each
        // outcome clears it.
        view.showLoading();
        // Passes the constant 1 ahead of the caller's type and wheel. Only the tonnage_model list
        // of the response is forwarded to the view.
        view.addDisposable(RetrofitManager.getApiService()
                .getAllTonnageModel(SpUtil.getToken(), 1, type, wheel)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<AllTonnageModelResponse>() {

                    @Override
                    public void onNext(AllTonnageModelResponse allTonnageModels) {

                        view.hideLoading();
                        List<String> tonList = allTonnageModels.getTonnage_model();
                        view.showTonnageModels(tonList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Lets the base observer handle the error first, then clears the loading
                        // indicator.
                        super.onError(e);
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public void loadVehicles(String en_no) {
        // No loading indicator is shown for this request, and on error only the base observer's
        // handling runs.
        view.addDisposable(RetrofitManager.getApiService()
                .getVehicleList(SpUtil.getToken(), en_no)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<List<VehicleInfo>>() {


                    @Override
                    public void onNext(List<VehicleInfo> vehicles) {

                        view.showVehicles(vehicles);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }


    @Override
    public void loadCount() {
        view.showLoading();

        // Calls getCount with the constant 5. The Integer result is unboxed when it is passed to
        // showCount(int), so a null result would throw.
        view.addDisposable(RetrofitManager.getApiService()
                .getCount(SpUtil.getToken(), 5)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<Integer>() {


                    @Override
                    public void onNext(Integer s) {
                        view.hideLoading();

                        view.showCount(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();

                    }
                }));
    }

    @Override
    public void searchCar(JsonObject jsonObject) {
        view.showLoading();
        // The loading indicator shown above is hidden on the error path; the success path hands
        // the whole result to showSearchResult.
        view.addDisposable(RetrofitManager.getApiService()
                .searchVehiclesForMakeUpOrder(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<SearchResultWithRentCar>() {


                    @Override
                    public void onNext(SearchResultWithRentCar s) {

                        view.showSearchResult(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Casts without a check, so every error reaching this observer must be an
                        // ApiException, or a ClassCastException is thrown. super.onError is not
                        // called.
                        ApiException exception = (ApiException) e;
                        // Branches on the exception code: 510 calls showLowBalance, 401 restarts
                        // the login flow through AuthFlowUtils, and any other code, for example
                        // 500, shows the exception's message as a toast.
                        if (exception.getCode() == 510) {
                            view.showLowBalance();
                        } else if (exception.getCode() == 401) {
                            AuthFlowUtils.restartAuthLogin();
                        } else {
                            ToastUtil.showToast(exception.getMsg());

                        }

                    }
                }));

    }

    @Override
    public void loadTools(long en_no) {
        // Same pattern as loadCount: the indicator goes on, the list of Tools goes to showTools on
        // success, and the indicator goes off on either outcome.
        view.showLoading();

        view.addDisposable(RetrofitManager.getApiService()
                .getToolsByOwnerId(SpUtil.getToken(), en_no)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<List<Tools>>() {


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
                }));
    }

    @Override
    public void queryCoupon(JsonObject jsonObject) {
        // Unlike searchCar and loadTools, this does not call showLoading, yet both outcomes call
        // hideLoading.
        view.addDisposable(RetrofitManager.getApiService()
                .getCouponInfo(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<CouponInfo>() {


                    @Override
                    public void onNext(CouponInfo couponInfo) {
                        view.hideLoading();

                        view.showCoupon(couponInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                }));

    }
}
