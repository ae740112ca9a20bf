/*
 * Plays one video whose "cover" and "path" come from the intent's JsonObject. The cover is loaded
 * as the player thumbnail, the path is swapped for the URL returned by the application's proxy,
 * and playback starts at once with the project's MediaInterface engine. Players are released on
 * pause.
 */
package com.syririo.linahu.aliuser.module.video.play;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.app.AliUserApplication;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.module.video.media.MediaInterface;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.widget.MyJzvdStd;

public class PlayVideoSingleActivity extends BaseActivitySimple {
    @BindView(R.id.jz_video)
    MyJzvdStd jz_video;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    JsonObject params;

    public void initView() {
        params = IntentHelper.from(this).get(JsonObject.class);
        GlideUtils.loadUrlCenterCrop(this, params.get("cover").getAsString(), jz_video.thumbImageView);
        String url = AliUserApplication.getProxy(this).getProxyUrl(params.get("path").getAsString());
        // Set before setUp and startVideo so playback starts with this engine class.
        jz_video.setMediaInterface(MediaInterface.class);
        // An empty string is passed as the title.
        jz_video.setUp(url,"");
        jz_video.startVideo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video_single);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(view -> {
            finish();
        });
        // Called after ButterKnife.bind because it uses jz_video; a missing "cover" or "path" key
        // throws here.
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
