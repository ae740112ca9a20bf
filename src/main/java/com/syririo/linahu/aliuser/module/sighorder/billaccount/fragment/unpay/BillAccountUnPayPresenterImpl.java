/*
 * Fetches unpaid bill accounts page by page, and the invoice info, from the API service, and
 * pushes the results into the attached BillAccountUnPayView. attachView must run before either
 * load method, because both dereference the stored view. Each request sends the stored token and
 * passes through ResponseTransformer.handleResult and RxSchedulers. Its observer is then handed to
 * view.addDisposable, so the view owns the subscription. On failure the error is cast to
 * ApiException: code 1002 shows the empty state, and any other code shows the error state.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.BillAccount;
import com.syririo.linahu.aliuser.bean.BillModel;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import java.util.List;

public class BillAccountUnPayPresenterImpl implements BillAccountWithUnPayPresenter {


    /**
     * Set only by attachView and null until then.
     */
    private BillAccountUnPayView view;


    @Override
    public void attachView(BillAccountUnPayView view) {
        this.view = view;
    }

    @Override
    public void loadBillAccounts(boolean loading, int page, int pageSize, String paymentDate) {
        JsonObject params = new JsonObject();
        params.addProperty("page", page + "");
        params.addProperty("pageSize", pageSize + "");
        params.addProperty("paymentState", 0);
        params.addProperty("paymentDate", paymentDate);
        // With loading false, as for a refresh or a later page, the loading state is not shown.
        if (loading) view.showLoading();
        BaseResourceObserver<ListResponse<BillAccount>> observer = new BaseResourceObserver<ListResponse<BillAccount>>() {
                    @Override
                    public void onNext(ListResponse<BillAccount> listResponse) {

                        // The page count is stored before the rows are delivered, so the view has
                        // it when it handles the list.
                        view.setTotalPage(listResponse.getTotalPage());
                        List<BillAccount> list = listResponse.getList();
                        view.showBillAccounts(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden first, then replaced by the empty or error state.
                        view.hideLoading();
                        ApiException apiException = (ApiException) e;
                        if (apiException.getCode() == 1002) {
                            view.showEmpty();
                        } else {
                            view.showError();
                        }
                        // 401 is checked separately from 1002, so it first shows the error state
                        // and then restarts the auth login flow.
                        if (apiException.getCode() == 401) {
                            AuthFlowUtils.restartAuthLogin();
                        }
                        Log.e("getData", apiException.getErrorMessage());
                    }
                };
        RetrofitManager.getApiService()
                .getBillAccounts(SpUtil.getToken(), params).compose(ResponseTransformer
                .handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // The observer is also a Disposable, which lets the view cancel this request along with
        // its other subscriptions.
        view.addDisposable(observer);
    }

    @Override
    public void getInvoiceInfo(boolean show) {
        if (show) {
            view.showLoading();

        }
        BaseResourceObserver<BillModel> observer = new BaseResourceObserver<BillModel>() {
                    @Override
                    public void onNext(BillModel billModel) {
                        // onDataLoaded is signalled before the model is shown.
                        view.onDataLoaded();
                        view.showBillModel(billModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike loadBillAccounts, this path calls super.onError first, and it
                        // neither restarts login on 401 nor logs.
                        super.onError(e);
                        view.hideLoading();
                        ApiException apiException = (ApiException) e;
                        if (apiException.getCode() == 1002) {
                            view.showEmpty();
                        } else {
                            view.showError();
                        }
                    }
                };
        RetrofitManager.getApiService()
                .getInvoiceInfo(SpUtil.getToken()).compose(ResponseTransformer
                .handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
