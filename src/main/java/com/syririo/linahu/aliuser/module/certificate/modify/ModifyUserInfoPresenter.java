/*
 * Declares what the view can ask its presenter to do: load the stored authentication data, upload
 * compressed photo parts, and submit the form JSON on its own, with multipart photos, or with
 * tagged image files.
 */
package com.syririo.linahu.aliuser.module.certificate.modify;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;
import com.syririo.linahu.aliuser.bean.other.ImageFile;

import java.util.List;

import okhttp3.MultipartBody;

interface ModifyUserInfoPresenter extends BasePresenter<ModifyUserInfoUi> {
    void loadAuthData();

    void uploadPhotoParts(List<MultipartBody.Part> partList);

    void submitInfo(boolean businessOrPersonal, JsonObject jsonObject);

    void submitWithParts(int id, List<MultipartBody.Part> partList, JsonObject fields);

    void submitWithImageFiles(List<ImageFile> imageFiles, JsonObject jsonObject);
}
