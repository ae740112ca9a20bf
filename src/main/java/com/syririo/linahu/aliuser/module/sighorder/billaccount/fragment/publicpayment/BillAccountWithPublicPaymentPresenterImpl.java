/*
 * Turns list, cancel and delete requests into authenticated API calls and reports the results back
 * to the attached view. Each method builds a JSON body and calls the API service with the token
 * from SpUtil. It then runs the response through ResponseTransformer.handleResult and the shared
 * schedulers, subscribes an observer, and hands that observer to the view's addDisposable.
 * attachView must come first, because every method dereferences the stored view. A successful
 * cancel or delete asks the view to reload; list results go to setTotalPage and then to
 * showRecords.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.publicpayment;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.PublicPaymentRecord;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BillAccountWithPublicPaymentPresenterImpl implements BillAccountWithPublicPaymentPresenter {

    /**
     * Set only by attachView, and null until then.
     */
    private BillAccountWithPublicPaymentViewContract view;

    @Override
    public void cancelRecord(long id) {
        // The progress dialog shown here is closed in both onNext and onError, so neither outcome
        // leaves it open.
        view.showProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String o) {
                view.dismissProgress();
                // Reloads page one so the list shows the cancelled record in its new state.
                view.refreshList();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissProgress();
            }
        };
        RetrofitManager.getApiService()
                .cancelPaymentRecord(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // The subscribed observer is registered with the view so it can be disposed together with
        // the view's other requests.
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void deleteRecord(long id) {
        // As in cancelRecord, the progress dialog is closed on both success and error.
        view.showProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String o) {
                view.dismissProgress();
                // Reloads page one so the deleted record is no longer listed.
                view.refreshList();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissProgress();
            }
        };
        RetrofitManager.getApiService()
                .deleteRecord(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }


    @Override
    public void attachView(BillAccountWithPublicPaymentViewContract view) {
        this.view = view;
    }

    @Override
    public void loadRecords(boolean isLoading,int pageNum, int pageSize, int state) {
        JsonObject jsonObject = new JsonObject();
        // Page, size and state are all sent as strings, e.g. page "2", pageSize "20", state "-1".
        jsonObject.addProperty("page", pageNum + "");
        jsonObject.addProperty("pageSize", pageSize + "");
        jsonObject.addProperty("state", state + "");

        // Only a full load switches the status view to loading; pull-to-refresh and load-more skip
        // this step.
        if (isLoading) view.showLoading();

        BaseResourceObserver<ListResponse<PublicPaymentRecord>> observer = new BaseResourceObserver<ListResponse<PublicPaymentRecord>>() {

            @Override
            public void onError(Throwable e) {
                // Stops both the refresh and load-more indicators before switching to an error
                // state.
                view.finishRefreshing();
                // Code 1002 shows the no-network state and any other code shows the generic error
                // state; a 401 also restarts the login flow.
                if (((ApiException) e).getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                if (((ApiException) e).getCode() == 401) AuthFlowUtils.restartAuthLogin();
                Log.e("getData", ((ApiException) e).getErrorMessage());
            }

            @Override
            public void onNext(ListResponse<PublicPaymentRecord> response) {
                // Stores the page count that the view's load-more listener compares with pageNum.
                view.setTotalPage(response.getTotalPage());
                List<PublicPaymentRecord> orders = response.getList();
                view.showRecords(orders);
            }
        };
        RetrofitManager.getApiService()
                .getPublicPaymentRecords(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }
}
