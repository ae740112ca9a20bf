/*
 * Saves a store for an attached EditStoreUi, creating it or updating it depending on whether the
 * JSON has an "Id" key. attachView must run first, since every path calls methods on view.
 * saveStoreWithImages uploads new photos first, merges the returned paths into obj's "photos"
 * array, and then hands obj to saveStore, which routes to updateStore or the add request. Every
 * request passes its observer to view.addSubscription, and obj is modified in place.
 */
package com.syririo.linahu.aliuser.module.store.my.add;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Presenter for the edit-store screen: uploads new photos first, then adds or updates the store
 * with the resulting JSON.
 */
public class EditStorePresenterImpl implements EditStorePresenter {

    /**
     * Null until attachView runs, and every method here dereferences it.
     */
    EditStoreUi view;


    @Override
    public void saveStoreWithImages(List<MultipartBody.Part> files, JsonObject obj) {
        // The token from SpUtil goes with every request; results go through handleResult and the
        // shared schedulers before reaching the observer.
        Observable observable = RetrofitManager.getApiService()
                .uploadImages(SpUtil.getToken(), files)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> strings) {
                Gson gson = new Gson();
                // Round-trips the uploaded photo paths through Gson so they can be merged into the
                // request object as a JsonArray.
                JsonArray jsonArray = gson.fromJson(gson.toJson(strings), JsonArray.class);

                // 已有图片时追加到原有的 photos 中
                if (obj.has("photos")) {
                    // Existing photos are kept and the newly uploaded ones are appended after
                    // them, so order is old first, then new.
                    JsonArray array = obj.get("photos").getAsJsonArray();
                    // Example: an existing "photos" of ["a.jpg"] and an upload result of
                    // ["b.jpg","c.jpg"] give ["a.jpg","b.jpg","c.jpg"].
                    array.addAll(jsonArray);
                    // getAsJsonArray returns the array already stored under "photos", so addAll
                    // has changed it in place and this add stores the same instance again.
                    obj.add("photos", array);
                } else {
                    // Without an existing key, the uploaded paths alone become "photos".
                    obj.add("photos", jsonArray);
                }


                // Passing false means the loading state is not toggled again here, since the
                // upload already started it.
                saveStore(false, obj);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // When the upload fails no save request is made, and obj keeps the "photos" it had
                // before.
                view.showLoading();
            }
        };
        observable.subscribeWith(observer);
        // The observer is registered with the view so it can be disposed together with the screen.
        view.addSubscription((Disposable) observer);
    }

    /**
     * Only reached from saveStore when the object carries an "Id"; sends the whole object as the
     * update body.
     */
    public void updateStore(boolean isShow, JsonObject obj) {
        // saveStore passes its own isShow on, so a true value reaches this line after saveStore
        // has already called hideLoading once.
        if (isShow) view.hideLoading();
        Observable observable = RetrofitManager.getApiService()
                .updateStore(SpUtil.getToken(), obj)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.showLoading();
                ToastUtil.showToast("编辑成功");

                // The add path below uses the same toast-then-onSaveSuccess pair with a different
                // message.
                view.onSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showLoading();
            }
        };
        observable.subscribeWith(observer);
        view.addSubscription((Disposable) observer);
    }

    @Override
    public void attachView(EditStoreUi edit) {
        view = edit;
    }

    @Override
    public void saveStore(boolean isShow, JsonObject obj) {
        if (isShow) view.hideLoading();

        // 带 Id 时为编辑已有店铺
        if (obj.has("Id")) {
            // Returning here keeps an object that has an "Id" from also being sent to addStore.
            updateStore(isShow, obj);
            return;
        }

        // Reached only when obj has no "Id" key.
        Observable observable = RetrofitManager.getApiService()
                .addStore(SpUtil.getToken(), obj)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.showLoading();
                ToastUtil.showToast("添加成功");

                view.onSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showLoading();
            }
        };
        observable.subscribeWith(observer);
        view.addSubscription((Disposable) observer);
    }
}
