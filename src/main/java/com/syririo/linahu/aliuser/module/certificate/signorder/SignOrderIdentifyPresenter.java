/*
 * Declares what the sign-order screen asks of its presenter: loading the record, requesting face
 * verification from device meta info, confirming a submission, and submitting the data either
 * alone or together with uploaded image parts.
 */
package com.syririo.linahu.aliuser.module.certificate.signorder;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

import java.util.List;

import okhttp3.MultipartBody;

public interface SignOrderIdentifyPresenter extends BasePresenter<ISignOrderIdentifyView> {


    void uploadImagesAndSubmit(List<MultipartBody.Part> parts, JsonObject jsonObject);

    void submitSignOrder(boolean success, JsonObject requestParams);

    void loadSignOrder(boolean b);

    void requestFaceVerify(JsonObject jsonObject);

    void confirmSubmit();
}
