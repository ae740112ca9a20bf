/*
 * Fetches a page of appeals for the attached view and turns the reply into view calls. loadAppeals
 * posts the page, page size, owner name and state with the stored token. On success it first
 * stores the total page count, then hands over the list. On failure it ends the refresh spinners
 * and picks the empty or error state from the ApiException code. The subscription goes to the
 * view, which controls its lifetime.
 */
package com.syririo.linahu.aliuser.module.order.appealed;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.Appeal;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BeAppealedPresenterImpl implements BeAppealedPresenter {

    /**
     * Set by attachView and used without a null check, so attachView must run before loadAppeals.
     */
    private BeAppealedContract view;
    @Override
    public void attachView(BeAppealedContract view) {
        this.view = view;
    }

    @Override
    public void loadAppeals(boolean showLoading, int pageNum, int pageSize, String ownerName, int appealState) {
        // Pull-to-refresh and load-more pass false, which leaves the status view as it is.
        if(showLoading){
            view.showLoading();
        }
        JsonObject params = new JsonObject();
        params.addProperty("page",pageNum);
        params.addProperty("pageSize",pageSize);
        params.addProperty("ownerName",ownerName);
        params.addProperty("appealState",appealState);
        Disposable disposable = RetrofitManager.getApiService()
                .getAppealedList(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<ListResponse<Appeal>>() {

                    @Override
                    public void onNext(ListResponse<Appeal> response) {
                        // Stored before the list is shown, so the view's next load-more check
                        // compares against the new total.
                        view.setTotalPage(response.getTotalPage());
                        List<Appeal> appeals = response.getList();
                        view.showAppeals(appeals);

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideRefresh();
                        // Cast without a check, so every error delivered here must be an
                        // ApiException.
                        ApiException ex = (ApiException) e;
                        // Code 1002 shows the empty state; every other code, 401 included, shows
                        // the error state.
                        if(((ApiException) e).getCode()==1002){
                            view.showEmpty();
                        }else {
                            view.showError();
                        }

                        // A 401 also restarts the login flow, after the error state has been set.
                        if(ex.getCode() == 401){
                            AuthFlowUtils.restartAuthLogin();
                        }

                        Log.e("getData", ex.getErrorMessage());
                    }
                });
        // Handed over as soon as subscribed, so the view's CompositeDisposable must exist before
        // the first call.
        view.addDisposable(disposable);

    }

}
