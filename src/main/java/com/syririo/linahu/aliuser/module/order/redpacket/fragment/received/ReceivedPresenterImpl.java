/*
 * Fetches one page of red packets with state "1" from the API service and pushes the result into
 * the attached ReceivedView. requestData builds a JSON body of page, pageSize and state and sends
 * it with the stored token. It hands the observer to the view so the view's CompositeDisposable
 * can cancel it. Success stores the total page count before showing the list, so the view's
 * load-more check sees the new count. Failure ends the refresh animations and picks the no-network
 * or error screen. attachView must run before requestData, since both callbacks dereference view.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.fragment.received;

import android.util.Log;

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

import java.util.List;

public class ReceivedPresenterImpl implements ReceivedPresenter {

    /**
     * Set by attachView; every method and callback here dereferences it without a null check.
     */
    private ReceivedView view;

    @Override
    public void attachView(ReceivedView view) {
        this.view=view;
    }

    @Override
    public void requestData(boolean loadingByMultipleStatusView,int page,int pageSize) {

        // In RedPacketReceivedView only the first load and retry pass true; pull-to-refresh and
        // load-more keep their own indicators.
        if (loadingByMultipleStatusView){
            view.showLoading();
        }

        JsonObject params = new JsonObject();

        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);
        params.addProperty("state","1");
        BaseResourceObserver<ListResponse<RedPacket>> observer = new BaseResourceObserver<ListResponse<RedPacket>>(){

                    @Override
                    public void onNext(ListResponse<RedPacket> response) {

                        // Total page is stored before showList so the next load-more compares page
                        // against the fresh count.
                        view.setTotalPage(response.getTotalPage());
                        List<RedPacket> data = response.getList();
                        view.showList(data);

                    }

                    @Override
                    public void onError(Throwable e) {

                        view.finishRefreshing();
                        ApiException exception = (ApiException) e;
                        // Code 1002 selects the no-network screen; every other code, including
                        // 401, shows the error screen.
                        if (exception.getCode() == 1002) {
                            view.showNoNetwork();
                        } else {
                            view.showError();
                        }
                        // A 401 also restarts the login flow, after the error screen has been
                        // shown.
                        if(exception.getCode()==401){
                            AuthFlowUtils.restartAuthLogin();
                        }
                        Log.e("getData", exception.getErrorMessage());
                    }
                };
        RetrofitManager
                .getApiService()
                .getRedPacketList(SpUtil.getToken(),params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // The observer passed to subscribeWith is registered with the view so its
        // CompositeDisposable can cancel the request.
        view.addDisposable((io.reactivex.disposables.Disposable) observer);
    }
}
