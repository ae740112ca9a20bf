/*
 * Contract MyVideoView uses to request video pages by tab type, fetch the tab counts and delete
 * checked videos.
 */
package com.syririo.linahu.aliuser.module.video;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface VideoPresenter extends BasePresenter<VideoView> {
    void loadVideos(boolean showProgress, int page, int pageSize, int videoType);
    void getCount();
    void deleteVideos(JsonObject jsonObject);
}
