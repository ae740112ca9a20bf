/*
 * Calls the API for the user's own sale-car listings: requestList fetches one filtered page and
 * deleteSaleCar removes a listing, both using the stored token. Results go back to the attached
 * view, which attachView must set before either call. Each subscription is handed to the view for
 * disposal. A successful delete ends by asking the view to refresh, so the list reloads from page
 * 1.
 */
package com.syririo.linahu.aliuser.module.salecarnew;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.SaleCarNew;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySaleCarsNewPresenterImpl implements MySaleCarsNewPresenter {

    MySaleCarsNewIView view;

    @Override
    public void deleteSaleCar(JsonObject jsonObject) {
        // The blocking dialog is shown before the request and hidden again in both onNext and
        // onError.
        view.showDeleteLoading();
        BaseResourceObserver<String>
                observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String carId) {
                view.hideDeleteLoading();
                view.refreshList();
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's own error handling runs first, then the dialog is hidden.
                super.onError(e);
                view.hideDeleteLoading();
            }
        };

        RetrofitManager.getApiService()
                .deleteSaleCarNew(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(MySaleCarsNewIView view) {
        this.view = view;

    }

    @Override
    public void requestList(boolean showLoading, int page, int pageSize, int auditState, int carType, int upDown) {
        if (showLoading)
            view.showLoading();
        Map<String, String> params = new HashMap();
        // Page size goes under the lowercase key pagesize here. Example: auditState 2, carType -1
        // and upDown 1 on page 1 give page=1, pagesize=20, auditState=2, state=1, with no type
        // entry.
        params.put("page", page + "");
        params.put("pagesize", pageSize + "");
        // -1 is the "all" option from the view's filters; it leaves the parameter out instead of
        // sending it.
        if (auditState != -1)
            params.put("auditState", auditState + "");
        if (carType != -1) {
            params.put("type", carType + "");
        }
        // The listed or unlisted filter is sent under the key state.
        if (upDown != -1)
            params.put("state", upDown + "");
        BaseResourceObserver<ListResponse<SaleCarNew>>
                observer = new BaseResourceObserver<ListResponse<SaleCarNew>>() {
            @Override
            public void onNext(ListResponse<SaleCarNew> data) {
                // Total pages is set before the rows, so the view's load-more check sees the new
                // count.
                view.setTotalPage(data.getTotalPage());
                List<SaleCarNew> list = data.getList();
                view.showList(list);
            }

            @Override
            public void onError(Throwable e) {
                // finishRefresh runs first; in this module's view it also steps page back after a
                // failed load-more. Code 1002 shows the no-network state, any other code goes to
                // showContent, and a 401 also restarts the auth login flow.
                view.finishRefresh();
                if (((ApiException) e).getCode() == 1002) {
                    view.showError();
                } else {
                    view.showContent();
                }
                if (((ApiException) e).getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", ((ApiException) e).getMsg());
            }
        };

        RetrofitManager.getApiService()
                .getMySaleCarNewList(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // The view keeps the subscription so its onDestroy can dispose it.
        view.addDisposable(observer);
    }
}
