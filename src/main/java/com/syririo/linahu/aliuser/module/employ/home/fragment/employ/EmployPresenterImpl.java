/*
 * Fetches employment pages and the area list from the API and hands the results to the attached
 * EmployView2. Each load builds an observer and sends a request carrying the stored token through
 * the shared result and scheduler transformers. It then registers the observer with the view
 * through addDisposable so the view can cancel it. attachView must be called before either load
 * method, because both the requests and their callbacks dereference the view field. Paging state
 * lives in the view; this class only forwards page numbers and reports total pages, items or
 * errors back.
 */
package com.syririo.linahu.aliuser.module.employ.home.fragment.employ;

import android.util.Log;

import cn.qqtheme.framework.entity.Province;

import com.syririo.linahu.aliuser.bean.EmploymentWithHome;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EmployPresenterImpl implements EmployPresenter {

    /**
     * Set only by attachView; callbacks read it when a response arrives, so they reach whichever
     * view was attached last.
     */
    EmployView2 view;

    @Override
    public void attachView(EmployView2 employView2) {
        view = employView2;
    }

    @Override
    public void loadEmployments(boolean showDialog, int page, int pageSize, String province, String city, String area) {
       // First loads, retries and area changes pass true, so the status view shows its loading
       // layout; pull-to-refresh and load-more pass false and keep the current list visible.
       if (showDialog) view.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pagesize", pageSize + "");
        // Area filters are sent only once a province is chosen; before that the query carries just
        // page and pagesize, e.g. page=2, pagesize=20.
        if (province != null) {
            map.put("province", province);
            map.put("city", city);
            map.put("area", area);
        }
        BaseResourceObserver<ListResponse<EmploymentWithHome>> observer =
                new BaseResourceObserver<ListResponse<EmploymentWithHome>>() {
                    @Override
                    public void onNext(ListResponse<EmploymentWithHome> strings) {
                        // The total page count is what the view's load-more listener later
                        // compares its current page against.
                        view.setTotalPage(strings.getTotalPage());
                        List<EmploymentWithHome> employs = strings.getList();
                        view.showEmployments(employs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // finishRefreshing stops both refresh indicators and steps the page back,
                        // so a failed load-more is retried at the same page.
                        view.finishRefreshing();
                        ApiException exception = ((ApiException) e);
                        // Code 1002 switches the status view to its no-network layout and any
                        // other code to the error layout; 401 additionally restarts the login
                        // flow.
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
        RetrofitManager.getApiService().getEmploymentList(SpUtil.getToken(), map)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);


    }

    @Override
    public void loadAreas() {
        // A progress dialog, not the status view, covers the area fetch, and both onNext and
        // onError hide it again.
        view.showProgress();
        BaseResourceObserver<ArrayList<Province>> observer =
                new BaseResourceObserver<ArrayList<Province>>() {
                    @Override
                    public void onNext(ArrayList<Province> provinces) {
                        view.hideProgress();
                        view.showAreas(provinces);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideProgress();

                    }
                };
        RetrofitManager.getApiService().getAreas(SpUtil.getToken(), -1)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

}
