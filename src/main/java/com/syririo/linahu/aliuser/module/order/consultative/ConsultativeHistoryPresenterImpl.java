/*
 * Loads consultation history for an id through the API service and moves the attached view through
 * its loading, content, empty or error states. attachView must run before loadHistory, since every
 * step calls the stored view.
 */
package com.syririo.linahu.aliuser.module.order.consultative;

import com.syririo.linahu.aliuser.bean.ConsultativeHistory;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ConsultativeHistoryPresenterImpl implements ConsultativeHistoryPresenter {
    ConsultativeHistoryContractView view;

    @Override
    public void loadHistory(boolean cache, long id) {
        view.showLoading();
        // The request carries the stored token and the id; the response passes through
        // handleResult and then the shared scheduler setup before subscription.
        Observable<List<ConsultativeHistory>> observable = RetrofitManager.getApiService()
                .getConsultativeHistory(SpUtil.getToken(),id)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<List<ConsultativeHistory>> baseResourceObserver = new BaseResourceObserver<List<ConsultativeHistory>>(){

            @Override
            public void onNext(List<ConsultativeHistory> consultativeHistories) {
                view.showContent();
                view.showHistory(consultativeHistories);
            }

            @Override
            public void onError(Throwable e) {
                // Refresh indicators are stopped first so a failed pull-to-refresh does not keep
                // spinning.
                view.stopRefreshing();
                super.onError(e);
                ApiException ex = (ApiException) e;
                // Only error code 1002 leads to the empty state; any other code shows the error
                // state.
                if(ex.getCode()==1002)//数据为空
                {
                    view.showEmpty();
                }
                else
                    view.showError();
            }
        };

        // Handing the subscription to the view lets it dispose the request when the screen is
        // destroyed.
        Disposable disposable = observable.subscribeWith(baseResourceObserver);
        view.addDisposable(disposable);
    }

    @Override
    public void attachView(ConsultativeHistoryContractView baseView) {
        this.view = baseView;
    }
}
