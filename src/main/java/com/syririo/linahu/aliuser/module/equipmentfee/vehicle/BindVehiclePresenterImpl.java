/*
 * Fetches one page of bound vehicles for the attached BindVehicleListView. fetchVehicles packs the
 * page, size, owner name and date range into a JSON body and posts it with the saved token. On
 * success it sets the total page count and then passes the list to showVehicles. On failure it
 * ends the refresh indicators, picks the no-network or error state from the ApiException code, and
 * restarts login on 401. attachView has to run before fetchVehicles, because view is used with no
 * null check.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.vehicle;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.BindVehicle;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BindVehiclePresenterImpl implements BindVehiclePresenter {

    private BindVehicleListView view;

    @Override
    public void attachView(BindVehicleListView view) {
        this.view = view;
    }


    @Override
    public void fetchVehicles(boolean showAnim, int page, int size, String name, String startDate, String endDate) {
        // Only calls with showAnim true switch the status view to loading. Load-more passes false,
        // so the rows already shown stay visible.
        if (showAnim){
            view.showLoading();
        }
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("page",page);
        requestJson.addProperty("pageSize",size);
        requestJson.addProperty("ownerName",name);
        requestJson.addProperty("startDate",startDate);
        requestJson.addProperty("endDate",endDate);

        Observable<ListResponse<BindVehicle>> observable = RetrofitManager.getApiService()
                .getBindVehicleList(SpUtil.getToken(), requestJson)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());


        BaseResourceObserver<ListResponse<BindVehicle>> observer = new BaseResourceObserver<ListResponse<BindVehicle>>() {

            @Override
            public void onNext(ListResponse<BindVehicle> response) {
                // totalPage is stored before showVehicles is called, so the view's load-more test,
                // totalPage greater than page, uses the count from this response.
                view.setTotalPage(response.getTotalPage());
                List<BindVehicle> bindVehicles = response.getList();
                view.showVehicles(bindVehicles);
            }

            @Override
            public void onError(Throwable e) {
                // finishRefresh ends both the pull-to-refresh and the load-more indicator, because
                // a failure can follow either gesture.
                view.finishRefresh();
                ApiException exception = (ApiException) e;
                // Code 1002 shows the no-network state and any other code the error state.
                if (exception.getCode() == 1002) {
                    view.showNetworkError();
                } else {

                    view.showError();
                }
                // This is checked apart from the branch above, so a 401 shows the error state and
                // also restarts the login flow.
                if (exception.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", exception.getErrorMessage());
            }

        };
        observable.subscribeWith(observer);
        // The view adds the observer to its CompositeDisposable, which is where pending requests
        // are held for cancelling.
        view.addDisposable((Disposable) observer);
    }

}
