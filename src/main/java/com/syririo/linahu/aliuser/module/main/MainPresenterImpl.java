package com.syririo.linahu.aliuser.module.main;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.User;
import com.syririo.linahu.aliuser.bean.Version;
import com.syririo.linahu.aliuser.bean.response.AllMessageCountResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;

public class MainPresenterImpl implements MainPresenter {
    MainViewContract view;

    @Override
    public void updateAddress(JsonObject jsonObject) {

        Observable<String> observable = RetrofitManager.getApiService().updateAddress(SpUtil.getToken()==null?"":SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers());
        BaseResourceObserver<String> disposable = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String s) {
                ToastUtil.showToast(s);
                if(!isDisposed()){
                    dispose();
                }

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if(!isDisposed()){
                    dispose();
                }
            }
        };

        observable.subscribeWith(disposable);
    }

    @Override
    public void loadMessageCount() {
        Observable<AllMessageCountResponse> observable = RetrofitManager.getApiService().getAllMessageCount(SpUtil.getToken())
                .compose(ResponseTransformer.<AllMessageCountResponse>handleResult())
                .compose(RxSchedulers.getInstance().<AllMessageCountResponse>applySchedulers());
        BaseResourceObserver<AllMessageCountResponse> disposable = new BaseResourceObserver<AllMessageCountResponse>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(AllMessageCountResponse response) {
                view.showMessageCount(response.getCount());
            }
        };

        observable.subscribeWith(disposable);
        view.addSubscription(disposable);
    }

    @Override
    public void loadUserInfo() {
        Observable<User> observable = RetrofitManager.getApiService().getUserInfo(SpUtil.getToken())
                .compose(ResponseTransformer.<User>handleResult())
                .compose(RxSchedulers.getInstance().<User>applySchedulers());
        BaseResourceObserver<User> disposable = new BaseResourceObserver<User>() {

            @Override
            public void onNext(User response) {
                SpUtil.setUser(response);
                view.showUser(response);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("getUserInfo",((ApiException)e).getErrorMessage());
            }
        };


        observable.subscribeWith(disposable);
        view.addSubscription(disposable);
    }

    @Override
    public void attachView(MainViewContract view) {
        this.view = view;
    }
    @Override
    public void checkVersion(String versionCode,String key) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("version", versionCode);

        jsonObject.addProperty("key", key);
        Observable<Version> observable = RetrofitManager.getApiService().checkVersion(jsonObject)
                .compose(ResponseTransformer.<Version>handleResult())
                .compose(RxSchedulers.getInstance().<Version>applySchedulers());
        BaseResourceObserver<Version> disposable = new BaseResourceObserver<Version>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Version version) {
                view.showVersion(version);
            }
        };

        observable.subscribeWith(disposable);
        view.addSubscription(disposable);
    }
}
