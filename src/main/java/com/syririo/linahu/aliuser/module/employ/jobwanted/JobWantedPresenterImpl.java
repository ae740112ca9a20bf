/*
 * Implements the job-wanted presenter by building RxJava requests through the shared API service
 * with the stored token, then pushing the results back into the attached view. attachView must run
 * first, because both request methods call the view without a null check. Each request is
 * subscribed with a resource observer that is also handed to the view's disposable set, so the
 * view controls how long it lives. Listing reports the total page count before the items, and a
 * successful delete asks the view to reload from page one.
 */
package com.syririo.linahu.aliuser.module.employ.jobwanted;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.JobWanted;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import java.util.List;

public class JobWantedPresenterImpl implements JobWantedPresenter {

    /**
     * Set only by attachView and null until then.
     */
    JobWantedView view;

    @Override
    public void attachView(JobWantedView view) {
        this.view = view;
    }

    @Override
    public void loadJobWanted(boolean showLoadingView,int page, int rows) {
        if (showLoadingView){
            view.showLoading();
        }

        // The response is unwrapped by ResponseTransformer and moved onto the schedulers from
        // RxSchedulers. Page and rows pass through unchanged, and the shown view always asks for
        // 20 rows.
        io.reactivex.Observable observable = RetrofitManager.getApiService().getMyJobWantedList(SpUtil.getToken(),page,rows)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver resourceObserver = new BaseResourceObserver<ListResponse<JobWanted>>() {
            @Override
            public void onNext(ListResponse<JobWanted> listResponse) {
                // The total page count is set before the list is delivered, so the view's
                // load-more check compares against the latest count.
                view.setTotalPage(listResponse.getTotalPage());
                List<JobWanted> list = listResponse.getList();
                view.showJobWantedList(list);
            }

            @Override
            public void onError(Throwable e) {
                view.finishRefreshing();
                // Error code 1002 selects the no-network state and any other code selects the
                // generic error state. Code 401 also restarts the login flow after showError.
                ApiException exception = (ApiException) e;
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }

                if (exception.getCode()==401){
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", exception.getErrorMessage());
            }
        };
        observable.subscribeWith(resourceObserver);
        view.addDisposable(resourceObserver);
    }

    @Override
    public void deleteJobWanted(int id) {
        // The body is an object holding one array under "Id". For example, id 7 gives {"Id":[7]}.
        JsonObject body = new JsonObject();
        JsonArray ids = new JsonArray();
        ids.add(id);
        body.add("Id",ids);
        view.showProgress();
        io.reactivex.Observable observable = RetrofitManager.getApiService().deleteJobWanted(SpUtil.getToken(),body)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver resourceObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.showToast("删除成功");
                // Reloads from page one so the deleted entry drops out of the list.
                view.refreshData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        observable.subscribeWith(resourceObserver);
        view.addDisposable(resourceObserver);
    }
}
