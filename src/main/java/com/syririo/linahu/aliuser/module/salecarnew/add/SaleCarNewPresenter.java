/*
 * Declares the requests the sale-car form can make: loading a car's detail, uploading images or a
 * video, submitting the car, and fetching brands, vehicle types, tonnage models and areas.
 */
package com.syririo.linahu.aliuser.module.salecarnew.add;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

import java.util.List;

import okhttp3.MultipartBody;

interface SaleCarNewPresenter extends BasePresenter<SaleCarNewView>{

    void loadCarDetail(boolean isLoading,int carId);

    void submitCar(JsonObject jsonObject);

    /**
     * The JSON passed in is the car payload. The implementation adds the uploaded video's paths to
     * it and then submits it.
     */
    void uploadVideo(String videoPath,JsonObject jsonObject);

    void uploadImages(List<MultipartBody.Part> imageParts);

    void loadTonnageModel(int vehicleTypeId);
    void loadProvinces(int addressId);
    void loadVehicleTypes();
    void loadBrands();
}
