/*
 * Fetches car pages and brands for the list screen and reports the results back through the
 * attached SaleCarNewContract. Both requests follow the same path. Each builds the API call with
 * the stored token, passes it through ResponseTransformer.handleResult and the shared schedulers,
 * and subscribes a BaseResourceObserver whose callbacks update the view. The observer is then
 * handed to the view as a Disposable. attachView must run before either request, since both use
 * the view field straight away.
 */
package com.syririo.linahu.aliuser.module.salecarnew.home.list;

import android.util.Log;

import com.syririo.linahu.aliuser.bean.BrandWithSaleCar;
import com.syririo.linahu.aliuser.bean.SaleCarNew;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class SaleCarNewPresenterImpl implements SaleCarNewPresenter {

    /**
     * Set only by attachView. Every other method dereferences it without a check, so a request
     * made before attachView fails on null.
     */
    SaleCarNewContract view;

    @Override
    public void loadBrands() {
        // The dialog opens before the request starts and is closed in both onNext and onError, so
        // it does not stay on screen after a failure.
        view.showLoadingDialog();
        BaseResourceObserver<List<BrandWithSaleCar>> observer = new BaseResourceObserver<List<BrandWithSaleCar>>() {
            @Override
            public void onNext(List<BrandWithSaleCar> brands) {
                view.hideLoadingDialog();
                view.showBrands(brands);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoadingDialog();
            }
        };
        RetrofitManager.getApiService().getSaleCarBrands(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // subscribeWith returns the same observer, and it is cast and registered with the view so
        // the screen can dispose it together with its other requests.
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void attachView(SaleCarNewContract view) {
        this.view = view;
    }

    @Override
    public void requestSaleCars(boolean showLoading, int pageNum, int pageSize, int newOrOldType, int vehicleTypeId, int year, int brandId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", pageNum + "");
        params.put("pageSize", pageSize + "");
        // Each filter value of -1 becomes an empty string instead of being left out. For example,
        // newOrOldType -1 sends type="", while 1 sends type="1".
        params.put("type", (newOrOldType == -1 ? "" : newOrOldType + ""));
        params.put("vehicle_type", (vehicleTypeId == -1 ? "" : vehicleTypeId + ""));
        params.put("year", (year == -1 ? "" : year + ""));
        params.put("brand", (brandId == -1 ? "" : brandId + ""));

        // Full reloads pass true. Load-more passes false, so the list stays visible while the next
        // page loads.
        if (showLoading) {
            view.showLoading();
        }
        BaseResourceObserver<ListResponse<SaleCarNew>> observer = new BaseResourceObserver<ListResponse<SaleCarNew>>() {
            @Override
            public void onNext(ListResponse<SaleCarNew> saleCarListResponse) {
                // The total page count is stored before the cars are shown, so the view's next
                // load-more check compares against this response.
                view.setTotalPage(saleCarListResponse.getTotalPage());
                List<SaleCarNew> saleCars = saleCarListResponse.getList();
                view.showSaleCars(saleCars);
            }

            @Override
            public void onError(Throwable e) {
                // This runs for every error code. It stops both spinners and steps a load-more
                // page back before the state view is chosen.
                view.finishRefreshing();
                ApiException serverResponseError = (ApiException) e;
                // Code 1002 calls showContent, and every other code shows the error view.
                if (serverResponseError.getCode() == 1002) {
                    view.showContent();
                } else {
                    view.showError();
                }
                // A 401 first takes the error branch above and then restarts the login flow.
                if (serverResponseError.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", serverResponseError.getErrorMessage());
            }
        };
        RetrofitManager.getApiService()
                .getSaleCarNewList(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }
}
