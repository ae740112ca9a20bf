/*
 * Sends the invoice-template list requests for HistoryBillView: paged loading, deletion, and
 * changing a template's default state, each with the saved token. attachView must run first, since
 * every method writes to the stored view. Each observer is subscribed at once and passed to the
 * view as a Disposable, so the view decides when to cancel. Delete and state changes show the
 * loading dialog first, hide it on success or failure, and reload page 1 on success.
 */
package com.syririo.linahu.aliuser.module.order.bill.list;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.BillModel;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HistoryBillPresenterImpl implements HistoryBillPresenter {

    /**
     * Null until attachView; every request reports back through it.
     */
    BillListView view;

    @Override
    public void updateBillState(JsonObject json) {
        // exitPage shows the loading dialog in HistoryBillView; both callbacks below hide it
        // again.
        view.exitPage();
        Observable observable = RetrofitManager.getApiService().setBillModelState(SpUtil.getToken(), json)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver resourceObserver =
                new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        view.hideLoading();
                        ToastUtil.showToast("设置成功");
                        // A successful change reloads page 1 so the list shows the new default.
                        view.retryLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                };

        observable.subscribeWith(resourceObserver);
        view.addDisposable((Disposable) resourceObserver);
    }

    @Override
    public void deleteBill(long billId) {
        view.exitPage();
        JsonObject json = new JsonObject();
        // The delete body carries only the id, e.g. {"id":42}.
        json.addProperty("id",billId);
        Observable observable = RetrofitManager.getApiService().deleteBillModel( SpUtil.getToken(),json)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver resourceObserver =
                new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        view.hideLoading();
                        ToastUtil.showToast("删除成功");
                        view.reloadBills();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();

                    }
                };

        observable.subscribeWith(resourceObserver);
        view.addDisposable((Disposable) resourceObserver);
    }

    @Override
    public void attachView(BillListView view) {
        this.view = view;
    }

    @Override
    public void loadBills(boolean showLoading,int page, int limit) {
        // The first load and retry pass true; refreshes, load-more and reloads after changes pass
        // false and leave the status view as it is.
        if (showLoading) {
            view.showLoading();
        }

        Observable observable = RetrofitManager.getApiService().getBillModelList(SpUtil.getToken(), page, limit)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver resourceObserver =
                new BaseResourceObserver<ListResponse<BillModel>>() {
                    @Override
                    public void onNext(ListResponse<BillModel> response) {
                        // The total is stored before the rows are shown, so the next load-more
                        // compares against it.
                        view.setTotalPage(response.getTotalPage());
                        List<BillModel> bills = response.getList();
                        view.showBills(bills);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Both refresh and load-more are ended because the failed call may have
                        // come from either.
                        view.stopRefreshing();
                        ApiException exception = (ApiException) e;
                        // Code 1002 shows the no-network state, any other the error state; 401
                        // also restarts the login flow.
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

        observable.subscribeWith(resourceObserver);
        // Handing the observer to the view lets its CompositeDisposable cancel the request.
        view.addDisposable((Disposable) resourceObserver);
    }
}
