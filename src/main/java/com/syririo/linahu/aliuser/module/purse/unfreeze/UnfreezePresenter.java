/*
 * Operations of the unfreeze screen: load an existing application, submit one, or upload new
 * evidence images and then submit.
 */
package com.syririo.linahu.aliuser.module.purse.unfreeze;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

import java.util.List;

import okhttp3.MultipartBody;

public interface UnfreezePresenter extends BasePresenter<UnfreezeContractView> {

    void submitApply(JsonObject params);


    void uploadEvidence(List<MultipartBody.Part> parts, JsonObject params);

    void loadApplyInfo();
}
