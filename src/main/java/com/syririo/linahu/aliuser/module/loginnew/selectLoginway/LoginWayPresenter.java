/*
 * Declares the three login requests (password, verification code and fingerprint), each taking a
 * request body the view has already built as JSON.
 */
package com.syririo.linahu.aliuser.module.loginnew.selectLoginway;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface LoginWayPresenter extends BasePresenter<LoginWayView> {
    void loginByPassword(JsonObject jsonObject);
    void loginByCaptcha(JsonObject jsonObject);
    void loginByFingerprint(JsonObject jsonObject);
}
