/*
 * Bridges image compression to upload. When ImageCompressor reports compressed files,
 * AppUtils.buildImageParts turns them into multipart parts, which go to
 * PaymentStepsActivity.uploadScreenshots to continue the screenshot submission.
 */
package com.syririo.linahu.aliuser.module.order.paymentsteps;

import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.compress.ImageCompressor;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

class PaymentImageCallback implements ImageCompressor.FilesCallback{

    final PaymentStepsActivity activity;
    PaymentImageCallback(PaymentStepsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<File> files) {
        // 创建 MultipartBody.Part 集合
        List<MultipartBody.Part> parts = AppUtils.buildImageParts(files, null);
        activity.uploadScreenshots(parts);
    }


}
