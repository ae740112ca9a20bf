/*
 * Loads the tree of transfer records for one order and cancels single transfers, using the same
 * request pipeline as the order presenter: the token from SpUtil, ResponseTransformer to unwrap,
 * RxSchedulers to switch threads, and view.addDisposable to hand over the subscription. attachView
 * must be called before either method. A successful cancel calls refreshData on the view, which
 * reloads the records.
 */
package com.syririo.linahu.aliuser.module.order.transferorder.record;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.TransferOrderRecord;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TransferOrderRecordPresenterImpl implements TransferOrderRecordPresenter {

    private TransferOrderRecordViewContract view;


    @Override
    public void attachView(TransferOrderRecordViewContract view) {
        this.view = view;
    }

    @Override
    public void loadRecords(boolean isRefresh,long orderId) {
        if (isRefresh){
            view.showLoadingView();
        }
        Observable observable = RetrofitManager.getApiService()
                .getTransferRecords(SpUtil.getToken(),orderId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<TransferOrderRecord>> subscriber = new BaseResourceObserver<List<TransferOrderRecord>>() {
            @Override
            public void onError(Throwable e) {
                // super.onError is not called. The state view is chosen by code: 1002 shows the
                // no-network view and any other code the error view, and 401 also restarts the
                // auth login flow.
                view.onRequestFinished();
                ApiException exception = (ApiException) e;
                if (exception.getCode() == 1002) {
                    view.showNoNetworkView();
                } else {
                    view.showErrorView();
                }
                if (exception.getCode() == 401) {
                        AuthFlowUtils.restartAuthLogin();
                }
                // 将错误打印
                Log.e("getData", exception.getErrorMessage());
            }

            @Override
            public void onNext(List<TransferOrderRecord> list) {
                // An empty list is handled by the view, which then shows its empty state.
                view.showRecords(list);
            }
        };
        observable.subscribeWith(subscriber);
        view.addDisposable((Disposable) subscriber);
    }

    @Override
    public void cancelTransfer(long orderId) {
        view.showProgress();
        // The id arrives from the cancel listener of the tapped record node and is sent under the
        // transferId key.
        JsonObject data = new JsonObject();
        data.addProperty("transferId",orderId);
        Observable observable = RetrofitManager.getApiService()
                .cancelTransfer(SpUtil.getToken(),data)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> subscriber = new BaseResourceObserver<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }

            @Override
            public void onNext(String o) {
                view.hideProgress();
                // After a successful cancel, the view reloads the records without showing the
                // loading view.
                view.refreshData();
            }
        };
        observable.subscribeWith(subscriber);
        view.addDisposable((Disposable) subscriber);
    }
}
