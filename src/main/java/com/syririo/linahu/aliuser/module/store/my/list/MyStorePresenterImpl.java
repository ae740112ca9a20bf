/*
 * Fetches store pages and deletes stores through the Retrofit API service, sending the saved token
 * with each call. Results are pushed back into the attached MyStoreListView. Each request applies
 * the shared result transformer and scheduler set. The observer is then handed to the view's
 * disposable container. attachView must run before either method, since both dereference view at
 * once.
 */
package com.syririo.linahu.aliuser.module.store.my.list;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.Store;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyStorePresenterImpl implements MyStorePresenter {

    @Override
    public void attachView(MyStoreListView view) {
        this.view = view;
    }

    /**
     * Set only by attachView; stays null until then.
     */
    MyStoreListView view;

    @Override
    public void loadStores(boolean bool, int page, int pageSize) {
        if (bool) view.showLoading();
        // Raw Observable, so onNext receives whatever handleResult unwraps, assumed here to be a
        // ListResponse of Store.
        Observable observable = RetrofitManager.getApiService()
                .getStores(SpUtil.getToken(), page, pageSize)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<ListResponse<Store>>() {

            @Override
            public void onNext(ListResponse<Store> listResponse) {
                // The total page count is stored before the list is shown, so the view's load-more
                // check sees the new total.
                view.setTotalPage(listResponse.getTotalPage());
                List<Store> list = listResponse.getList();
                view.showStores(list);
            }

            @Override
            public void onError(Throwable e) {
                view.finishRefresh();
                // Assumes every error reaching here is an ApiException, as produced by the result
                // transformer.
                ApiException apiException = (ApiException) e;

                // Code 1002 leads to showEmpty and any other code to showError; a 401 additionally
                // restarts the login flow below.
                if (apiException.getCode() == 1002) {
                    view.showEmpty();
                } else {
                    view.showError();
                }

                // 登录失效
                if (apiException.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }

                Log.e("getData", apiException.getMsg());
            }
        };
        observable.subscribeWith(observer);
        // Registering the observer lets the view dispose the request with its other subscriptions.
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void removeStore(int id) {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(id);

        // For id 7 the body is {"Id":[7]}, a one-element array under the key Id.
        jsonObject.add("Id", jsonArray);

        view.showProgress();
        Observable observable = RetrofitManager.getApiService()
                .deleteStore(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.showToast("删除成功");
                // reload starts again from page 1, so the deleted store drops out of the list.
                view.reload();
            }

            @Override
            public void onError(Throwable e) {
                // The superclass handles the error first, and the loading dialog is then closed on
                // both success and failure.
                super.onError(e);
                view.hideProgress();
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }
}
