/*
 * Presenter for the certificate edit screen that uploads images and submits the certificate JSON.
 * Each request uses RetrofitManager's API service with the token from SpUtil. The reply passes
 * through ResponseTransformer.handleResult and then RxSchedulers, and most observers are handed to
 * the view through addSubscription. Image submission has two steps: first the images are uploaded
 * and the returned strings are written into the JSON as idcard_photo or co_license, then
 * submitInfo sends that JSON. All methods share the view field, so attachView must run before any
 * other call.
 */
package com.syririo.linahu.aliuser.module.certificate.modify;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.AuthData;
import com.syririo.linahu.aliuser.bean.other.ImageFile;
import com.syririo.linahu.aliuser.bean.response.UploadIdCardImageResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.exception.ExceptionMapper;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.Response;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ModifyCertificatePresenter implements ModifyUserInfoPresenter {

    /**
     * Set only by attachView. Every other method uses it with no null check, so calling one of
     * them first throws NullPointerException.
     */
    ModifyUserInfoUi view;
    @Override
    public void uploadPhotoParts(List<MultipartBody.Part> parts) {
        // Called before the upload starts. Both callbacks below call showLoading when the request
        // ends, whether it succeeds or fails.
        view.hideLoading();
        BaseResourceObserver<UploadIdCardImageResponse> photoObserver=new BaseResourceObserver<UploadIdCardImageResponse>() {
            @Override
            public void onNext(UploadIdCardImageResponse response) {
                view.showLoading();
                view.showOcrResult(response);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so the base observer's error handling still happens
                // before the view is touched.
                super.onError(e);
                view.showLoading();
            }
        };

        // handleResult is composed before applySchedulers, so a failed server status reaches
        // onError instead of onNext.
        RetrofitManager.getApiService()
                .uploadIdCardImage(SpUtil.getToken(), parts)
                .compose(ResponseTransformer.<UploadIdCardImageResponse>handleResult())
                .compose(RxSchedulers.getInstance().<UploadIdCardImageResponse>applySchedulers())
                .subscribe(photoObserver);
        // In RxJava 2, subscribe(Observer) returns void, so the observer itself is the handle
        // given to the view.
        view.addSubscription(photoObserver);



    }

    @Override
    public void loadAuthData() {

        // Unlike the upload methods, nothing is called on the view before this request. Only the
        // error path calls showLoading.
        BaseResourceObserver<AuthData> authDataObserver=new BaseResourceObserver<AuthData>() {
            @Override
            public void onNext(AuthData data) {
                view.showAuthData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showLoading();
            }
        };

        RetrofitManager.getApiService().getAuthData(SpUtil.getToken())
                .compose(ResponseTransformer.<AuthData>handleResult())
                .compose(RxSchedulers.getInstance().<AuthData>applySchedulers())
                .subscribe(authDataObserver);

        view.addSubscription(authDataObserver);
    }

    @Override
    public void attachView(ModifyUserInfoUi view) {
        this.view = view;
    }



    /**
     * CheckResult is suppressed because the Disposable returned by the zip's subscribe is not
     * kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void submitWithImageFiles(List<ImageFile> files, JsonObject json) {
        //there are two kinds of images: idCard and business.
        List<File> idCard=new ArrayList<>();
        List<File> business=new ArrayList<>();
        // Names are matched exactly and case-sensitively. A file with any other name is dropped,
        // and a null name throws NullPointerException.
        for(int i=0;i<files.size();i++){
            if(files.get(i).getName().equals("idcard")){
                idCard.add(files.get(i).getFile());
            }else if(files.get(i).getName().equals("business")){
                business.add(files.get(i).getFile());
            }
        }

        // With no ID card images the business branch is taken, even when business is also empty,
        // so a list with neither kind uploads an empty part list with role 1. Example: two
        // business files and no ID card files give role 1 and two parts.
        if(idCard.size()==0){
            //business
            submitWithParts(1,
                    AppUtils.buildImageParts(business,null),json);
        }else if(business.size()==0){
            //ID card
            submitWithParts(0,
                    AppUtils.buildImageParts(idCard,null),json);
        }else{
            //both kinds: upload together
            List<MultipartBody.Part> idCardParts=AppUtils.buildImageParts(idCard,null);
            List<MultipartBody.Part> businessParts=AppUtils.buildImageParts(business,null);

            // zip emits only after both uploads respond, pairing the first item of each. If either
            // upload fails, the whole zip goes to the error consumer. ResponseTransformer is
            // applied to each upload, so an error status also sends the zip to the error consumer.
            Observable.zip(RetrofitManager.getApiService().uploadImages(SpUtil.getToken(), idCardParts)
                            .compose(ResponseTransformer.<List<String>>handleResult()),
                    RetrofitManager.getApiService().uploadImages(SpUtil.getToken(),businessParts)
                            .compose(ResponseTransformer.<List<String>>handleResult()),
                    new BiFunction<List<String>, List<String>, Map<String,Object>>() {
                        // firstResponse comes from the ID card upload and secondResponse from the
                        // business upload, following the argument order passed to zip.
                        @Override
                        public Map<String,Object> apply(List<String> firstResponse, List<String> secondResponse) throws Exception {
                            Map<String,Object> result=new HashMap<>();
                            result.put("idcard",firstResponse);
                            result.put("business",secondResponse);
                            return result;
                        }
                    })
                    .compose(RxSchedulers.getInstance().applySchedulers())
                    .subscribe(new Consumer<Map<String, Object>>() {
                        @Override
                        public void accept(Map<String, Object> responseMap) throws Exception {
                            // These unchecked casts hold because apply above stores a List<String>
                            // under both keys.
                            List<String> idCardPhoto=(List<String>)responseMap.get("idcard");
                            List<String> businessPhoto=(List<String>)responseMap.get("business");
                            // Missing or empty photo data is passed to the error consumer instead
                            // of being submitted.
                            if(idCardPhoto==null||idCardPhoto.isEmpty()||businessPhoto==null||businessPhoto.isEmpty()){
                                throw new IllegalStateException("empty upload result");
                            }

                            String idCardWithComma= AppUtils.joinWithComma(idCardPhoto);
                            String businessWithComma=AppUtils.joinWithComma(businessPhoto);

                            // Here addProperty replaces any existing idcard_photo or co_license
                            // value, whereas submitWithParts appends to the existing value.
                            json.addProperty("idcard_photo",idCardWithComma);
                            json.addProperty("co_license",businessWithComma);
                            Log.d("info",json.toString());
                            // Passing false skips hideLoading in submitInfo. Its observer still
                            // calls showLoading when the submit ends.
                            submitInfo(false,json);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Every failure of this chain lands here: either upload failing, the
                            // empty-result check above, or an exception while starting the submit.
                            // ExceptionMapper turns it into an ApiException; code 401 restarts the
                            // auth login flow, and any other code shows the message as a toast.
                            view.showLoading();
                            ApiException exception=ExceptionMapper.toApiException(throwable);
                            if(exception.getCode()==401){
                                AuthFlowUtils.restartAuthLogin();
                            }else{
                                ToastUtil.showToast(exception.getMessage());
                            }
                        }
                    });
        }

    }

    /**
     * Uploads one kind of image and merges the returned strings into the JSON. Role 0 writes
     * idcard_photo; any other value writes co_license. An existing value is kept and the new
     * strings are appended after a comma. For example, idcard_photo "a" plus the upload result
     * ["b","c"] gives "a,b,c". The caller's json object is changed in place and then sent by
     * submitInfo.
     */
    @Override
    public void submitWithParts(int role, List<MultipartBody.Part> parts, JsonObject json) {

        BaseResourceObserver<List<String>> observer= new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> strings) {
                if (role == 0) {
                    String previousIdCardPhotos;
                    //add all ID card photos together with comma.
                    if (json.has("idcard_photo")) {
                        previousIdCardPhotos = json.get("idcard_photo").getAsString()+","+AppUtils.joinWithComma(strings);
                    }else{
                        previousIdCardPhotos=AppUtils.joinWithComma(strings);
                    }
                    json.addProperty("idcard_photo",previousIdCardPhotos );
                } else {
                    String previousBusinessPhotos;
                    //similar to above.
                    if (json.has("co_license")) {
                        previousBusinessPhotos = json.get("co_license").getAsString()+","+AppUtils.joinWithComma(strings);
                    }else{
                        previousBusinessPhotos =AppUtils.joinWithComma(strings);
                    }
                    json.addProperty("co_license",previousBusinessPhotos);
                }
                //submit the info with the uploaded photos
                submitInfo(false,json);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showLoading();
            }
        };

        RetrofitManager.getApiService().uploadImages(SpUtil.getToken(), parts)
                .compose(ResponseTransformer.<List<String>>handleResult())
                .compose(RxSchedulers.getInstance().<List<String>>applySchedulers())
                .subscribe(observer);
        view.addSubscription(observer);
    }

    @Override
    public void submitInfo(boolean submitImages, JsonObject json) {
        // Every call inside this class passes false, so hideLoading here runs only for outside
        // callers that pass true.
        if(submitImages){
            view.hideLoading();
        }
        BaseResourceObserver<String> submitObserver=new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                //切记！！！loading失败时候需要释放loading。
                view.showLoading();
                view.showSubmitSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showLoading();
            }
        };
        // The JSON goes to updateCertificateInfo as it is. On the upload paths above, idcard_photo
        // or co_license has already been filled in.
        RetrofitManager.getApiService().updateCertificateInfo(SpUtil.getToken(), json)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers())
                .subscribe(submitObserver);

        view.addSubscription(submitObserver);
    }
}
