/*
 * Screen that uses MyVideoView as its view and a new VideoPresenterImpl as its presenter; the view
 * receives the presenter returned by getPresenter.
 */
package com.syririo.linahu.aliuser.module.video;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class MyVideoActivity extends BaseActivity<VideoView, VideoPresenter> {

    @Override
    protected ActivityPresenter<VideoView> createView() {
        return new MyVideoView(this, getPresenter());
    }

    @Override
    protected VideoPresenter createPresenter() {
        return new VideoPresenterImpl();
    }
}
