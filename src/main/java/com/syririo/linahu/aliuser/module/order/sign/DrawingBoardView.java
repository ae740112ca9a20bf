/*
 * Runs the signing screen. It reads order parameters and a sign type from the intent and lets the
 * user draw or clear a signature. On submit it asks for storage permission, writes the drawing as
 * a JPEG, compresses it and hands the upload parts to the presenter. The presenter reports back
 * through the SignView methods here, which drive the loading dialog, a repay prompt, and an
 * EventBus message chosen by sign type on success. All screen calls go through getActivity, which
 * assumes the host is a DrawingBoardActivity.
 */
package com.syririo.linahu.aliuser.module.order.sign;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.BillAccountActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.compress.ImageCompressor;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.widget.LinePathView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class DrawingBoardView extends ActivityPresenter implements SignView {
    @BindView(R.id.mLinePathView)
    LinePathView mPathView;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_back)
    TextView tvBack;
    private SignPresenter presenter;
    private CompositeDisposable disposables;
    /**
     * Order fields parsed from the "params" intent extra; the presenter later adds the uploaded
     * image URL to this same object before sending it.
     */
    JsonObject params;
    // 1: signed from the order list, 2: signed from the order detail, 3: transfer
    int signType = 1;

    public DrawingBoardView(Activity activity, SignPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Created before any request can subscribe, since addDisposable stores every presenter
        // request here.
        disposables = new CompositeDisposable();
        getActivity().setupWindow();
        String jsonString = getActivity().getIntent().getStringExtra("params");
        params = new Gson().fromJson(jsonString, JsonObject.class);
        // A missing "type" extra falls back to 1, the order-list case.
        signType = getActivity().getIntent().getIntExtra("type", 1);
        initListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drawing_board;
    }

    @Override
    public BaseView getView() {
        return getSignView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The landscape lock is applied only on API 26 (Android O) and above; on older versions
        // this method leaves the orientation unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void initListeners() {
        tvBack.setOnClickListener(v -> {
            getActivity().finish();
        });
        tvClear.setOnClickListener(view -> {
            // After clearing, the board is reset to a width-10 black pen on a white background.
            mPathView.clear();
            mPathView.setBackColor(Color.WHITE);
            mPathView.setPaintWidth(10);
            mPathView.setPenColor(Color.BLACK);
        });
        tvSubmit.setOnClickListener(view -> {
            try {
                // The catch covers the checked IOException from toBitmap; on failure the trace is
                // printed and no save or upload starts.
                Bitmap bitmap = mPathView.toBitmap(false, 0);
                saveBitmap(getActivity(), bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void hideLoading() {
        getActivity().dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void showSignSuccess() {
        // The activity is finished first and the event is posted afterwards; a signType other than
        // 1, 2 or 3 posts nothing.
        getActivity().finish();
        if (signType == 1) {
            EventBus.getDefault().post(new MessageEvent("signOrderSuccessWithList"));
        } else if(signType==2){
            EventBus.getDefault().post(new MessageEvent("signOrderSuccessWithOrderDetail"));
        }else if(signType==3){
            EventBus.getDefault().post(new MessageEvent("transferOrderSuccess"));
        }
    }

    @Override
    public void showRepayDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), "立即还款", false);
        dialog.setTitle(getActivity().getString(R.string.waring));
        dialog.setSubInfo(getActivity().getString(R.string.repay_info));
        // Only the sure button opens BillAccountActivity; other buttons start nothing here.
        dialog.setOnButtonClickListener(view -> {
            if (view.getId() == R.id.tv_sure) {
                com.blankj.utilcode.util.ActivityUtils.startActivity(BillAccountActivity.class);
            }
        });
        dialog.show();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void saveBitmap(AppCompatActivity activity, Bitmap bitmap) {
        // Storage permission is requested first; the file is written only once RxPermissions
        // reports it granted, and a denial shows a toast instead.
        new com.tbruyelle.rxpermissions2.RxPermissions(activity)
                .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(new io.reactivex.Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // Files go into a "tajian" folder at the external storage root,
                            // created on first use, each named by the current time in
                            // milliseconds.
                            File tempFile = new File(Environment.getExternalStorageDirectory(), "tajian");
                            if (!tempFile.exists()) {
                                tempFile.mkdir();
                            }
                            String fileName = System.currentTimeMillis() + ".jpg";
                            File imageFile = new File(tempFile, fileName);
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                                // The upload starts only after the stream is flushed and closed,
                                // so the compressor reads a complete file; an exception on the way
                                // skips the upload.
                                uploadImage(imageFile);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showShort("读写文件权限被禁用，请在设置中打开权限再使用");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void uploadImage(File file) {
        // The loading dialog shown here stays up until the presenter hides it or the activity
        // finishes on success.
        showLoading();
        List<String> compressionList = new ArrayList<>();
        compressionList.add(file.getPath());
        // Only the compressed files reach the presenter; the single saved path is wrapped in a
        // list for the compressor.
        ImageCompressor.compress(getActivity(), compressionList, new ImageCompressor.FilesCallback() {
            @Override
            public void onSuccess(List<File> compressionFiles) {
                List<MultipartBody.Part> parts = AppUtils.buildImageParts(compressionFiles, null);
                // params and signType are passed through unchanged; the presenter picks the sign
                // or transfer request from signType.
                presenter.submitSign(parts, params, signType);
            }
        });
    }

    public SignView getSignView() {
        return this;
    }

    private DrawingBoardActivity getActivity() {
        // The cast holds because DrawingBoardActivity.createView builds this view with itself as
        // the activity.
        return (DrawingBoardActivity) getContext();
    }
}
