/*
 * Fetches pages of sent projects and deletes projects through the API service, passing the results
 * to the attached view. Each request sends the stored token and is unwrapped by
 * ResponseTransformer. RxSchedulers then switches it to its schedulers, and its Disposable is
 * collected by the view. attachView must run before either call, because both use the view field
 * without a null check.
 */
package com.syririo.linahu.aliuser.module.project.fragment.send;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.SendProject;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SendProjectPresenterImpl implements SendProjectPresenter {
    SendProjectMvpView view;

    @Override
    public void attachView(SendProjectMvpView view) {
        this.view = view;
    }

    @Override
    public void loadList(boolean showDialog, int page, int pageSize) {
        // Only an explicit first load or a retry shows the status view's loading state; refresh,
        // load-more and reloads pass false.
        if (showDialog) view.showLoading();

        Disposable disposable = RetrofitManager.getApiService()
                .getSendProjectList(SpUtil.getToken(), page, pageSize)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<ListResponse<SendProject>>() {
                    @Override
                    public void onNext(ListResponse<SendProject> response) {
                        // The page count is stored before the list is shown, and the view compares
                        // it with its current page before asking for more.
                        view.setTotalPage(response.getTotalPage());

                        List<SendProject> list = response.getList();
                        view.showList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops both refresh indicators and steps a failed load-more page back.
                        view.finishRefresh();

                        ApiException x = (ApiException) e;
                        // The error code picks the status view: 1002 shows the no-network state
                        // and every other code the error state. Code 401 also restarts the login
                        // flow.
                        if (x.getCode() == 1002)
                            view.showNoNetwork();
                        else
                            view.showError();

                        if (x.getCode() == 401) {
                            AuthFlowUtils.restartAuthLogin();
                        }
                        Log.e("getData", x.getErrorMessage());
                    }
                });

        view.addDisposable(disposable);
    }

    @Override
    public void deleteProject(int id) {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        // The request body is {"Id": [id]}, an array holding the single id.
        jsonArray.add(id);
        jsonObject.add("Id", jsonArray);
        view.showLoadingDialog();
        Disposable disposable = RetrofitManager.getApiService().deleteSendProject(
                SpUtil.getToken(),
                jsonObject
        )
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        view.hideLoadingDialog();
                        ToastUtil.showToast("删除成功");
                        // After a successful delete, the view reloads the list from page one.
                        view.onDeleteSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first, and the dialog is then closed
                        // so it does not stay up after a failure.
                        super.onError(e);
                        view.hideLoadingDialog();
                    }
                });

        view.addDisposable(disposable);
    }
}
