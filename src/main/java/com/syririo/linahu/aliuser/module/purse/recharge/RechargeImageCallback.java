/*
 * Carries compressed images from ImageCompressor to the steps screen. On success,
 * AppUtils.buildImageParts turns the files into multipart parts, which go to the activity's
 * uploadImages to continue the voucher submission.
 */
package com.syririo.linahu.aliuser.module.purse.recharge;

import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.compress.ImageCompressor;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

class RechargeImageCallback implements ImageCompressor.FilesCallback {
    final RechargeStepsActivity activity;

    RechargeImageCallback(RechargeStepsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<File> files) {
        List<MultipartBody.Part> imageParts = AppUtils.buildImageParts(files,null);
        activity.uploadImages(imageParts);
    }

}
