/*
 * Fetches the current user's job postings page by page and deletes a posting, feeding results and
 * errors back to the attached EmploymentView. attachView must be called before either request,
 * because both methods dereference view immediately. Each request sends the stored token, unwraps
 * the response through ResponseTransformer and applies RxSchedulers threading. It then hands the
 * observer to view.addDisposable so the view can cancel it on destroy.
 */
package com.syririo.linahu.aliuser.module.employ.employ;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.Employment;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

/**
 * 请求我的招聘列表和删除，结果交给视图
 */
public class EmploymentPresenterImpl implements EmploymentPresenter {

    /**
     * Set only by attachView and null until then.
     */
    EmploymentView view;

    @Override
    public void attachView(EmploymentView view) {
        this.view = view;
    }

    @Override
    public void loadEmployments(boolean showLoadingView, int page, int rows) {
        if (showLoadingView) {
            view.showLoading();
        }
        BaseResourceObserver<ListResponse<Employment>> observer = new BaseResourceObserver<ListResponse<Employment>>() {
            @Override
            public void onNext(ListResponse<Employment> listResponse) {
                // The total page count is stored before the list is shown, so the view's load-more
                // check already sees the new total.
                view.setTotalPage(listResponse.getTotalPage());
                view.showEmploymentList(listResponse.getList());
            }

            @Override
            public void onError(Throwable e) {
                // Ends the refresh or load-more spinner first. On the view side, this also steps
                // the page counter back when a later page failed.
                view.finishRefreshing();
                ApiException exception = (ApiException) e;
                // Code 1002 shows the no-network state. Every other code, including 401, shows the
                // generic error state.
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                // A 401 additionally restarts the login flow, after the error state has already
                // been set.
                if (exception.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", exception.getMsg());
            }
        };
        // The token is read from SpUtil at call time, so a new login between requests is picked
        // up.
        RetrofitManager.getApiService().listMyEmployments(SpUtil.getToken(), page, rows)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // Registered after subscribing; the view disposes everything it collected in its
        // onDestroy.
        view.addDisposable(observer);
    }

    @Override
    public void deleteEmployment(int id) {
        // 与求职删除一致：id 数组放在 "Id" 下
        JsonObject body = new JsonObject();
        // For id 42 the request body becomes {"Id":[42]}, a one-element array even for a single
        // deletion.
        JsonArray ids = new JsonArray();
        ids.add(id);
        body.add("Id", ids);
        // The blocking progress shown here is hidden again in both onNext and onError.
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.showToast("删除成功");
                // Success reloads from page 1, so the removed row disappears and the total page
                // count is refreshed.
                view.refreshData();
            }

            @Override
            public void onError(Throwable e) {
                // Delegates to BaseResourceObserver's own error handling first. Here only the
                // progress is hidden, and the list state is left unchanged.
                super.onError(e);
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService().deleteEmployment(SpUtil.getToken(), body)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);
    }
}
