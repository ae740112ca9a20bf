/*
 * Loads one page of complaints for the view. attachView stores the view. requestComplains builds
 * an API call with the token from SpUtil, the page number, the page size and the extra int, runs
 * it through ResponseTransformer.handleResult and the app schedulers, then subscribes. On success
 * the total page count reaches the view before the list. On failure the spinners stop, a
 * no-network or error state is shown, and code 401 also restarts login. attachView must run before
 * requestComplains, since every callback uses the stored view.
 */
package com.syririo.linahu.aliuser.module.complain.list.fragment.send;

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

public class SendComplainPresenterImpl implements SendComplainPresenter {
    SendComplainContractView view;

    @Override
    public void attachView(SendComplainContractView view) {
        this.view = view;
    }

    @Override
    public void requestComplains(boolean showLoading, int currentPage, int pageSize, int i) {
        if (showLoading) {
            view.showLoading();
        }
        Observable<ListResponse<Complain>> call = RetrofitManager.getApiService().getComplainList(SpUtil.getToken(), currentPage, pageSize, i)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<Complain>> baseResourceObserver = new BaseResourceObserver<ListResponse<Complain>>() {
            @Override
            public void onNext(ListResponse<Complain> complainListResponse) {

                // The total is set first, so load more compares against the fresh value by the
                // time showComplains has run.
                view.setTotalPage(complainListResponse.getTotalPage());
                List<Complain> complainList = complainListResponse.getList();
                view.showComplains(complainList);
            }

            @Override
            public void onError(Throwable e) {
                view.finishRefreshing();
                // The cast requires every error delivered here to be an ApiException.
                ApiException exception = (ApiException) e;

                // Code 1002 selects the no-network state; any other code, 401 included, shows the
                // generic error first.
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
        call.subscribeWith(baseResourceObserver);
        // Adding the observer to the view's CompositeDisposable lets the view dispose this request
        // along with its others.
        view.addDisposable(baseResourceObserver);
    }

}
