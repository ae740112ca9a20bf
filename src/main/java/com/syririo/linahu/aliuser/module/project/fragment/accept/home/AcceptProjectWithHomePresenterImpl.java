/*
 * Fetches one page of home accepted projects through the API using the stored token, then routes
 * the outcome to the attached view. On success it passes the total page count and the list to the
 * view. On failure it ends refresh and load-more and shows the empty or the error state, also
 * restarting login on a 401. The subscription is handed to the view, which disposes it on destroy.
 */
package com.syririo.linahu.aliuser.module.project.fragment.accept.home;

import android.util.Log;

import com.syririo.linahu.aliuser.bean.AcceptProjectWithHome;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import java.util.List;

public class AcceptProjectWithHomePresenterImpl implements AcceptProjectWithHomePresenter {
    /**
     * Set by attachView. requestData uses it without a check, so attachView must run first.
     */
    AcceptProjectWithHomeViewContract view;

    @Override
    public void attachView(AcceptProjectWithHomeViewContract view) {
        this.view = view;
    }

    @Override
    public void requestData(boolean showLoading,int page, int pageSize) {
        // Only callers that pass true switch the screen to its loading layout; load-more and
        // pull-to-refresh leave it unchanged.
        if(showLoading)
            view.showLoading();
        io.reactivex.Observable observable = RetrofitManager.getApiService().getAcceptProjectWithHomeList(SpUtil.getToken(),page,pageSize)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<ListResponse<AcceptProjectWithHome>> resourceObserver = new BaseResourceObserver<ListResponse<AcceptProjectWithHome>>() {
            @Override
            public void onNext(ListResponse<AcceptProjectWithHome> response) {
                // The total is set before showList, so the view's load-more check already sees the
                // new page count.
                view.setTotalPage(response.getTotalPage());
                List<AcceptProjectWithHome> acceptProjects = response.getList();
                view.showList(acceptProjects);
            }


            @Override
            public void onError(Throwable e) {
                view.finishRefresh();
                // Errors are cast to ApiException. Code 1002 selects the empty state and any other
                // code the error state.
                ApiException exception = (ApiException) e;
                if(exception.getCode() == 1002){
                    view.showEmpty();
                }else{
                    view.showError();
                }
                // A 401 still shows the error state first, and then login restarts.
                if(exception.getCode()==401){
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData",exception.getErrorMessage());
            }
        };
        observable.subscribeWith(resourceObserver);
        // The observer is also the Disposable, and registering it lets the view's onDestroy cancel
        // a request that is still pending.
        view.addDisposable(resourceObserver);
    }
}
