/*
 * Receives the compressed image files once compression succeeds, wraps them as multipart parts and
 * hands them to the view's presenter together with a JSON body holding the screen's record id.
 */
package com.syririo.linahu.aliuser.module.sighorder.uploadpaymentImage;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.network.MultipartHelper;
import com.syririo.linahu.aliuser.util.compress.ImageCompressor;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

class UploadImagesCallback implements ImageCompressor.FilesCallback {
    final UploadPaymentImageView view;

    UploadImagesCallback(UploadPaymentImageView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(List<File> files) {
        List<MultipartBody.Part> parts = MultipartHelper.createMultipartParts(files, null);
        JsonObject params = new JsonObject();
        // recordId is read from the view, which takes it from the launching intent in
        // onViewsBound, so submit must come after that.
        params.addProperty("recordId", view.recordId);
        view.presenter.uploadImages(parts, params);
    }
}
