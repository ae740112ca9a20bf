/*
 * Fetches pages of history car owners and binds an owner through the API service, then reports
 * each result to the attached view. Both requests send the stored token and pass through
 * ResponseTransformer and the shared schedulers. Each observer is then handed to the view as a
 * Disposable so the view can cancel it. attachView must run before either request, because both
 * use the view field directly.
 */
package com.syririo.linahu.aliuser.module.rentunit.history;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.HistoryCarOwner;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import java.util.List;

public class HistoryCarOwnerPresenterImpl implements HistoryCarOwnerPresenter {
    private HistoryCarOwnerContract view;

    @Override
    public void attachView(HistoryCarOwnerContract view) {
        this.view = view;
    }

    @Override
    public void loadOwners(boolean showLoading, int page, int pageSize) {
        // The full-screen loading state appears only when asked for. Pull-to-refresh, load-more
        // and reload after binding pass false, so the list stays visible.
        if (showLoading) {
            view.showLoading();
        }
        BaseResourceObserver<ListResponse<HistoryCarOwner>> observer = new BaseResourceObserver<ListResponse<HistoryCarOwner>>() {
            @Override
            public void onNext(ListResponse<HistoryCarOwner> response) {
                // The page total is stored before the list is shown, because the view's load-more
                // check compares it with the current page.
                view.setTotalPage(response.getTotalPage());
                List<HistoryCarOwner> owners = response.getList();
                view.showOwners(owners);
            }

            @Override
            public void onError(Throwable e) {
                view.finishRefresh();
                // Every error reaching here must be an ApiException for this cast. Code 1002 shows
                // the no-network state. Any other code shows the error state, and 401 (which takes
                // that same error branch) also restarts the login flow.
                ApiException exception = (ApiException) e;
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                if (exception.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", exception.getDisplayMessage());
            }

        };

        RetrofitManager.getApiService().getHistoryCarOwners(SpUtil.getToken(), page, pageSize)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // Registering the observer lets the view's CompositeDisposable cancel a request still in
        // flight when the screen is destroyed.
        view.addSubscription(observer);
    }

    @Override
    public void bindCarOwner(long ownerId) {
        // The blocking progress dialog opens here and is closed in both onNext and onError.
        view.showProgress();
        JsonObject object = new JsonObject();
        // The body is a JSON object with a single ownerId property, for example {"ownerId": 42}.
        object.addProperty("ownerId", ownerId);
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.showToast("绑定成功");
                view.onBindSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first, then the progress dialog is
                // closed.
                super.onError(e);
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService().bindCarOwner(SpUtil.getToken(), object)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addSubscription(observer);
    }
}
