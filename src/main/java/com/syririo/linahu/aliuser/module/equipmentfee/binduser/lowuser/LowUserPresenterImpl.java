/*
 * Fetches one page of lower user units and pushes the result into the attached LowUserView.
 * requestData sends a JSON body with page and pagesize plus the stored token, unwraps the reply
 * through ResponseTransformer and applies the shared schedulers. Success hands the total page
 * count and then the list to the view. Failure stops the refresh spinners and picks an error
 * state. attachView must run first, since every step calls the view.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.binduser.lowuser;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.BingUserInfo;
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

public class LowUserPresenterImpl implements LowUserPresenter {

    private LowUserView view;

    @Override
    public void attachView(LowUserView view) {
        this.view = view;
    }

    @Override
    public void requestData(final boolean clear, int page, final int pageSize) {
        // Only clear requests switch to the full-screen loading state; other requests leave the
        // current content on screen.
        if (clear) {
            view.showLoading();
        }

        JsonObject content = new JsonObject();
        content.addProperty("page", page);
        content.addProperty("pagesize", pageSize);

        Observable ob = RetrofitManager
                .getApiService()
                .getLowerUserList(SpUtil.getToken(), content)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<ListResponse<BingUserInfo>> observer = new BaseResourceObserver<ListResponse<BingUserInfo>>(){
            @Override
            public void onNext(ListResponse<BingUserInfo> response) {
                // The page count is stored before the rows are shown, so the view's load-more
                // check already sees the new total.
                view.setTotalPage(response.getTotalPage());
                List<BingUserInfo> equipments = response.getList();
                view.showUsers(equipments);

            }
            @Override
            public void onError(Throwable e) {
                view.stopRefreshing();
                ApiException apiException = (ApiException) e;
                // Code 1002 shows the no-network view and any other code the generic error view;
                // 401 also restarts the auth login flow after that.
                if (apiException.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                if (((ApiException) e).getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", apiException.getErrorMessage());
            }
        };
        ob.subscribeWith(observer);
        // The observer is handed to the view so the view can dispose of the pending request.
        view.addDisposable((Disposable) observer);
    }
}
