/*
 * Loads one page of commission records for the attached CommissionRecordDisplay. requestData packs
 * the page, page size, owner name and date range into a JSON body and sends it with the saved
 * token. The observer then passes the total page count, the records and the total commission to
 * the view, or maps a failure to a no-network or error state. attachView has to run before
 * requestData, because view is used with no null check. The observer goes back to the view through
 * addDisposable, so the view holds the request for cancelling.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.commission;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.CommissionRecord;
import com.syririo.linahu.aliuser.bean.response.CommissionResponse;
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

public class CommissionPresenterImpl implements CommissionRecordPresenter {


    private CommissionRecordDisplay view;

    @Override
    public void attachView(CommissionRecordDisplay view) {
        this.view = view;
    }


    @Override
    public void requestData(boolean refresh, int page, int pageSize, String ownerName, String startDate, String endDate) {
        // The loading state replaces the list only when refresh is true, so calls with refresh
        // false keep the current rows on screen while the page loads.
        if (refresh) view.showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("ownerName", ownerName);
        jsonObject.addProperty("startDate", startDate);
        jsonObject.addProperty("endDate", endDate);
        Observable<CommissionResponse> observable = RetrofitManager.getApiService()
                .getCommissionList(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());


        BaseResourceObserver<CommissionResponse> observer = new BaseResourceObserver<CommissionResponse>() {


            @Override
            public void onNext(CommissionResponse response) {
                // The total page count is set before the records are shown, so a load-more check
                // in the view that compares it with the current page uses this response's count.
                view.setTotalPage(response.getPage().getTotalPage());
                List<CommissionRecord> records = response.getPage().getList();
                view.showRecords(records);
                view.showTotalCommission(response.getTotalCommission());
            }

            @Override
            public void onError(Throwable e) {
                // The refresh indicator is stopped before anything else, so a failed request does
                // not leave it running.
                view.stopRefreshing();
                ApiException exception = (ApiException) e;
                // Error code 1002 selects the no-network state and every other code the generic
                // error state. 401 is checked separately, so it shows the error state and also
                // restarts the login flow.
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                if (exception.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", exception.getErrorMessage());
            }

        };
        observable.subscribeWith(observer);
        // The observer is handed to the view as a Disposable, so the view can cancel the request
        // together with its own lifetime.
        view.addDisposable((Disposable) observer);
    }
}
