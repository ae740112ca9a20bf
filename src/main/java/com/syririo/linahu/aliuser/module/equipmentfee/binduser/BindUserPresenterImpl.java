/*
 * Fetches the user bound to the current token and maps the outcome to a view state. Success shows
 * content and hands the user to the view. An error with API code 1002 shows the unbound state, and
 * any other error shows the generic error. attachView must be called before loadBindUser.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.binduser;

import android.util.Log;

import com.syririo.linahu.aliuser.bean.BingUserInfo;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;

public class BindUserPresenterImpl implements BindUserPresenter {

    /**
     * Assigned only in attachView.
     */
    private BindUserContract view;

    @Override
    public void loadBindUser(boolean showLoading) {
        // Passing false refreshes without switching to the loading state.
        if (showLoading) view.showLoading();
        Observable observable = RetrofitManager.getApiService()
                .getBindUser(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<BingUserInfo>() {
            @Override
            public void onError(Throwable t) {
                int code = ((ApiException) t).getCode();
                // Only this code routes to showUnbound; every other code gets the generic error
                // state.
                if (code == 1002)
                    view.showUnbound();
                else
                    view.showError();
                Log.e("getData", ((ApiException) t).getMessage());
            }

            @Override
            public void onNext(BingUserInfo user) {
                // Content is shown first, but showUserInfo can still switch to the empty state
                // when the user has no name.
                view.showContent();
                view.showUserInfo(user);
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(BindUserContract view) {
        this.view = view;
    }
}
