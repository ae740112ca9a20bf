/*
 * Callbacks the presenter uses to drive the screen: show or hide loading, confirm a submit,
 * deliver loaded AuthData or an ID-card response, and hand over subscriptions for later disposal.
 */
package com.syririo.linahu.aliuser.module.certificate.modify;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.AuthData;
import com.syririo.linahu.aliuser.bean.response.UploadIdCardImageResponse;

import io.reactivex.disposables.Disposable;

interface ModifyUserInfoUi extends BaseView {
    void showLoading();

    void hideLoading();

    void showSubmitSuccess();

    void showAuthData(AuthData authData);

    void showOcrResult(UploadIdCardImageResponse response);

    void addSubscription(Disposable disposable);

}
