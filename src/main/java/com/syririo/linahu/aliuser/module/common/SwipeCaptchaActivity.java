/*
 * Slider-puzzle check shown as a centred, full-width window. loadCaptcha fetches a background
 * image and a patch image, and showCaptcha sizes and places them from the Captcha's dp values.
 * Dragging the SeekBar widens the patch view by the progress in pixels. Releasing the bar sends
 * the progress, converted to dp, with the "mobile" and "type" extras. Success returns isOk true,
 * an error with code 413 loads a new puzzle, and other errors return isOk false. Every request is
 * held in one CompositeDisposable that onDestroy disposes.
 */
package com.syririo.linahu.aliuser.module.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.Captcha;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.DensityHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SwipeCaptchaActivity extends BaseActivitySimple {


    @BindView(R.id.swipeCaptchaView)
    ImageView swipeCaptchaView;
    @BindView(R.id.iv_patch)
    ImageView ivPatch;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_change)
    ImageView btnChange;

    /**
     * Decoded images from the latest Captcha; their widths set the SeekBar's maximum in
     * showCaptcha.
     */
    Bitmap puzzleBitmap;
    Bitmap modifyBitmap;

    /**
     * Set by showCaptcha and null until the first puzzle arrives, which updatePatchPosition checks
     * for.
     */
    Captcha captcha;
    String mobile;
    CompositeDisposable disposables;
    /**
     * Read from the extras and sent to the server as a string; a missing "type" reads as 0.
     */
    int type;

    public void initView() {
        getWindow().setGravity(Gravity.CENTER);
        // The current attributes are read and only the width changed, so other window attributes
        // are kept.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        disposables = new CompositeDisposable();
        // getExtras must be non-null, so the caller has to pass extras.
        mobile = getIntent().getExtras().getString("mobile");
        type=getIntent().getExtras().getInt("type");
        // Listeners are attached before the first fetch.
        setListeners();
        loadCaptcha();
    }

    public void loadCaptcha() {
        showLoading();
        // When a puzzle is already showing and the bar has moved, this reset goes through
        // onProgressChanged and returns the patch to its starting width.
        seekBar.setProgress(0);
        Observable observable = RetrofitManager.getApiService().getSliderCaptcha()
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        // onError runs the base observer's handling before hiding the loading indicator. The
        // observer is also cast to Disposable and added below, so onDestroy can stop it.
        BaseResourceObserver observer = new BaseResourceObserver<Captcha>() {
            @Override
            public void onNext(Captcha captcha) {
                hideLoading();
                showCaptcha(captcha);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        };
        observable.subscribe(observer);
        disposables.add((Disposable) observer);
    }

    public void setListeners() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e("progress", progress + "");
                updatePatchPosition(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Each release sends one verification request using the bar's final progress.
                verifyCaptcha(seekBar.getProgress());
            }
        });
        btnChange.setOnClickListener(v -> {
            loadCaptcha();
        });
        ivClose.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_captcha);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every fetch and verification still in flight, so no callback runs after the
        // screen is gone.
        disposables.dispose();
    }

    public void verifyCaptcha(int progress) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("type", "" + type);
        // Progress is in pixels, and px2dip converts it to the dp units in which the Captcha's
        // sizes arrive.
        jsonObject.addProperty("distance", DensityHelper.px2dip(this, progress));
        showLoading();
        Disposable disposable = RetrofitManager.getApiService().getCaptcha(jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(s -> {
                    hideLoading();
                    Intent intent = getIntent();
                    intent.putExtra("isOk", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }, e -> {
                    hideLoading();
                    // The cast means this handler requires failures to arrive as ApiException from
                    // ResponseTransformer.
                    ApiException exception = (ApiException) e;
                    System.out.println(exception.getErrorMessage()+"======="+exception.getCode());
                    ToastUtil.showToast(exception.getErrorMessage());
                    // 413: captcha expired, fetch a new one
                    if (exception.getCode() == 413) {
                        loadCaptcha();
                    } else {
                        // Other failures still finish with RESULT_OK, so the caller has to read
                        // the isOk extra and not only the result code.
                        Intent intent = getIntent();
                        intent.putExtra("isOk",false);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
        disposables.add(disposable);
    }

    private void updatePatchPosition(int progress) {
        // Until the first puzzle arrives, drags change nothing.
        if (captcha == null) {
            return;
        }
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ivPatch.getLayoutParams();
        // Width grows by exactly the bar progress in pixels: progress 0 gives the puzzle width
        // alone, and progress 50 gives the puzzle width plus 50 px. The height stays the puzzle
        // height.
        lp.width = progress+ DensityHelper.dip2px(this,captcha.getPuzzle_width());
        lp.height = DensityHelper.dip2px(this,captcha.getPuzzle_height());
        Log.e("宽高：", lp.width+"===="+lp.height);
        ivPatch.setLayoutParams(lp);
    }

    public void showCaptcha(Captcha captcha) {
        this.captcha = captcha;
        Log.e("dd", DensityHelper.dip2px(this, captcha.getImg_width()) + "=====" + DensityHelper.dip2px(this, captcha.getImg_height()));
        Log.e("dd", DensityHelper.dip2px(this, captcha.getPuzzle_width()) + "=====" + DensityHelper.dip2px(this, captcha.getPuzzle_height()));
        // The background view is sized to the Captcha's image dimensions, converted from dp to
        // pixels.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                DensityHelper.dip2px(this, captcha.getImg_width()),
                DensityHelper.dip2px(this, captcha.getImg_height()));
        modifyBitmap = AppUtils.decodeBitmap(Base64.decode(captcha.getModify_img(), Base64.DEFAULT));
        swipeCaptchaView.setImageBitmap(modifyBitmap);
        swipeCaptchaView.setLayoutParams(lp);

        ConstraintLayout.LayoutParams lp2 = new ConstraintLayout.LayoutParams(
                DensityHelper.dip2px(this, captcha.getPuzzle_width()),
                DensityHelper.dip2px(this, captcha.getPuzzle_height()));
        // Constrains the patch to the left and top of the background view so it sits over the
        // background image.
        lp2.leftToLeft = R.id.swipeCaptchaView;
        lp2.topToTop = R.id.swipeCaptchaView;
        // The top margin drops the patch to the puzzle's y offset within the background.
        lp2.topMargin = DensityHelper.dip2px(this, captcha.getPuzzle_y_axis());
        puzzleBitmap = AppUtils.decodeBitmap(Base64.decode(captcha.getPuzzle_img(), Base64.DEFAULT
        ));
        ivPatch.setImageBitmap(puzzleBitmap);
        ivPatch.setLayoutParams(lp2);
        // The range is the background bitmap's width minus the patch bitmap's width, each passed
        // through dip2px. For widths 300 and 60, the maximum is dip2px(300) minus dip2px(60).
        seekBar.setMax(DensityHelper.dip2px(this,modifyBitmap.getWidth()) - DensityHelper.dip2px(this,puzzleBitmap.getWidth()));
    }

}
