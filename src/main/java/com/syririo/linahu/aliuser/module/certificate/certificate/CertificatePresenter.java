/*
 * Operations the certification screen asks of its presenter: load an existing record or start a
 * new one, upload images, and submit the form parameters alone or with ID card or business images.
 */
package com.syririo.linahu.aliuser.module.certificate.certificate;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;
import com.syririo.linahu.aliuser.bean.other.ImageFile;

import java.util.List;

import okhttp3.MultipartBody;

interface CertificatePresenter extends BasePresenter<CertificateContract> {
    void loadAuthInfo();
    void prepareNewAuth();
    void submitWithIdCardImages(int idCardType,List<MultipartBody.Part> partList, JsonObject params);
    void submitAuth(boolean firstCommit,JsonObject params );
    void uploadImages(List<MultipartBody.Part> partList);
    void submitWithBusinessImages(List<ImageFile> imgList, JsonObject params);
}
