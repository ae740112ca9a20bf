/*
 * Fetches one page of a seller's vehicle listings with optional filters and pushes the outcome
 * into the attached view. requestSellerInfo builds a string form map, sends it with the stored
 * token, and subscribes through the shared result and scheduler transformers. On success the view
 * gets the total page count and then the data; on failure the refresh indicators stop and an error
 * state is chosen. attachView must run before any request, since each step dereferences view.
 */
package com.syririo.linahu.aliuser.module.salecarnew.home.seller;

import android.util.Log;

import com.syririo.linahu.aliuser.bean.SellerInfo;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SellerInfoPresenterImpl implements SellerInfoPresenterContract{
    SellerInfoViewContract view;
    @Override
    public void attachView(SellerInfoViewContract view) {
        this.view=view;
    }

    @Override
    public void requestSellerInfo(boolean showLoading, int page, int pageSize, int saleType, int vehicleType, int year, String tonnageModel,int sellerId) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");
        // -1 means no filter and goes out as an empty value; e.g. saleType 1 sends "1", while
        // saleType -1 sends "".
        map.put("type", saleType == -1 ? "" : saleType + "");
        map.put("vehicle_type", vehicleType == -1 ? "" : vehicleType + "");
        map.put("year", year == -1 ? "" : year + "");
        map.put("tonnage_model", tonnageModel);
        map.put("id", sellerId + "");
        if(showLoading)
        view.showLoading();
        Observable observable = RetrofitManager.getApiService().getSellerInfo(SpUtil.getToken(), map)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver subscriber = new BaseResourceObserver<SellerInfo>() {

            @Override
            public void onNext(SellerInfo sellerInfo) {
                // The total page count is stored before display, so the view's load-more check
                // already sees this response's value.
                view.setTotalPage(sellerInfo.getList().getTotalPage());
                        view.showSellerInfo(sellerInfo);
            }

            @Override
            public void onError(Throwable e) {
                view.finishRefreshing();
                ApiException apiException = (ApiException) e;
                // Code 1002 shows the no-network state; any other code, including 401, shows the
                // generic error, and 401 also restarts login.
                if (apiException.getCode() == 1002) {
                    view.showNoNetwork();

                } else {
                    view.showError();
                }
                if (apiException.getCode() == 401)
                    AuthFlowUtils.restartAuthLogin();
                Log.e("getData", apiException.getErrorMessage());

            }
        };
        observable.subscribeWith(subscriber);
        // Registered so that the view's CompositeDisposable cancels this request when the screen
        // is destroyed.
        view.addDisposable(subscriber);
    }

}
