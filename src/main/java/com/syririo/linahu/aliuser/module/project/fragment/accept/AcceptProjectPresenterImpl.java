/*
 * Loads pages of accept projects and deletes them through the API, pushing the results to the
 * attached list view. Both requests pass through the result and scheduler transformers and
 * register their observer with the view for disposal. The view tracks the current page; this class
 * only passes page and size through and reports the total page count back.
 */
package com.syririo.linahu.aliuser.module.project.fragment.accept;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.AcceptProject;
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

public class AcceptProjectPresenterImpl implements AcceptProjectPresenter {
    AcceptProjectListView view;

    @Override
    public void attachView(AcceptProjectListView view) {
        this.view = view;
    }

    @Override
    public void loadList(boolean isRefresh, int page, int num) {
        // Only a first load switches the status view to its loading layout; pull-to-refresh and
        // load-more keep the list visible.
        if (isRefresh) {
            view.showContent();
        }
        BaseResourceObserver observer = new BaseResourceObserver<ListResponse<AcceptProject>>() {
            @Override
            public void onNext(ListResponse<AcceptProject> response) {
                // The total page count is stored before the items are shown, so the next load-more
                // check sees the new value.
                view.setTotalPage(response.getTotalPage());
                List<AcceptProject> projectList = response.getList();
                view.showItems(projectList);
            }

            @Override
            public void onError(Throwable throwable) {
                // finishRefresh also steps the view's page back by one when it is above 1, undoing
                // a failed load-more.
                view.finishRefresh();
                ApiException apiException = (ApiException) throwable;
                // Code 1002 switches the view to its no-network layout, and every other code goes
                // through showEmpty; a 401 also restarts the login flow.
                if (apiException.getCode() == 1002) {
                    view.showError();
                } else {
                    view.showEmpty();
                }
                if (apiException.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", apiException.getErrorMessage());
            }
        };
        RetrofitManager.getApiService()
                .getAcceptProjectList(SpUtil.getToken(), page, num)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);
    }


    @Override
    public void deleteProject(int id) {
        // The id is sent inside a one-element array under Id, for example {"Id":[5]} for id 5.
        JsonObject jsonObject = new JsonObject();
        JsonArray idJson = new JsonArray();
        idJson.add(id);
        jsonObject.add("Id", idJson);

        // hideProgress shows the progress dialog; showProgress in both callbacks dismisses it.
        view.hideProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.showProgress();
                ToastUtil.showToast("删除成功");
                // reloadData fetches page 1 again without the loading layout.
                view.reloadData();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.showProgress();
            }
        };
        RetrofitManager.getApiService()
                .deleteAcceptProject(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);
    }
}
