/*
 * Lets a user file a complaint against a driver, using a message and evidence images, a video, or
 * both. submitComplaint validates the input and creates the shared params object. A chain of
 * callbacks then fills that object: images are compressed and uploaded first, then the video is
 * compressed and uploaded, and finally the form is posted. Picker results come back through
 * onActivityResult. Image-list edits come back as EventBus DataEvents. Every network subscription
 * is added to one CompositeDisposable, which is disposed in onDestroy.
 */
package com.syririo.linahu.aliuser.module.complain.add;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.DriverInfoWithOrder;
import com.syririo.linahu.aliuser.bean.VideoInfo;
import com.syririo.linahu.aliuser.event.DataEvent;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.certificate.certificate.adapter.PhotoGridAdapter;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.FileSizeUtils;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.ImagePickerUtil;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ScreenUtil;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.compress.ImageCompressor;
import com.syririo.linahu.aliuser.view.MyGridView;
import com.vincent.videocompressor.VideoCompress;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * Description: 司机投诉
 *
 */
public class ComplainActivity extends BaseActivitySimple {

    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.gv_image)
    MyGridView gv_image;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * This holds the upload and submit subscriptions so that onDestroy can dispose them.
     */
    CompositeDisposable disposable;
    PhotoGridAdapter imageAdapter;
    /**
     * This same list is given to the image adapter and passed to AuthFlowUtils along with it.
     */
    List<String> evidencePaths = new ArrayList<>();   // 投诉证据

    DriverInfoWithOrder driverInfo;  // 传进来的司机信息

    /**
     * The request body. submitComplaint creates it, and the upload callbacks add
     * evidence_pictures, evidence and cover to it before submitForm sends it.
     */
    JsonObject params;

    /**
     * This is null until a video is picked. submitComplaint and uploadPictures use it to decide
     * whether a video upload step runs.
     */
    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        // Registering here and unregistering in onDestroy limits onEvent delivery to this
        // activity's lifetime.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        disposable = new CompositeDisposable();
        // This supplies the fields to_user and order_id, and getFrom chooses which success event
        // is posted.
        driverInfo = IntentHelper.from(this).get(DriverInfoWithOrder.class);
        //初始化标题
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setBackListener(view -> finish());
        toolBar.setTitle("投诉");
        initView();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化视图
     */
    public void initView() {
        // 选择图片、视频的布局宽高相同 都是屏宽1/3
        int itemWidth = (ScreenUtil.getScreenWidth() - AppUtils.dpToPx(this, 40.0F)) / 3;    // 40dp
        // The video tile is a square one third of the screen width after subtracting 40dp. For
        // example, a 1080px screen at density 3 gives (1080 − 120) / 3 = 320px per side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        ivVideo.setLayoutParams(params);
        // The 9 here matches the 9 passed to onImageItemClick in initListeners.
        imageAdapter = new PhotoGridAdapter(this, 9);
        gv_image.setAdapter(imageAdapter);
        imageAdapter.setPhotos(evidencePaths);
    }

    /**
     * Compresses the picked video into a new file under the tajian_user folder of external
     * storage. The result is then uploaded, or compressed again first if it is still large.
     */
    public void compressAndUploadVideo() {
        File dir = new File(Environment.getExternalStorageDirectory(), "tajian_user");
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The file name is the current millisecond timestamp, so separate runs write separate
        // files.
        String name = System.currentTimeMillis() + ".mp4";

        File videoFile = new File(dir, name);

        VideoCompress.compressVideoLow(videoPath, videoFile.getPath(), new VideoCompress.CompressListener() {
            @Override
            public void onFail() {
                hideLoading();

                Log.e("compress", "fail");
            }

            @Override
            public void onStart() {
                showLoading();

                Log.e("compress", "start");
            }

            @Override
            public void onSuccess() {
                Log.e("compress", "success");
                try {
                    // The compressed file's size goes through FileSizeUtils.formatSize with
                    // argument 3. A result above 5 sends the file to compressAndUploadVideoFile
                    // for a second pass. Anything else is uploaded as is.
                    double fileSize = FileSizeUtils.formatSize(FileSizeUtils.getFileSize(videoFile), 3);
                    if (fileSize > 5) {

                        ComplainActivity.this.compressAndUploadVideoFile(videoFile.getPath());
                    } else {
                        ComplainActivity.this.uploadVideo(videoFile.getPath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(float v) {
                Log.d("onProgress", v + "");
            }
        });
    }

    public void initListeners() {
        gv_image.setOnItemClickListener((parent, itemView, position, id) -> {
            // The tag evidenceType passed here is the one onEvent checks before it replaces the
            // image list.
            AuthFlowUtils.onImageItemClick(this, position, parent, evidencePaths, 9, "evidenceType", 1);
        });
        // 点击视频
        ivVideo.setOnClickListener(v -> {
            // Request code 2 is the code that onActivityResult handles as a video pick.
            ImagePickerUtil.pickVideo(this, 2);
        });

        btnSubmit.setOnClickListener(v -> submitComplaint());
    }

    /**
     * Runs the submission chain. With images, the order is compress images, upload images, then
     * video (if any), then the form. With no images, it goes straight to the video step, which the
     * validation guarantees has a video.
     */
    public void submitComplaint() {
        String msg = etMsg.getText().toString().trim();
        if (msg.isEmpty()) {
            ToastUtil.showToast("请输入投诉内容");
            return;
        }
        // At least one kind of evidence is required, meaning at least one image or a picked video.
        if (evidencePaths.size() == 0 && videoPath == null) {
            ToastUtil.showToast("投诉证据图片和投诉视频不能都为空");
            return;
        }

        // params is recreated on every submit, so fields from an earlier attempt do not carry
        // over.
        params = new JsonObject();
        params.addProperty("to_user", driverInfo.getId());
        params.addProperty("order_id", driverInfo.getOrderId());
        params.addProperty("reason", msg);

        // The loading state started here is cleared by each failure callback or by a successful
        // submit.
        showLoading();

        if (evidencePaths.size() > 0) {
            ImageCompressor.compress(this, evidencePaths, new ImageCompressor.FilesCallback() {
                @Override
                public void onSuccess(List<File> files) {
                    List<MultipartBody.Part> imageParts = AppUtils.buildImageParts(files, null);
                    uploadPictures(imageParts);
                }
            });
        } else {
            compressAndUploadVideo();
        }
    }

    /**
     * Posts the fully built params. This is the last step of every path through the submission
     * chain.
     */
    public void submitForm() {
        Observable observable = RetrofitManager.getApiService().addComplain(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                hideLoading();
                ToastUtil.showToast("提交成功");
                // A from value of 1 posts ComplainWithTotalSuccess, and any other value posts
                // ComplainWithChildSuccess, so the matching listener can react before this screen
                // closes.
                if (driverInfo.getFrom() == 1) {
                    EventBus.getDefault().post(new MessageEvent("ComplainWithTotalSuccess"));
                } else {
                    EventBus.getDefault().post(new MessageEvent("ComplainWithChildSuccess"));
                }
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        };
        observable.subscribeWith(observer);
        disposable.add((Disposable) observer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 results are read with Matisse and added to the evidence list and adapter.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Log.e("OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            AuthFlowUtils.appendToAdapter(evidencePaths, Matisse.obtainPathResult(data), imageAdapter);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // Only the first selected item is used as the video, and its path is also loaded as
            // the tile's preview.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            videoPath = selectList.get(0).getPath();
            GlideUtils.loadUrlCenterCrop(this, videoPath, ivVideo);
        }
    }

    /**
     * Receives an edited image list as JSON, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DataEvent event) {
        JsonElement result = event.getData();
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        // The payload is parsed as a list of strings for every event, before the type is checked.
        List<String> paths = new Gson().fromJson(result.toString(), listType);
        if (event.getType().equals("evidenceType")) {
            AuthFlowUtils.replaceAdapterList(evidencePaths, paths, imageAdapter);
        }
    }


    /**
     * A second compression pass. Its output is uploaded directly, without another size check.
     */
    public void compressAndUploadVideoFile(String originPath) {
        File dir = new File(Environment.getExternalStorageDirectory(), "tajian_user");
        if (!dir.exists()) {
            dir.mkdir();
        }
        String name = System.currentTimeMillis() + ".mp4";

        File videoFile = new File(dir, name);

        VideoCompress.compressVideoLow(originPath, videoFile.getPath(), new VideoCompress.CompressListener() {
            @Override
            public void onFail() {
                hideLoading();

                Log.e("compress", "fail");
            }

            @Override
            public void onStart() {
                showLoading();

                Log.e("compress", "start");
            }

            @Override
            public void onSuccess() {
                // Whatever size the second pass produces, the video goes straight to upload.
                ComplainActivity.this.uploadVideo(videoFile.getPath());
            }

            @Override
            public void onProgress(float v) {
                Log.d("onProgress", v + "");
            }
        });
    }


    /**
     * Uploads one video file as a multipart list. The response's video path and cover image path
     * are added to params, and then the form is submitted.
     */
    public void uploadVideo(String path) {
        List<File> files = new ArrayList<>();
        files.add(new File(path));
        List<MultipartBody.Part> multipartBody = AppUtils.buildImageParts(files, null);
        Observable observable = RetrofitManager.getApiService().uploadVideo(SpUtil.getToken(), multipartBody)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<VideoInfo> observer = new BaseResourceObserver<VideoInfo>() {
            @Override
            public void onNext(VideoInfo videoInfo) {
                // The video's server path goes into evidence, and its cover image path goes into
                // cover.
                params.addProperty("evidence", videoInfo.getVideoPath());
                params.addProperty("cover", videoInfo.getImagePath());

                submitForm();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        };
        observable.subscribeWith(observer);
        disposable.add((Disposable) observer);
    }

    /**
     * Uploads the compressed images and stores the returned URLs in params under
     * evidence_pictures.
     */
    public void uploadPictures(List<MultipartBody.Part> files) {
        Observable observable = RetrofitManager.getApiService().uploadImages(SpUtil.getToken(), files)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<String>> observer = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> list) {
                JsonArray array = new JsonArray();
                for (String url : list) {
                    array.add(url);
                }
                // The URLs are added in the order the server returned them.
                params.add("evidence_pictures", array);
                // If a video was also picked, it is uploaded after the images. Otherwise the form
                // is submitted right away.
                if (ComplainActivity.this.videoPath != null) {
                    compressAndUploadVideo();
                } else {
                    submitForm();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        };
        observable.subscribeWith(observer);
        disposable.add((Disposable) observer);
    }
}
