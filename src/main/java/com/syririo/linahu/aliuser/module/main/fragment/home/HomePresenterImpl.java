/*
 * Runs the home screen's network calls and reports each result to the attached view. Every method
 * builds a BaseResourceObserver and sends a request through the API service with the token stored
 * in SpUtil. The stream then passes through ResponseTransformer.handleResult and the shared
 * scheduler setup before the observer subscribes. The observer is also handed to the view as a
 * Disposable so the view can cancel it later. attachView must run before any request method, since
 * all of them call methods on the view field.
 */
package com.syririo.linahu.aliuser.module.main.fragment.home;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.response.HomeInfoResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.disposables.Disposable;

public class HomePresenterImpl implements HomePresenter {

    /**
     * Set only by attachView. Every request method dereferences it, so it must be non-null before
     * the first call.
     */
    private HomeViewContract view;


    @Override
    public void unfavoriteVideo(int videoId) {
        view.showLoading();
        // The request body holds a single video_id property; for videoId 42 the body is
        // {"video_id": 42}.
        JsonObject params = new JsonObject();
        params.addProperty("video_id", videoId);
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                @Override
                public void onNext(String s) {
                    view.hideLoading();
                    ToastUtil.showToast("已取消");
                    view.onActionSuccess();
                }

                @Override
                public void onError(Throwable e) {
                    // The base observer's own error handling runs first, then the loading
                    // indicator is cleared so it does not stay on after a failed request.
                    super.onError(e);
                    view.hideLoading();
                }
            };
        RetrofitManager.getApiService()
            .cancelVideoCollection(SpUtil.getToken(), params)
            .compose(ResponseTransformer.handleResult())
            .compose(RxSchedulers.getInstance().applySchedulers())
            .subscribe(observer);
        // The cast treats the observer as a Disposable. Registering it lets the view cancel this
        // request together with its other subscriptions.
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void favoriteVideo(int videoId) {
        view.showLoading();
        JsonObject params = new JsonObject();
        params.addProperty("video_id", videoId);
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                           @Override
                           public void onNext(String s) {
                               view.hideLoading();
                               ToastUtil.showToast("已收藏");
                               view.onActionSuccess();
                           }

                           @Override
                           public void onError(Throwable e) {
                               super.onError(e);
                               view.hideLoading();
                           }
                       };
        RetrofitManager.getApiService()
                       .addVideoCollection(SpUtil.getToken(), params)
                       .compose(ResponseTransformer.handleResult())
                       .compose(RxSchedulers.getInstance().applySchedulers())
                       .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void loadHomeInfo() {
        BaseResourceObserver<HomeInfoResponse> observer = new BaseResourceObserver<HomeInfoResponse>() {
                           @Override
                           public void onNext(HomeInfoResponse homeInfoResponse) {
                               view.showHomeInfo(homeInfoResponse);
                           }

                           @Override
                           public void onError(Throwable e) {
                               super.onError(e);
                               view.showLoadError();
                           }
                       };
        RetrofitManager.getApiService()
                       .getHomeInfo(SpUtil.getToken())
                       .compose(ResponseTransformer.handleResult())
                       .compose(RxSchedulers.getInstance().applySchedulers())
                       .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void attachView(HomeViewContract view) {
        this.view = view;
    }

}
