/*
 * Fetches one page of bill accounts and pushes the outcome into the attached view.
 * loadBillAccounts builds a JSON request body and sends it with the saved token through the API
 * service. It unwraps the result with ResponseTransformer, applies the shared schedulers, then
 * subscribes an observer. That observer either hands the rows and total page count to the view or
 * maps the failure code to a view state. attachView must run before any load, since every path
 * dereferences view.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.payied;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.BillAccount;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;

import java.util.List;

public class BillAccountWithPaiedPresenterImpl implements BillAccountWithPaiedPresenter {
    private BillAccountWithPaiedMvpView view;

    @Override
    public void attachView(BillAccountWithPaiedMvpView view) {
        this.view = view;
    }

    @Override
    public void loadBillAccounts(boolean needLoading, int pageNum, int pageSize, String paymentDate) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", pageNum + "");
        jsonObject.addProperty("pageSize", pageSize + "");
        // paymentState is sent as a number, while page and pageSize are sent as strings.
        jsonObject.addProperty("paymentState", 1);
        jsonObject.addProperty("paymentDate", paymentDate);
        // Pull-to-refresh and load-more pass false, so the status view keeps its current content.
        if (needLoading) {
            view.showLoading();
        }
        Observable<ListResponse<BillAccount>> observable = RetrofitManager.getApiService().getBillAccounts(SpUtil.getToken(),
                jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<BillAccount>> baseResourceObserver = new BaseResourceObserver<ListResponse<BillAccount>>() {
            @Override
            public void onNext(ListResponse<BillAccount> listResponse) {
                // The total page count is stored before the rows, so the view's load-more check
                // already sees it when the rows arrive.
                view.setTotalPage(listResponse.getTotalPage());
                List<BillAccount> billAccounts = listResponse.getList();
                view.showBillAccounts(billAccounts);
            }

            @Override
            public void onError(Throwable throwable) {
                // Runs first so both refresh animations stop and a failed load-more page is rolled
                // back before the state switch.
                view.finishRefresh();
                ApiException apiException = (ApiException) throwable;
                // Code 1002 leads to showError and every other code to showEmpty; 401 additionally
                // restarts the login flow.
                if (apiException.getCode() == 1002) {
                    view.showError();
                } else {
                    view.showEmpty();
                }
                if (apiException.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", apiException.getErrorMessage());
            }
        };
        observable.subscribeWith(baseResourceObserver);
        // The observer is also the Disposable, so handing it to the view lets the view cancel the
        // request.
        view.bindDisposable(baseResourceObserver);
    }
}
