package com.syririo.linahu.aliuser.module.sighorder.uploadpaymentImage;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Describe: 上传付款凭证
 */
interface UploadPaymentImagePresenter extends BasePresenter<UploadPaymentImageContract> {

    /**
     * 图片上传接口
     * @param part
     */
    void uploadImages(List<MultipartBody.Part> part, JsonObject params);
}
