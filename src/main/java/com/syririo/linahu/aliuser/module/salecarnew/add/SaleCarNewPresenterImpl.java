/*
 * Runs each sale-car form request against the remote API and reports results to the attached
 * SaleCarNewView. Every method builds a Retrofit call with the stored token, passes it through
 * ResponseTransformer.handleResult and the shared schedulers, and subscribes a
 * BaseResourceObserver whose onNext hands data to the view. Each observer is then registered with
 * the view so the view can dispose it. attachView must run first, since every method dereferences
 * view. A submission with video makes two requests in sequence, because uploadVideo adds the
 * returned paths to the JSON and then calls submitCar.
 */
package com.syririo.linahu.aliuser.module.salecarnew.add;

import android.util.Log;

import cn.qqtheme.framework.entity.Province;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.BrandWithSaleCar;
import com.syririo.linahu.aliuser.bean.SaleCarDetailNew;
import com.syririo.linahu.aliuser.bean.TonnageModelWithSaleCar;
import com.syririo.linahu.aliuser.bean.VehicleType;
import com.syririo.linahu.aliuser.bean.VideoInfo;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * description: 发布卖车Presenter
 */

public class SaleCarNewPresenterImpl implements SaleCarNewPresenter {


    /**
     * Assigned only in attachView and never cleared here. Until it is set, every request method
     * fails on the null view.
     */
    SaleCarNewView view;

    /**
     * isLoading decides whether the detail spinner is shown. It is hidden only in onNext; on
     * error, the view is switched to a not-found or failed state instead.
     */
    @Override
    public void loadCarDetail(boolean isLoading,int carId) {
        if(isLoading){
            view.showDetailLoading();
        }
        Observable<SaleCarDetailNew> carDetailObservable = RetrofitManager.getApiService().getSaleCarDetail(SpUtil.getToken(),carId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<SaleCarDetailNew> carDetailObserver = new BaseResourceObserver<SaleCarDetailNew>() {
            @Override
            public void onNext(SaleCarDetailNew saleCarDetail) {
                view.hideDetailLoading();
                view.showCarDetail(saleCarDetail);
            }

            // This handler does not call super.onError, so the base observer's default error
            // handling is skipped. Errors reach the user only through these two view states.
            @Override
            public void onError(Throwable t) {
                // Errors are treated as ApiException. For example, code 1002 selects
                // showDetailNotFound, and any other code, such as 500, selects showDetailFailed.
                ApiException exception = (ApiException) t;
                if(exception.getCode() == 1002){
                    view.showDetailNotFound();
                }else {
                    view.showDetailFailed();
                }
                Log.e("getData", exception.getErrorMessage());
            }
        };
        // The observer doubles as the Disposable, so registering it lets the view cancel the
        // request if it goes away first.
        carDetailObservable.subscribe(carDetailObserver);
        view.addDisposable(carDetailObserver);
    }

    /**
     * On success the returned URLs go to showUploadedImages without a hideLoading call. Only the
     * error path hides the loading state here.
     */
    @Override
    public void uploadImages(List<MultipartBody.Part> imageParts) {
        Observable<List<String>> observable =  RetrofitManager.getApiService().uploadImages(SpUtil.getToken(),imageParts)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<String>> observer = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> strings) {
                view.showUploadedImages(strings);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * Never calls showLoading itself, yet hides it on both outcomes. The caller is expected to
     * have shown it.
     */
    @Override
    public void submitCar(JsonObject jsonObject) {
        Observable<String>  observable = RetrofitManager.getApiService().addSaleCarNew(SpUtil.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                // hideLoading runs before the fixed toast and onSubmitSuccess. The screen is
                // therefore no longer loading when it reacts to success.
                ToastUtil.showToast("\u60a8\u7684\u8f66\u8f86\u63d0\u4ea4\u6210\u529f\uff0c\u5ba1\u6838\u901a\u8fc7\u540e\uff0c\u60a8\u53ef\u5230\u4e70\u8f66\u5e02\u573a\u67e5\u770b\u60a8\u6240\u5356\u7684\u8f66\uff01");
                view.onSubmitSuccess();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * Sends the single file at videoPath as a one-element list through the same part builder used
     * for images. If the upload fails, loading is hidden and the car is not submitted.
     */
    @Override
    public void uploadVideo(String videoPath, JsonObject jsonObject) {

        List<File> files = new ArrayList<>();
        File file = new File(videoPath);
        files.add(file);
        List<MultipartBody.Part> bodyParts = AppUtils.buildImageParts(files,null);

        Observable<VideoInfo> videoObservable = RetrofitManager.getApiService().uploadVideo(SpUtil.getToken(),bodyParts)
                .compose(ResponseTransformer.handleResult())
                    .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<VideoInfo> videoObserver = new BaseResourceObserver<VideoInfo>() {
            @Override
            public void onNext(VideoInfo info) {
                // addProperty replaces any existing "video" or "cover" value in the caller's own
                // JsonObject. Retrying after a partial failure overwrites those keys rather than
                // adding to them.
                jsonObject.addProperty("video",info.getVideoPath());
                jsonObject.addProperty("cover",info.getImagePath());
                // Chains into the normal submit. That request registers its own observer, so it
                // can be disposed separately from this one.
                submitCar(jsonObject);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
            }
        };
        videoObservable.subscribe(videoObserver);
        view.addDisposable(videoObserver);
    }

    @Override
    public void attachView(SaleCarNewView saleCarNewView) {
        view = saleCarNewView;
    }

    //车辆品牌
    @Override
    public void loadBrands() {
        view.showLoading();
        Observable<List<BrandWithSaleCar>> brandObservable = RetrofitManager.getApiService().getSaleCarBrands(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<BrandWithSaleCar>> brandObserver = new BaseResourceObserver<List<BrandWithSaleCar>>() {
            @Override
            public void onNext(List<BrandWithSaleCar> brands) {
                view.hideLoading();
                view.showBrands(brands);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
            }
        };
        brandObservable.subscribe(brandObserver);
        view.addDisposable(brandObserver);
    }

    //车辆类型
    @Override
    public void loadVehicleTypes() {
        view.showLoading();
        Observable<List<VehicleType>> vehicleTypeObservable = RetrofitManager.getApiService().getVehicleTypes(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<VehicleType>> vehicleTypeObserver = new BaseResourceObserver<List<VehicleType>>() {
            @Override
            public void onNext(List<VehicleType> vehicleTypes) {
                view.hideLoading();
                view.showVehicleTypes(vehicleTypes);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
            }
        };
        vehicleTypeObservable.subscribe(vehicleTypeObserver);
        view.addDisposable(vehicleTypeObserver);
    }


    //车辆地址
    @Override
    public void loadProvinces(int addressId) {
        view.showLoading();
        Observable<ArrayList<Province>> provinceObservable = RetrofitManager.getApiService().getAreas(SpUtil.getToken(),-1)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ArrayList<Province>> provinceObserver = new BaseResourceObserver<ArrayList<Province>>() {
            @Override
            public void onNext(ArrayList<Province> provinces) {
                view.hideLoading();
                view.showProvinces(provinces,addressId);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
            }
        };
        provinceObservable.subscribe(provinceObserver);
        view.addDisposable(provinceObserver);
    }


    //车辆吨位型号
    @Override
    public void loadTonnageModel(int vehicleTypeId) {
        view.showLoading();
        Observable<TonnageModelWithSaleCar> tonnageModelObservable = RetrofitManager.getApiService().getTonnageModel(SpUtil.getToken(),vehicleTypeId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<TonnageModelWithSaleCar> tonnageModelObserver = new BaseResourceObserver<TonnageModelWithSaleCar>() {
            @Override
            public void onNext(TonnageModelWithSaleCar model) {
                view.hideLoading();
                view.showTonnageModel(model);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideLoading();
            }
        };
        tonnageModelObservable.subscribe(tonnageModelObserver);
        view.addDisposable(tonnageModelObserver);
    }
}
