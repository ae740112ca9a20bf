/*
 * Loads pages of the user's invites and sends accept or reject actions for an invite, reporting
 * each outcome to an attached MineInviteContractView. Both request methods follow the same path:
 * call the API service with the stored token, pass the result through ResponseTransformer and the
 * scheduler transformer, subscribe a BaseResourceObserver, and hand that observer to the view so
 * the view can dispose of it. attachView must run before either request method, because both use
 * the view field directly.
 */
package com.syririo.linahu.aliuser.module.rentunit.invite;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.Invite;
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

public class InvitePresenterImpl implements MineInvitePresenter {
    /**
     * Set only by attachView and null until then.
     */
    MineInviteContractView view;

    @Override
    public void operateInvite(JsonObject jsonObject) {
        // The progress indicator is hidden on both success and error, so every shown progress is
        // closed.
        view.showProgress();
        Observable observable = RetrofitManager.getApiService()
                .handleInvite(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.showToast("操作成功");
                view.onInviteOperated();
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's own error handling runs first, then the progress indicator
                // is hidden; no success toast or onInviteOperated call happens on failure.
                super.onError(e);
                view.hideProgress();
            }
        };
        observable.subscribeWith(observer);
        // The raw observer is cast to Disposable so the view can add it to its own disposal set.
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void attachView(MineInviteContractView view) {
        this.view = view;
    }

    @Override
    public void loadInvites(boolean showLoading, int page, int size) {
        // The loading state is optional, so a pull-to-refresh or load-more can reuse this without
        // replacing the list with a loading screen.
        if (showLoading) view.showLoading();
        Observable observable = RetrofitManager.getApiService()
                .getInviteList(SpUtil.getToken(), page, size)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<ListResponse<Invite>>() {
            @Override
            public void onNext(ListResponse<Invite> response) {
                // The total page count is stored before the list is shown, so the view's load-more
                // check already sees the new count.
                view.setTotalPage(response.getTotalPage());
                List<Invite> rentUnits = response.getList();
                view.showInvites(rentUnits);
            }

            @Override
            public void onError(Throwable e) {
                // Refresh and load-more indicators are stopped first, whatever the error.
                view.finishRefresh();
                ApiException error=((ApiException)e);
                // Code 1002 shows the network-error state and any other code shows the general
                // error state; a 401, for example, shows the general error and then also restarts
                // the login flow.
                if (error.getCode() == 1002) {
                    view.showNetworkError();
                } else {
                    view.showError();
                }
                if (error.getCode()==401)
                {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", error.getErrorMessage());
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

}
