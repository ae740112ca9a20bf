/*
 * Submits a new sale-car listing as two chained requests. submitSaleCar uploads the photo parts.
 * When the server returns the stored photo list, that list is put into the form JSON under
 * "photos" and passed to createSaleCar, which posts the listing. Both requests send the saved
 * token, pass through ResponseTransformer.handleResult and the shared schedulers, and hand their
 * observer to the view for disposal. attachView must run first, because every callback uses the
 * view field.
 */
package com.syririo.linahu.aliuser.module.salecar.add;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MultipartBody;

public class AddSaleCarPresenterImpl implements AddSaleCarPresenter {

    AddSaleCarMvpView view;

    @Override
    public void attachView(AddSaleCarMvpView view) {
        this.view = view;
    }

    @Override
    public void submitSaleCar(List<MultipartBody.Part> photos, JsonObject params) {
        // Upload the photos first, then create the listing with the returned photo list
       Observable observable1 = RetrofitManager.getApiService().uploadImages(SpUtil.getToken(), photos)
                .compose(ResponseTransformer.handleResult())
               .compose(RxSchedulers.getInstance().applySchedulers());


        BaseResourceObserver observer1 = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> list) {
                Gson gson = new Gson();
                // Round-trips through Gson to turn the List<String> into a JsonArray, since a
                // JsonObject only accepts JsonElement children.
                JsonArray photos = gson.fromJson(gson.toJson(list), JsonArray.class);
                // Adds the array to the caller's params object itself, so the "photos" key is
                // present when createSaleCar sends it.
                params.add("photos", photos);
                createSaleCar(params);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed upload ends the flow here: the listing request is never made, so the
                // loading state has to be cleared on this path.
                view.hideLoading();
            }
        };
        observable1.subscribe(observer1);
        // The cast requires BaseResourceObserver to be a Disposable. Registering it lets the view
        // cancel the upload along with its other subscriptions.
        view.addDisposable((Disposable) observer1);
    }


    public void createSaleCar(JsonObject params) {
        Observable observable = RetrofitManager.getApiService().addSaleCar(SpUtil.getToken(),params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String result) {
                // This is the only success path that clears loading. The upload step leaves it
                // showing until this request finishes.
                view.hideLoading();
                ToastUtil.showToast("添加成功");
                view.onSubmitSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };

        observable.subscribe(observer);
        view.addDisposable((Disposable) observer);
    }


}
