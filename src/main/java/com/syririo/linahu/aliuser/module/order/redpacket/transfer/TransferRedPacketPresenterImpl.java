/*
 * Loads data for the forwarding screen from the API and pushes the results into the attached view.
 * Both requests send the stored token and pass through the same response transformer and scheduler
 * composition. Each request hands its observer to the view, so the view can cancel it. attachView
 * must run before either fetch, because every callback uses the view field. Errors are cast to
 * ApiException and sorted by code: 401 restarts the login flow in both fetches, while other codes
 * become a toast or an error state on the screen.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.transfer;

import android.util.Log;

import com.syririo.linahu.aliuser.bean.ToAccountRecord;
import com.syririo.linahu.aliuser.bean.UserInfoWithTranfer;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class TransferRedPacketPresenterImpl implements TransferRedPacketPresenter {
    private TransferRedPacketUi view;

    @Override
    public void fetchAccountInfo(String account) {
        view.showProgress();
        Observable<UserInfoWithTranfer> observable = RetrofitManager.getApiService().getTransferUserInfo(SpUtil.getToken(), account).compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<UserInfoWithTranfer> observer = new BaseResourceObserver<UserInfoWithTranfer>() {
            @Override
            public void onNext(UserInfoWithTranfer userInfoWithTranfer) {
                view.showAccountInfo(userInfoWithTranfer);
                view.hideProgress();

            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // This relies on the transformer delivering every failure as an ApiException,
                // because the cast assumes it.
                ApiException exception = (ApiException) e;
                if (exception.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                } else if (exception.getCode() == 500) {
                    // A 500 reply hides the previous lookup result, and hiding it also disables
                    // the next button.
                    view.hideAccountInfo();
                    ToastUtil.showToast(exception.getMessage());
                } else {
                    ToastUtil.showToast(exception.getMessage());

                }
            }
        };
        observable.subscribeWith(observer);
        // Registering with the view lets its composite disposable cancel this request along with
        // the others.
        view.addDisposable(observer);
    }


    @Override
    public void attachView(TransferRedPacketUi view) {
        this.view = view;
    }

    @Override
    public void fetchRecords(boolean isInit, int page, int pagesize) {
        // Only the first load shows the full-screen loading state; refresh and load-more rely on
        // the refresh layout's own indicators.
        if (isInit) {
            view.showLoading();
        }
        HashMap<String, String> params = new HashMap<>();
        // Page and size go into the query map as strings; for example, page 2 and size 20 become
        // "2" and "20".
        params.put("page", "" + page);
        params.put("pagesize", "" + pagesize);
        Observable<ListResponse<ToAccountRecord>> observable = RetrofitManager.getApiService().getRecords(SpUtil.getToken(), params).compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<ToAccountRecord>> observer = new BaseResourceObserver<ListResponse<ToAccountRecord>>() {
            @Override
            public void onNext(ListResponse<ToAccountRecord> toAccountRecordListResponse) {
                // The total is stored before the list is shown, so the view's load-more check
                // compares against the newest count.
                view.setTotalPage(toAccountRecordListResponse.getTotalPage());
                List<ToAccountRecord> list = toAccountRecordListResponse.getList();
                view.showRecords(list);
            }

            @Override
            public void onError(Throwable e) {
                // This stops both the refresh spinner and the load-more spinner, whichever gesture
                // started the request.
                view.finishRefresh();
                ApiException exception = (ApiException) e;
                if (exception.getCode() == 1002) {
                    //没有网络的情况
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                // A 401 has already shown the error state above before the login flow restarts.
                if (exception.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", exception.getMessage());
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable(observer);
    }
}
