/*
 * Presenter for identity certification. It uploads ID-card and business-licence images, loads auth
 * and ID-card details, and submits the auth data, passing each result to the attached
 * CertificateContract view. Every request adds the token from SpUtil and goes through
 * RxSchedulers.applySchedulers. Except for the two-upload path of submitWithBusinessImages, each
 * request also passes through ResponseTransformer.handleResult into a BaseResourceObserver that
 * the view keeps as a disposable. Image submission is a chain: files are uploaded, the returned
 * URLs are written into the JsonObject, and only then is submitAuth called, whose callbacks hide
 * the loading indicator.
 */
package com.syririo.linahu.aliuser.module.certificate.certificate;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.AuthInfo;
import com.syririo.linahu.aliuser.bean.IDCardInfo;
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

public class CertificatePresenterImpl implements CertificatePresenter {

    /**
     * Set by attachView. Every method dereferences it, so attachView must be called before any
     * request is made.
     */
    CertificateContract view;

    /**
     * 上传身份证照片
     */
    @Override
    public void uploadImages(List<MultipartBody.Part> parts) {
        // The loading indicator is hidden in both onNext and onError, so it never stays on after
        // the request ends.
        view.showLoading();
        // handleResult changes the stream from the wrapped response to UploadIdCardImageResponse
        // itself, which is why onNext receives the payload directly.
        BaseResourceObserver<UploadIdCardImageResponse> observer =
                RetrofitManager.getApiService().uploadIdCardImage(SpUtil.getToken(), parts)
                        .compose(ResponseTransformer.<UploadIdCardImageResponse>handleResult())
                        .compose(RxSchedulers.<UploadIdCardImageResponse>getInstance().applySchedulers())
                        .subscribeWith(new BaseResourceObserver<UploadIdCardImageResponse>() {
                            @Override
                            public void onNext(UploadIdCardImageResponse idCardInfo) {
                                view.hideLoading();
                                // fillUploadedIdCard receives the whole response. This method
                                // writes nothing into any auth JSON.
                                view.fillUploadedIdCard(idCardInfo);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs first, so BaseResourceObserver's own error
                                // handling happens before the view reacts.
                                super.onError(e);
                                view.hideLoading();
                            }
                        });
        // Registering the subscription with the view lets it be disposed along with the view.
        view.addDisposable(observer);
    }

    /**
     * 获取审核信息
     */
    @Override
    public void loadAuthInfo() {
        // This method does not show a loading indicator, but onError still hides one. That covers
        // an indicator the caller may have shown.
        BaseResourceObserver<AuthInfo> observer =
                RetrofitManager.getApiService().getAuthInfo(SpUtil.getToken())
                        .compose(ResponseTransformer.<AuthInfo>handleResult())
                        .compose(RxSchedulers.<AuthInfo>getInstance().applySchedulers())
                        .subscribeWith(new BaseResourceObserver<AuthInfo>() {
                            @Override
                            public void onNext(AuthInfo authInfo) {
                                view.showAuthInfo(authInfo);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.hideLoading();
                            }
                        });
        view.addDisposable(observer);
    }

    /**
     * 获取身份证信息
     */
    @Override
    public void prepareNewAuth() {
        // Fetches the saved ID-card details to prefill a new submission. Errors are reported by
        // BaseResourceObserver.onError before the loading indicator is hidden.
        BaseResourceObserver<IDCardInfo> observer = RetrofitManager.getApiService().getIdCardInfo(SpUtil.getToken())
                .compose(ResponseTransformer.<IDCardInfo>handleResult())
                .compose(RxSchedulers.<IDCardInfo>getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<IDCardInfo>() {
                    @Override
                    public void onNext(IDCardInfo idCardInfo) {
                        // On success this only fills the view; no indicator is shown or hidden
                        // here.
                        view.fillIdCardInfo(idCardInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                });

        view.addDisposable(observer);
    }

    @Override
    public void attachView(CertificateContract view) {
        // Replaces any earlier view. Requests already running read this field when their callbacks
        // fire, so they report to whichever view is set at that moment.
        this.view = view;
    }

    /**
     * Splits the images by name into "idcard" and "business" lists. Other names are ignored. If
     * only one kind is present, it is uploaded through submitWithIdCardImages. If both are
     * present, both are uploaded in parallel and then one auth request is sent. The subscription
     * is not added to the view's disposables.
     */
    @Override
    @SuppressLint("CheckResult")
    public void submitWithBusinessImages(List<ImageFile> imageFiles, JsonObject jsonObject) {
        // Each list keeps the order in which its files appear in imageFiles.
        List<File> idcardFiles = new ArrayList<>();
        List<File> businessFiles = new ArrayList<>();
        // getName() must not be null, because equals is called on it. Names must match exactly,
        // including case. For example, names idcard, business, idcard give two ID-card files and
        // one licence file, which takes the parallel branch below.
        for (int i = 0; i < imageFiles.size(); i++) {
            if (imageFiles.get(i).getName().equals("idcard")) {
                idcardFiles.add(imageFiles.get(i).getFile());
            } else if (imageFiles.get(i).getName().equals("business")) {
                // A name that matches neither kind is skipped without any notice.
                businessFiles.add(imageFiles.get(i).getFile());
            }
        }
        // With no ID-card files, only business-licence files are uploaded, and type 1 makes
        // submitWithIdCardImages write them to co_license. An empty list of both kinds also takes
        // this branch.
        if (idcardFiles.size() == 0) {
            submitWithIdCardImages(1, AppUtils.buildImageParts(businessFiles, null), jsonObject);
        } else if (businessFiles.size() == 0) {
            // With only ID-card files, type 0 sends their URLs to idcard_photo.
            submitWithIdCardImages(0, AppUtils.buildImageParts(idcardFiles, null), jsonObject);
        } else {
            // Two separate part lists, one per upload, both built with the same null second
            // argument as the single-kind branches.
            List<MultipartBody.Part> idcard_parts = AppUtils.buildImageParts(idcardFiles, null);
            List<MultipartBody.Part> business_parts = AppUtils.buildImageParts(businessFiles, null);
            // These raw responses skip ResponseTransformer.handleResult. A response the server
            // marks as failed still reaches the success consumer, and only its getData() is read.
            Observable<Response<List<String>>> imagesObservable1 = RetrofitManager.getApiService().uploadImages(SpUtil.getToken(), idcard_parts);
            // Building these Observables sends nothing yet; the uploads start only when the zipped
            // chain is subscribed below.
            Observable<Response<List<String>>> imagesObservable2 = RetrofitManager.getApiService().uploadImages(SpUtil.getToken(), business_parts);
            // zip emits once, after both uploads have each returned a response. If either upload
            // fails, the whole result goes to the error consumer and nothing is submitted.
            Observable.zip(imagesObservable1, imagesObservable2, new BiFunction<Response<List<String>>, Response<List<String>>, Map<String, Object>>() {
                // apply only carries both responses to the consumer in a map. The first argument
                // is always the ID-card upload and the second the licence upload, matching the
                // order of the zip arguments.
                @Override
                public Map<String, Object> apply(Response<List<String>> stringResponse, Response<List<String>> listResponse) throws Exception {
                    Map<String, Object> map = new HashMap<>();
                    map.put("idcard", stringResponse);
                    map.put("business", listResponse);
                    return map;
                }
            }).compose(RxSchedulers.<Map<String, Object>>getInstance().applySchedulers())
                    .subscribe(new Consumer<Map<String, Object>>() {
                        @Override
                        public void accept(Map<String, Object> stringObjectMap) throws Exception {
                            // The unchecked casts hold because apply stores exactly these two
                            // Response types under these keys. Renaming a key in only one place
                            // would make this read null.
                            Response<List<String>> idcard_response = (Response<List<String>>) stringObjectMap.get("idcard");
                            Response<List<String>> business_response = (Response<List<String>>) stringObjectMap.get("business");
                            // Any earlier idcard_photo and co_license values are overwritten here,
                            // not appended. submitWithIdCardImages appends instead.
                            jsonObject.addProperty("idcard_photo", AppUtils.joinWithComma(idcard_response.getData()));
                            jsonObject.addProperty("co_license", AppUtils.joinWithComma(business_response.getData()));
                            // Logs the full auth JSON, including the image URLs, under the tag
                            // "info".
                            Log.d("info", jsonObject.toString());
                            // false means no new loading indicator is shown. The caller is
                            // expected to have shown one already, and submitAuth's callbacks hide
                            // it.
                            submitAuth(false, jsonObject);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // This chain subscribes with plain Consumers rather than a
                            // BaseResourceObserver, so the error is handled here. The indicator is
                            // hidden and the throwable is mapped by ExceptionMapper. A 401 code
                            // restarts login, and any other code shows its message as a toast.
                            view.hideLoading();
                            ApiException exception = ExceptionMapper.toApiException(throwable);
                            //token失效，或者在别处登录，token过期
                            if (exception.getCode() == 401) {
                                AuthFlowUtils.restartAuthLogin();
                            } else {
                                ToastUtil.showToast(exception.getMessage());
                            }
                        }
                    });
        }
    }

    // type 为 0 时写入身份证照片，否则写入营业执照
    @Override
    public void submitWithIdCardImages(final int type, List<MultipartBody.Part> parts, final JsonObject authData) {
        // Uploads one group of images, stores the returned URLs in authData, and then submits the
        // auth data. The JsonObject passed in is changed in place.
        BaseResourceObserver<List<String>> observer =
                RetrofitManager.getApiService().uploadImages(SpUtil.getToken(), parts)
                        .compose(ResponseTransformer.<List<String>>handleResult())
                        .compose(RxSchedulers.<List<String>>getInstance().applySchedulers())
                        .subscribeWith(new BaseResourceObserver<List<String>>() {
                            @Override
                            public void onNext(List<String> authInfo) {
                                // url starts empty but is always replaced by one of the branches
                                // below.
                                String url = "";
                                // If the field already has a value, the new URLs are appended
                                // after a comma. For example, "a" with new ["b","c"] gives
                                // "a,b,c", assuming joinWithComma joins its items with commas.
                                if (type == 0) {
                                    // An existing idcard_photo value must be a JSON string
                                    // primitive, since getAsString is called on it.
                                    if (authData.has("idcard_photo")) {
                                        url = authData.get("idcard_photo").getAsString() + "," + AppUtils.joinWithComma(authInfo);
                                    } else {
                                        url = AppUtils.joinWithComma(authInfo);
                                    }
                                    // addProperty replaces the old idcard_photo value with the
                                    // combined string, so the property never appears twice.
                                    authData.addProperty("idcard_photo", url);
                                } else {
                                    // Any type other than 0 comes here, so 1 and every other value
                                    // write co_license.
                                    if (authData.has("co_license")) {
                                        url = authData.get("co_license").getAsString() + "," + AppUtils.joinWithComma(authInfo);
                                    } else {
                                        url = AppUtils.joinWithComma(authInfo);
                                    }
                                    // Same append rule as idcard_photo, applied to co_license.
                                    authData.addProperty("co_license", url);
                                }
                                // Each call submits once, so calling this twice for two groups
                                // would send two auth requests. submitWithBusinessImages zips both
                                // uploads into one submit instead.
                                submitAuth(false, authData);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Also hides the indicator the caller showed, since no submitAuth
                                // follows a failed upload.
                                view.hideLoading();
                            }
                        });
        view.addDisposable(observer);
    }


    @Override
    public void submitAuth(boolean hasLoading, JsonObject jsonObject) {
        // Callers that already show a loading indicator pass false, so it is not shown twice.
        if (hasLoading) {
            view.showLoading();
        }
        // handleResult turns the reply into a String that the success path ignores. Only reaching
        // onNext matters, and onNext shows the success view.
        BaseResourceObserver<String> observer = RetrofitManager.getApiService().submitAuth(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.<String>getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        view.hideLoading();
                        view.showSubmitSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                });
        view.addDisposable(observer);
    }
}
