/*
 * Loads one page of SendProjectWithHome items for the attached view. It calls the Retrofit API
 * service with the stored token, page and page size. ResponseTransformer unwraps the result, and
 * the shared schedulers are applied. On success the view gets the total page count and then the
 * list. On failure the view's spinners stop and it shows either the no-network or the error state;
 * a 401 also restarts login. attachView must come before getList, and each request's observer is
 * handed to the view for disposal.
 */
package com.syririo.linahu.aliuser.module.project.fragment.send.home;

import android.util.Log;

import com.syririo.linahu.aliuser.bean.SendProjectWithHome;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import java.util.List;

public class SendProjectWithHomePresenterImpl implements SendProjectWithHomePresenter {
    SendProjectWithHomeContract view;

    @Override
    public void attachView(SendProjectWithHomeContract contract) {
        this.view = contract;
    }

    @Override
    public void getList(boolean showDialog, int page, int pageSize) {
        // The view passes true only for the first load and for retry. Refresh and load-more pass
        // false, because the refresh layout already shows its own spinner.
        if (showDialog)
            view.showLoading();

        io.reactivex.Observable observable = RetrofitManager.getApiService()
                .getSendProjectWithHomeList(SpUtil.getToken(), page, pageSize)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<SendProjectWithHome>> observer = new BaseResourceObserver<ListResponse<SendProjectWithHome>>() {
                    @Override
                    public void onNext(ListResponse<SendProjectWithHome> sendProjectListResponse) {
                        // The total is stored before showList runs, so the view's next load-more
                        // check compares against this response.
                        view.setTotalPage(sendProjectListResponse.getTotalPage());
                        List<SendProjectWithHome> sendProjects = sendProjectListResponse.getList();
                        view.showList(sendProjects);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only finishLoading stops the spinners, since showList is never
                        // reached.
                        view.finishLoading();
                        ApiException exception = (ApiException) e;
                        // A code of 1002 gets the no-network page; any other code gets the generic
                        // error page.
                        if (exception.getCode() == 1002) {
                            view.showNoNetwork();
                        } else {
                            view.showError();
                        }

                        // A 401 shows the error page and also restarts login.
                        if (exception.getCode() == 401) {
                            AuthFlowUtils.restartAuthLogin();
                        }

                        Log.e("getData", exception.getErrorMessage());
                    }
                };
        observable.subscribeWith(observer);

        // the observer itself is the disposable of this request
        view.addDisposable((io.reactivex.disposables.Disposable) observer);
    }
}
