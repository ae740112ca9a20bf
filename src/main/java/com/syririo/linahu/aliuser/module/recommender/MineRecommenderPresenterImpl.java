/*
 * Fetches one SalesMainInfo record for the stored token and drives MineRecommenderView's status
 * layout with the result. loadSalesman and loadDriver differ only in the endpoint they call. On
 * success each shows the content layout and passes the record to showInfo; on failure each picks a
 * layout from the ApiException code and logs the message. attachView must run before either
 * loader, because both use view at once.
 */
package com.syririo.linahu.aliuser.module.recommender;

import android.util.Log;

import com.syririo.linahu.aliuser.bean.SalesMainInfo;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.SpUtil;

public class MineRecommenderPresenterImpl implements MineRecommenderPresenter {
    private MineRecommenderUi view;

    @Override
    public void attachView(MineRecommenderUi view) {
        this.view = view;
    }

    @Override
    public void loadSalesman(boolean isFirstLoad) {
        // In MineRecommenderView, showError switches the status view to its loading layout, so the
        // spinner appears only when the caller passes true.
        if(isFirstLoad)
            view.showError();
        BaseResourceObserver<SalesMainInfo> observer = new BaseResourceObserver<SalesMainInfo>() {
                    @Override
                    public void onNext(SalesMainInfo data) {
                        view.showContent();
                        view.showInfo(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Every error that reaches this observer must be an ApiException, or this
                        // cast throws; super.onError is not called here.
                        ApiException apiException = (ApiException)t;
                        // Code 1002 goes to showLoading, which the view maps to the no-network
                        // layout; every other code goes to showEmpty, which the view maps to the
                        // error layout.
                        if(apiException.getCode() ==1002){
                            view.showLoading();
                        }else {
                            view.showEmpty();
                        }

                        Log.e("getData",apiException.getErrorMessage());
                    }
                };
        RetrofitManager.getApiService().getSalesmanInfo(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // Registered with the view so that onDestroy can dispose the request.
        view.addDisposable(observer);


    }

    @Override
    public void loadDriver(boolean isFirst) {
        // Same flow as loadSalesman, but against getDriverInfo; the view calls this for any role
        // other than 0.
        if(isFirst)
            view.showError();
        BaseResourceObserver<SalesMainInfo> observer = new BaseResourceObserver<SalesMainInfo>() {
                    @Override
                    public void onNext(SalesMainInfo data) {
                        view.showContent();
                        view.showInfo(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ApiException apiException = (ApiException)t;
                        if(apiException.getCode() ==1002){
                            view.showLoading();
                        }else {
                            view.showEmpty();
                        }

                        Log.e("getData",apiException.getErrorMessage());
                    }
                };
        RetrofitManager.getApiService().getDriverInfo(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);

    }
}
