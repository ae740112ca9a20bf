/*
 * Fetches one page of complaints for the attached view and reports back through its callbacks.
 * attachView must be called before requestComplains, because every step uses the view field. A
 * successful response stores the total page count and then delivers the rows. Errors end any
 * refresh and choose between the empty and error states by code.
 */
package com.syririo.linahu.aliuser.module.complain.list.fragment.accept;

import android.util.Log;

import com.syririo.linahu.aliuser.bean.Complain;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;

import java.util.List;

public class AcceptComplainPresenterImpl implements AcceptComplainPresenter {

    AcceptComplainMvpView view;

    @Override
    public void attachView(AcceptComplainMvpView view) {
        this.view = view;
    }

    @Override
    public void requestComplains(boolean isLoadingShowing, int currentPage,int pageSize,int status) {

        // Pull-to-refresh and load-more pass false, so only the first load and retry switch to the
        // loading state.
        if (isLoadingShowing){
            view.showLoading();
        }

        // The request sends the stored token, page number, page size and status, and it is
        // composed with the app's result handler and scheduler transformers.
        Observable<ListResponse<Complain>> complainObservable =
                RetrofitManager.getApiService().getComplainList(SpUtil.getToken(),currentPage,pageSize,status)
                        .compose(ResponseTransformer.handleResult())
                        .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<ListResponse<Complain>> observer =
                new BaseResourceObserver<ListResponse<Complain>>() {
                    @Override
                    public void onNext(ListResponse<Complain> complainListResponse) {
                        // The total is stored before the rows are delivered, so the view's
                        // load-more check compares against the latest count.
                        view.setTotalPage(complainListResponse.getTotalPage());
                        List<Complain> complains = complainListResponse.getList();
                        view.showComplains(complains);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishRefreshing();
                        // The error is cast to ApiException and its code drives the branches
                        // below.
                        ApiException ex = ((ApiException) e);
                        //1002：无数据
                        if (ex.getCode() == 1002){
                            view.showEmpty();
                        }else {
                            view.showError();
                        }

                        // This check is separate from the if/else above, so a 401 first shows the
                        // error state and then restarts the login flow.
                        if (ex.getCode() == 401) {
                            AuthFlowUtils.restartAuthLogin();
                        }
                        Log.e("getData",ex.getErrorMessage());
                    }

                };
        complainObservable.subscribeWith(observer);
        // The observer is handed to the view's CompositeDisposable so the view can cancel it.
        view.addDisposable(observer);
    }

}
