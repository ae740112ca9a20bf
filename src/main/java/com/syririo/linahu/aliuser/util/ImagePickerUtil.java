/*
 * Opens a media picker after asking at runtime for storage and camera permissions. Each method
 * requests both through RxPermissions, whose combined request emits a single true only when all
 * are granted. On true it configures and launches a picker for the given request code; otherwise
 * it shows a toast asking the user to enable the permissions in settings. pickImages and pickImage
 * use Matisse for photos with camera capture, while pickVideo uses PictureSelector for one video.
 * The chosen items come back to the activity's result callback under the request code passed in.
 */
package com.syririo.linahu.aliuser.util;

import android.Manifest;
import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.syririo.linahu.aliuser.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ImagePickerUtil {


    /**
     * 选择多张图片
     *
     * @param activity
     * @param maxCount 最大选择几张
     */
    public static void pickImages(Activity activity, int maxCount, List<String> urls, int requestCode) {

        new RxPermissions(activity)
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                ).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    SelectionCreator matisse = Matisse.from(activity)
                            .choose(MimeType.ofImage(), false);
                    // showSingleMediaType keeps the grid to images only, matching
                    // choose(ofImage()), and countable numbers each selected item.
                    matisse.showSingleMediaType(true);
                    matisse.countable(true);
                    matisse.capture(true);
                    // Photos taken with the camera are shared through the FileProvider with this
                    // authority.
                    matisse.captureStrategy(new CaptureStrategy(true, "com.syririo.linahu.aliuser.fileprovider"));
                    // The limit is what is left after images already chosen, e.g. maxCount 9 with
                    // 3 urls allows 6 more; Matisse rejects a limit below one, so urls must hold
                    // fewer than maxCount entries.
                    matisse.maxSelectable(maxCount - urls.size());
                    matisse.restrictOrientation(1);
                    matisse.thumbnailScale(0.85f);
                    // Thumbnails load through GlideImageEngine; originalEnable lets the user pick
                    // the full-size original, bounded by maxOriginalSize.
                    matisse.imageEngine(new GlideImageEngine());
                    matisse.originalEnable(true);
                    matisse.maxOriginalSize(20);
                    matisse.forResult(requestCode);
                } else {
                    ToastUtil.showToast("拍照或读取文件权限被禁用，请在设置中打开权限再使用");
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

    /**
     * 拍照或视频
     *
     * @param requestCode
     */
    public static void pickVideo(Activity activity, int requestCode) {
        new RxPermissions(activity)
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                ).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // Opens the video gallery in single-selection mode, three thumbnails per row,
                    // with a camera entry for recording a new clip.
                    PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofVideo())
                            .theme(R.style.picture_white_style)
                            .imageSpanCount(3)
                            .selectionMode(PictureConfig.SINGLE)
                            .previewVideo(true)
                            .enablePreviewAudio(true) // 是否可播放音频
                            .isCamera(true)
                            .isZoomAnim(true)
                            .sizeMultiplier(0.5f)
                            .compress(true)
                            .minimumCompressSize(100)
                            .videoQuality(1)
                            .videoMaxSecond(16)//显示多少秒以内的视频or音频也可适用
                            .recordVideoSecond(15)
                            .forResult(requestCode);
                } else {
                    ToastUtil.showToast("拍照或读取文件权限被禁用，请在设置中打开权限再使用");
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

    /**
     * 拍照或选择一张图片
     *
     * @param activity
     * @param requestCode
     */
    public static void pickImage(Activity activity, int requestCode) {
        new RxPermissions(activity)
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                ).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {

                    // Same Matisse setup as pickImages but fixed to one selectable image, so no
                    // list of earlier choices is needed.
                    SelectionCreator matisse = Matisse.from(activity).choose(MimeType.ofImage(), false);
                    matisse.showSingleMediaType(true);
                    matisse.countable(true);
                    matisse.capture(true);
                    matisse.captureStrategy(new CaptureStrategy(true, "com.syririo.linahu.aliuser.fileprovider"));
                    matisse.maxSelectable(1);
                    matisse.restrictOrientation(1);
                    matisse.thumbnailScale(0.85f);
                    matisse.imageEngine(new GlideImageEngine());
                    matisse.originalEnable(true);
                    matisse.maxOriginalSize(20);
                    matisse.forResult(requestCode);

                } else {
                    ToastUtil.showToast("拍照或读取文件权限被禁用，请在设置中打开权限再使用");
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


}
