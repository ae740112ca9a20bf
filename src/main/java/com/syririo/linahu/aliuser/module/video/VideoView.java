/*
 * Declares what the my-video list screen offers its presenter: content, no-network and error
 * states, a total page count, showing videos and a VideoCount, refresh and progress control, a
 * reload hook, and accepting Disposables.
 */
package com.syririo.linahu.aliuser.module.video;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.Video;
import com.syririo.linahu.aliuser.bean.VideoCount;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 我的视频列表视图
 */
interface VideoView extends BaseView {

    void showContent();

    void setTotalPage(int totalPage);

    void showVideos(List<Video> videos);

    void finishRefresh();

    void showNoNetwork();

    void showError();

    void addDisposable(Disposable disposable);

    void showCount(VideoCount count);

    void dismissProgress();

    void showProgress();

    void reloadData();
}
