/*
 * Presenter that fetches a recharge record and submits an edited one through the Retrofit API
 * service, sending the stored session token from SpUtil with both requests. Each request passes
 * through ResponseTransformer.handleResult and the shared schedulers, then reports to the attached
 * view. Each request's Disposable is handed to the view, so it is disposed along with the screen.
 * attachView must run before either call, since view is used without checks.
 */
package com.syririo.linahu.aliuser.module.purse.recharge.rerecharge;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.RechargeInfo;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.disposables.Disposable;

public class ReRechargePresenterImpl implements ReRechargePresenter {
    ReRechargeView view;

    @Override
    public void attachView(ReRechargeView view) {
        this.view = view;
    }

    @Override
    public void loadRechargeInfo(boolean hasLoading, String token) {
        // With hasLoading false, the status view keeps its current state while the request runs.
        if (hasLoading)
            view.showContent();
        // The first argument is the session token and the second is the record token from the
        // caller.
        Disposable disposable = RetrofitManager.getApiService().getRechargeInfo(SpUtil.getToken(), token)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<RechargeInfo>() {
                    @Override
                    public void onNext(RechargeInfo data) {
                        // The status view is switched before the data fills the fields.
                        view.showLoading();
                        view.showRechargeInfo(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException e = (ApiException) throwable;
                        // Code 1002 selects the empty state and any other code selects the error
                        // state; both paths then toast and log the message.
                        if (e.getCode() == 1002) {
                            view.showEmpty();
                        } else {
                            view.showError();
                        }

                        ToastUtil.showToast(e.getErrorMessage());
                        Log.e("getData", e.getErrorMessage());
                    }
                });
        view.addDisposable(disposable);
    }

    @Override
    public void submitRecharge(JsonObject params) {
        // Progress is hidden on both the success path and the error path below.
        view.showProgress();
        Disposable disposable = RetrofitManager.getApiService().submitRechargeVoucher(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        view.hideProgress();
                        ToastUtil.showToast("提交成功");
                        // Called after the toast, since the view finishes the activity in
                        // onRechargeSuccess.
                        view.onRechargeSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.hideProgress();
                    }
                });
        view.addDisposable(disposable);
    }
}
