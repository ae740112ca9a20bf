/*
 * Publishes a video in two requests. uploadVideo sends the chosen file and gets back video and
 * cover paths in a VideoInfo, then submitVideo posts those paths with the typed description.
 * videoPath is set only from the picker result, and the publish button starts the upload only when
 * it is set and the description is not blank. One loading indicator spans both requests; success
 * posts a PublicVideoSuccess event and closes the screen, and onDestroy disposes pending requests.
 */
package com.syririo.linahu.aliuser.module.video.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.VideoInfo;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.ImagePickerUtil;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import java.io.File;
import java.util.Collections;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布视频：选一个视频、填写描述，先上传视频（返回视频和封面地址）再提交，成功后发 PublicVideoSuccess
 */
public class PublicVideoActivity extends BaseActivitySimple {
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.et_depict)
    EditText etDepict;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until a video is picked, which is what blocks publishing without one.
     */
    String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_video);
        ButterKnife.bind(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("发布视频");
        toolBar.setBackListener(v -> finish());
        // Request code 2 must match the check in onActivityResult.
        ivVideo.setOnClickListener(v -> ImagePickerUtil.pickVideo(this, 2));
        btnPublish.setOnClickListener(v -> {
            if (videoPath == null) {
                ToastUtil.showToast("请选择视频");
            } else if (etDepict.getText().toString().trim().isEmpty()) {
                ToastUtil.showToast("请输入视频描述");
            } else {
                uploadVideo();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves videoPath and the preview unchanged.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Only the first selected item is used, and its local path is both the upload source
            // and the preview loaded by GlideUtils.
            videoPath = PictureSelector.obtainMultipleResult(data).get(0).getPath();
            GlideUtils.loadUrlCenterCrop(this, videoPath, ivVideo);
        }
    }

    public void uploadVideo() {
        // Not hidden when the upload succeeds; submitVideo's callbacks hide it, so it stays up
        // across both requests.
        showLoading();
        // The file goes as a single multipart part built by AppUtils.buildImageParts.
        disposables.add(RetrofitManager.getApiService().uploadVideo(SpUtil.getToken(),
                AppUtils.buildImageParts(Collections.singletonList(new File(videoPath)), null))
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<VideoInfo>() {
                    @Override
                    public void onNext(VideoInfo info) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("url", info.getVideoPath());
                        jsonObject.addProperty("cover", info.getImagePath());
                        // The description is read again when the upload finishes, so edits made
                        // during the upload are what gets sent.
                        jsonObject.addProperty("depict", etDepict.getText().toString().trim());
                        // The body has the shape {"url": video path, "cover": image path,
                        // "depict": description}.
                        submitVideo(jsonObject);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                }));
    }

    public void submitVideo(JsonObject jsonObject) {
        disposables.add(RetrofitManager.getApiService().addVideo(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        hideLoading();
                        ToastUtil.showToast("发布成功");
                        // HomeVideoActivity handles this message in its onEvent and reloads its
                        // first page.
                        EventBus.getDefault().post(new MessageEvent("PublicVideoSuccess"));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
