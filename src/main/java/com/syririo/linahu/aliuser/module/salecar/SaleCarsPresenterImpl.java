/*
 * Fetches one page of the user's sale cars with the stored token and reports the result to the
 * attached SaleCarsView. The request goes through ResponseTransformer and the scheduler
 * transformer, and its observer is handed to the view for disposal. attachView must be called
 * first, since loadSaleCars uses the view directly.
 */
package com.syririo.linahu.aliuser.module.salecar;

import android.util.Log;

import com.syririo.linahu.aliuser.bean.SaleCar;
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

public class SaleCarsPresenterImpl implements SaleCarsPresenter {
    /**
     * Null until attachView is called.
     */
    SaleCarsView view;

    @Override
    public void attachView(SaleCarsView view) {this.view = view;
    }

    @Override
    public void loadSaleCars(boolean showLoading,int page,int size) {
        if (showLoading)view.showLoading();
        Observable observable = RetrofitManager.getApiService()
                .getMySaleCars(SpUtil.getToken(),page,size)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<ListResponse<SaleCar>>() {
            @Override
            public void onNext(ListResponse<SaleCar> response) {
                // The total page count is set before showList, so the view's next load-more check
                // uses the fresh count.
                view.setTotalPage(response.getTotalPage());
                List<SaleCar> saleCars=response.getList();
                view.showList(saleCars);
            }

            @Override
            public void onError(Throwable e) {
                // This rolls back the view's page counter and stops its indicators before the
                // error state is shown.
                view.finishRefresh();
                ApiException error=((ApiException)e);
                // Code 1002 shows the no-network state and every other code the general error; a
                // 401 also restarts the login flow after showing that error.
                if (error.getCode() == 1002) {
                    view.showNetworkError();
                } else {
                    view.showError();
                }
                if (error.getCode()==401)
                {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", error.getErrorMessage());
            }
        };
        observable.subscribeWith(observer);
        // The view disposes of this observer in its onDestroy, ending a pending request.
        view.addDisposable((Disposable) observer);
    }
}
