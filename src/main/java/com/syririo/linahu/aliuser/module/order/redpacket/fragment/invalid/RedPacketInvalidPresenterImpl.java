/*
 * Sends the invalid page's API requests and reports the results to the attached view. Both
 * requests read the token from SpUtil and pass through ResponseTransformer and the shared
 * schedulers. Each registers its observer with the view's disposable container. attachView must
 * run before either request, since both dereference the view field.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.fragment.invalid;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.RedPacket;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;

import java.util.List;

public class RedPacketInvalidPresenterImpl implements RedPacketInvalidPresenter {

    /**
     * Set only by attachView.
     */
    private RedPacketInvalidViewContract view;


    @Override
    public void deleteRedPackets(JsonArray ids) {
        // The progress dialog is hidden on both success and failure. On success the view then
        // reloads from page 1.
        view.showProgressDialog();
        //请求数据
        Observable observable = RetrofitManager.getApiService().deleteRedPackets(SpUtil.getToken(), ids)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String t) {
              view.hideProgressDialog();
              view.reloadData();
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's own error handling runs first, then the dialog closes.
                super.onError(e);
                view.hideProgressDialog();
            }
        };

        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(RedPacketInvalidViewContract view) {
        this.view = view;
    }



    @Override
    public void loadData(boolean isShowDialog,int page, int pageSize) {
        if (isShowDialog) {
            view.showLoading();
        }

        // The request body holds page and pageSize as numbers and state as the string "2". This
        // presenter always sends that state.
        JsonObject params = new JsonObject();
        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);
        params.addProperty("state","2");

        Observable observable = RetrofitManager.getApiService().getRedPacketList(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<ListResponse<RedPacket>>() {

            @Override
            public void onNext(ListResponse<RedPacket> t) {
                // The total is stored before the rows are shown, so the view's next load-more
                // check compares against it.
                view.setTotalPage(t.getTotalPage());
                List<RedPacket> list = t.getList();
               view.showRedPackets(list);

            }

            @Override
            public void onError(Throwable e) {
                // Stops both spinners first. Code 1002 shows the no-network view and any other
                // code shows the error view. Code 401 also restarts login after the error view is
                // shown.
                view.finishRefresh();
                ApiException exception = (ApiException) e;
               if(exception.getCode() == 1002){
                   view.showNetworkError();
               }else {
                   view.showError();
               }
                if (exception.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", exception.getErrorMessage());
            }
        };

        observable.subscribe(observer);
        view.addDisposable(observer);
    }




}
