/*
 * Performs the work-time network calls for the attached WorkTimeInfoView. Loading uses the page's
 * status layout, which has loading, content, empty and error states. Add and update use the modal
 * loading dialog, and on success they show a toast and call reload, which runs the list load
 * again. Each request is built from the API service with the stored token, unwrapped by the shared
 * response transformer and moved onto the shared schedulers, and its observer is registered with
 * the view as a Disposable. attachView must come first, because each call uses the view field at
 * once.
 */
package com.syririo.linahu.aliuser.module.order.worktime;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.response.WorkTimeInfoResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;

public class WorkTimeInfoPresenterImpl implements WorkTimeInfoPresenter{

    /**
     * Package-visible and set only by attachView.
     */
    WorkTimeInfoView view;


    @Override
    public void attachView(WorkTimeInfoView screen) {
        view = screen;
    }

    @Override
    public void loadWorkTimes(String orderNumber) {
        view.showLoadingStatus();
        Observable<WorkTimeInfoResponse> observable = RetrofitManager.getApiService().getWorkTimeInfo(SpUtil.getToken(),orderNumber).compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<WorkTimeInfoResponse> observer = new BaseResourceObserver<WorkTimeInfoResponse>(){
            @Override
            public void onNext(WorkTimeInfoResponse workTimeInfoResponse) {
                view.showContent();
                view.showWorkTimeInfo(workTimeInfoResponse);
            }
            @Override
            public void onError(Throwable e) {
                // After the base observer's handling, the error code chooses the status page: 1002
                // shows the empty state and any other code shows the error state.
                super.onError(e);
                ApiException exception = (ApiException) e;
                if(exception.getCode() == 1002){
                    view.showEmpty();
                }else{
                    view.showError();
                }
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void addWorkTime(JsonObject jsonObject) {
        view.showLoading();
        Observable<String> observable = RetrofitManager.getApiService().addWorkTime(SpUtil.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>(){
            @Override
            public void onNext(String s) {
                view.hideLoading();
                ToastUtil.showToast("添加成功");
                // reload fetches the whole list again, so the count and entries shown after an add
                // come from the server, not from the submitted JSON.
                view.reload();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The list is not reloaded on failure, so it keeps its previous state.
                view.hideLoading();
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void updateWorkTime(JsonObject jsonObject) {
        view.showLoading();
        Observable<String> observable = RetrofitManager.getApiService().updateWorkTime(SpUtil.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>(){
            @Override
            public void onNext(String s) {
                view.hideLoading();
                ToastUtil.showToast("修改成功");
                // Same flow as addWorkTime: the list is refreshed from the server after the
                // update.
                view.reload();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }
}
