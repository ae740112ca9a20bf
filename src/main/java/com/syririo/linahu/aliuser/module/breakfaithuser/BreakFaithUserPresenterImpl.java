/*
 * Fetches one page of the list over the network and reports it to the view. requestList builds a
 * JSON body with page and pageSize, sends it with the stored token, and passes the result through
 * ResponseTransformer and RxSchedulers. On success the view gets the total page count and the
 * page's items. On failure the refresh ends, a status screen is picked from the error code, and
 * the login flow may restart. attachView must run before requestList, because every callback goes
 * through the stored view.
 */
package com.syririo.linahu.aliuser.module.breakfaithuser;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.BreakFaithUser;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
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

public class BreakFaithUserPresenterImpl implements BreakFaithUserPresenter {

    private BreakFaithUserContract view;

    @Override
    public void attachView(BreakFaithUserContract view) {
        this.view = view;
    }

    @Override
    public void requestList(boolean isShowProgressDialog, int pageNum, int pageSize) {
        // Only the first load or a retry passes true; paging and pull-to-refresh keep the current
        // list on screen.
        if (isShowProgressDialog) {
            view.showLoading();
        }
        JsonObject json = new JsonObject();
        json.addProperty("page", pageNum);
        json.addProperty("pageSize", pageSize);
        Observable<ListResponse<BreakFaithUser>> apiObservable = RetrofitManager.getApiService().getBreakFaithUserList(SpUtil.getToken(), json)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<ListResponse<BreakFaithUser>>() {
            @Override
            public void onNext(ListResponse<BreakFaithUser> responseList) {
                // Total page is set before showList because the view's load-more check compares it
                // with pageNum.
                view.setTotalPage(responseList.getTotalPage());
                List<BreakFaithUser> list = responseList.getList();
                view.showList(list);
            }

            @Override
            public void onError(Throwable e) {
                // In the view this also steps the page number back, so a failed next-page load can
                // be asked for again.
                view.finishRefresh();
                ApiException exception = (ApiException) e;
                if (exception.getCode() == 1002) {
                    view.showNetworkError();
                } else {
                    view.showContent();
                }
                if (exception.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", exception.getErrorMessage());
            }
        };
        apiObservable.subscribeWith(observer);
        // Registered with the view so the request is disposed in the view's onDestroy.
        Disposable disposable = (Disposable) observer;
        view.addDisposable(disposable);

    }

}
