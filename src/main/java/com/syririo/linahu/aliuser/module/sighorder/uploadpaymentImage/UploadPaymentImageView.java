/*
 * Drives the payment-receipt upload screen. It binds a photo grid capped at nine images and reads
 * the record id from the launching intent. Image paths arrive from the gallery result with request
 * code 1 or from an EventBus DataEvent keyed "uploadPaymentImage". Pressing submit compresses the
 * collected paths, and UploadImagesCallback passes them to the presenter. Presenter subscriptions
 * collect in a CompositeDisposable created in onViewsBound; onDestroy unregisters from EventBus
 * and disposes them, and on success the screen finishes and posts a MessageEvent.
 */
package com.syririo.linahu.aliuser.module.sighorder.uploadpaymentImage;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Button;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.event.DataEvent;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.certificate.certificate.adapter.PhotoGridAdapter;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.compress.ImageCompressor;
import com.syririo.linahu.aliuser.view.MyGridView;
import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:上传付款凭证界面
 */
public class UploadPaymentImageView extends ActivityPresenter implements UploadPaymentImageContract {

    /** 图片列表 */
    @BindView(R.id.gv_image) MyGridView gvImage;

    PhotoGridAdapter imageAdapter;

    /**
     * Single list instance given to the adapter, the click handler, the gallery result and the
     * DataEvent handler, so it must not be reassigned or the grid would stop reflecting changes.
     */
    List<String> imagePaths = new ArrayList<>();
    @BindView(R.id.btn_submit) Button btnSubmit;
    /** 回调处理事件 */
    CompositeDisposable disposable;
    UploadPaymentImagePresenter presenter;
    /**
     * Describe: 记录id
     */
    long recordId;

    public UploadPaymentImageView(Activity activity, UploadPaymentImagePresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Created here because addDisposable calls add on this field, which would throw a
        // NullPointerException if a request were registered before onViewsBound.
        disposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar bar = ToolBarHelper.createToolBar(getRootView());
        bar.setTitle("上传付款凭证");
        bar.setBackListener(v -> getContext().finish());
        // Stored before any submit is possible, since UploadImagesCallback reads this field when
        // compression finishes.
        recordId = IntentHelper.from(getContext()).get(Long.class);
        // The limit 9 is passed both to the adapter and to onImageItemClick, so changing one
        // without the other lets them disagree on the maximum.
        imageAdapter = new PhotoGridAdapter(getContext(), 9);
        gvImage.setAdapter(imageAdapter);
        imageAdapter.setPhotos(imagePaths);
        bindListeners();
    }

    @Override
    public BaseView getView() {
        return asView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disposable.dispose();
    }

    public void bindListeners() {
        gvImage.setOnItemClickListener((parent, view, position, id) ->
                AuthFlowUtils.onImageItemClick(getContext(), position, parent,
                        imagePaths, 9, "uploadPaymentImage", 1));
        btnSubmit.setOnClickListener(v -> {
            // The upload starts only from the compressor's success callback; the paths are not
            // checked here, so an empty list is still handed to ImageCompressor.
            ImageCompressor.compress(getContext(), imagePaths, new UploadImagesCallback(this));
        });

    }

    @Override
    public void showLoading() {
        getContext().showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        getContext().hideLoadingDialog();
    }

    @Override
    public void onUploadSuccess() {
        getContext().finish();
        EventBus.getDefault().post(new MessageEvent("uploadPaymentImageSuccess"));

    }

    /**
     * Runs on the main thread because it changes the adapter's list. The payload is parsed as a
     * List<String> before the key is checked, so a DataEvent with any other key must still carry
     * data Gson can parse as a string list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DataEvent jsonElement) {
        JsonElement json = jsonElement.getData();
        Type t = new TypeToken<List<String>>() {
        }.getType();
        List<String> dataList = new Gson().fromJson(json.toString(), t);

        if (jsonElement.getKey().equals("uploadPaymentImage")) {
            AuthFlowUtils.replaceAdapterList(imagePaths, dataList, imageAdapter);
        }

    }


    public UploadPaymentImageContract asView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_payment_image;
    }

    /**
     * 将订阅回调事件添加入订阅集合，便于后续的注销
     * @param disposable
     */
    @Override
    public void addDisposable(Disposable disposable) {
        this.disposable.add(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //本地相册选择
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Log.e("SW OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            AuthFlowUtils.appendToAdapter(imagePaths, Matisse.obtainPathResult(data), imageAdapter);
        }
    }
}
