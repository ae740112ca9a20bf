/*
 * Fetches job-wanted pages and the area list through the Retrofit API service and reports the
 * results to the attached view. attachView must run before either load method, because both call
 * the stored view directly. Each request is an Rx chain that unwraps the response and applies the
 * shared schedulers. Its observer is then handed to the view to be tracked as a disposable.
 */
package com.syririo.linahu.aliuser.module.employ.home.fragment.jobwanted;

import android.util.Log;

import cn.qqtheme.framework.entity.Province;

import com.syririo.linahu.aliuser.bean.JobWantedWithHome;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JobWantedPresenterImpl implements
        JobWantedPresenter {
    /**
     * Set by attachView; every callback below dereferences it.
     */
    JobWantedListView view;

    @Override
    public void attachView(JobWantedListView view) {
        this.view = view;
    }


    @Override
    public void loadJobs(boolean isRefresh, int pageNum, int pageSize, String province, String city, String Area) {
        // Only a refresh switches to the full-screen loading state; load-more paging keeps the
        // current list visible.
        if (isRefresh) {
            view.showLoading();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("page", pageNum + "");
        params.put("pagesize", pageSize + "");
        // The region filter is sent only when a province is chosen; city and area are then added
        // as given, even if null.
        if (province != null) {
            params.put("province", province);
            params.put("city", city);
            params.put("area", Area);
        }
        BaseResourceObserver<ListResponse<JobWantedWithHome>> observer = new BaseResourceObserver<ListResponse<JobWantedWithHome>>() {

            @Override
            public void onNext(ListResponse<JobWantedWithHome> response) {
                view.setTotalPage(response.getTotalPage());
                List<JobWantedWithHome> list = response.getList();
                view.showJobList(list);
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishRefresh();
                // Errors are cast to ApiException; code 1002 selects the no-network screen and any
                // other code the generic error screen.
                ApiException apiException = (ApiException) throwable;
                if (apiException.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                // A 401 also restarts the login flow, after the error screen has been set.
                if (apiException.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", apiException.getErrorMessage());

            }
        };
        RetrofitManager.getApiService().getJobWantedList(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // The observer is cast to Disposable so the view can add it to its CompositeDisposable.
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void loadAreas() {
        // This shows a blocking loading dialog rather than the status view that loadJobs uses;
        // both onNext and onError hide it.
        view.showProgress();

        BaseResourceObserver<ArrayList<Province>> observer = new BaseResourceObserver<ArrayList<Province>>() {
            @Override
            public void onNext(ArrayList<Province> areas) {

                view.hideProgress();

                view.showAreaPicker(areas);
            }

            @Override
            public void onError(Throwable throwable) {
                // The base observer's error handling runs first, then the dialog is dismissed.
                super.onError(throwable);
                view.hideProgress();

            }
        };
        // The area list is requested with the stored token and a fixed argument of -1, through the
        // same unwrap and scheduler steps as loadJobs.
        RetrofitManager.getApiService().getAreas(SpUtil.getToken(), -1)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

}
