/*
 * Contract for the add-sale-car presenter: it takes photo parts that are already built, plus the
 * form fields, and runs the submission.
 */
package com.syririo.linahu.aliuser.module.salecar.add;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

import java.util.List;

import okhttp3.MultipartBody;

interface AddSaleCarPresenter extends BasePresenter<AddSaleCarMvpView> {

    void submitSaleCar(List<MultipartBody.Part> photos, JsonObject params);

}
