/*
 * Fetches video data for MyVideoView and reports back through VideoView. Each method builds an
 * observer and subscribes it to an API call made with the saved token, passing through the shared
 * result and scheduler transforms. It then hands the observer to the view, whose disposable set
 * disposes it on destroy. attachView must run first, because every callback uses the stored view.
 */
package com.syririo.linahu.aliuser.module.video;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.Video;
import com.syririo.linahu.aliuser.bean.VideoCount;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class VideoPresenterImpl implements VideoPresenter {

    VideoView view;

    @Override
    public void attachView(VideoView view) {
        this.view = view;
    }

    @Override
    public void loadVideos(boolean showProgress, int page, int pageSize, int videoType) {

        // On the progress path, the status view shows its loading state rather than a dialog.
        if (showProgress) {
            view.showContent();
        }

        BaseResourceObserver<ListResponse<Video>> observer = new BaseResourceObserver<ListResponse<Video>>() {
            @Override
            public void onNext(ListResponse<Video> videoListResponse) {
                // The total page count is stored before the list is shown, so the view's load-more
                // check sees the new value.
                view.setTotalPage(videoListResponse.getTotalPage());
                List<Video> videos = videoListResponse.getList();
                view.showVideos(videos);
            }

            @Override
            public void onError(Throwable e) {
                // Stops any refresh or load-more spinner before choosing a status state.
                view.finishRefresh();
                // Every error reaching here is cast to ApiException. Code 1002 shows the
                // no-network state and any other code shows the error state; 401 also restarts the
                // login flow.
                ApiException exception = (ApiException) e;
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                if (exception.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", exception.getMsg());
            }
        };

        // type 0 lists the user's own uploads, any other type the collected ones
        (videoType == 0
                ? RetrofitManager.getApiService().getMyVideoList(SpUtil.getToken(), page, pageSize)
                : RetrofitManager.getApiService().getCollectVideoList(SpUtil.getToken(), page, pageSize))
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // The observer is cast to Disposable so the view can store it, and it is disposed when the
        // view's set is disposed in onDestroy.
        view.addDisposable((Disposable) observer);


    }

    @Override
    public void getCount() {
        BaseResourceObserver<VideoCount> observer = new BaseResourceObserver<VideoCount>() {
            @Override
            public void onNext(VideoCount videoCount) {
                view.showCount(videoCount);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the progress indicator is hidden.
                super.onError(e);
                view.dismissProgress();
            }
        };
        RetrofitManager.getApiService().getVideoCount(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void deleteVideos(JsonObject jsonObject) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.dismissProgress();
                ToastUtil.showToast("删除成功");
                // After a delete, the view reloads page one and the counts, so removed items and
                // tab totals update.
                view.reloadData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissProgress();
            }
        };
        RetrofitManager.getApiService().deleteVideo(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }
}
