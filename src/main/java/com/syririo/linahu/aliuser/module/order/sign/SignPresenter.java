/*
 * Presenter contract for the signing screen: submitSign uploads signature image parts, then
 * submits params according to signType.
 */
package com.syririo.linahu.aliuser.module.order.sign;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

import java.util.List;

import okhttp3.MultipartBody;

public interface SignPresenter extends BasePresenter<SignView> {
    void submitSign(List<MultipartBody.Part> parts, JsonObject params, int signType);
}
