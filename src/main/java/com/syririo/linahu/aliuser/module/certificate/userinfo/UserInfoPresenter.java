/*
 * Presenter contract for the user-info screen, adding a head-image upload of multipart files to
 * BasePresenter.
 */
package com.syririo.linahu.aliuser.module.certificate.userinfo;

import com.syririo.linahu.aliuser.base.BasePresenter;

import java.util.List;

import okhttp3.MultipartBody;

interface UserInfoPresenter extends BasePresenter<UserInfoViewContract> {

    void uploadImages(List<MultipartBody.Part> files);
}
