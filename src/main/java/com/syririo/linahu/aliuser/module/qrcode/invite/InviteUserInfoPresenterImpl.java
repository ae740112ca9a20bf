/*
 * Sends one of four bind requests for the user shown on the invite screen and reports the result
 * through the attached InviteUserInfoUi. Every method follows the same path: open the loading
 * dialog, build a JSON body with one id field, call the matching API with the stored token, run
 * the response through handleResult and the shared schedulers, then hand the observer to the view
 * for disposal. attachView must run before any bind call, because each method uses view at once.
 * On success the dialog closes, a toast says binding succeeded and the screen finishes; on failure
 * the base observer's onError runs and then the dialog closes.
 */
package com.syririo.linahu.aliuser.module.qrcode.invite;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

public class InviteUserInfoPresenterImpl implements InviteUserInfoPresenter {
    /**
     * Set by attachView and null until then, so attachView has to come before any bind call.
     */
    private InviteUserInfoUi view;
    @Override
    public void attachView(InviteUserInfoUi view) {
        this.view = view;
    }

    @Override
    public void bindSalesman(long salesmanId) {
        // In InviteUserInfoView, hideLoading opens the loading dialog and showLoading dismisses
        // it, so this call starts the busy indicator.
        view.hideLoading();
        JsonObject params = new JsonObject();
        // The id goes under the key salesmanId; bindDriverUser sends userId and bindOwnerUser
        // sends ownerId instead.
        params.addProperty("salesmanId",salesmanId);
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>(){
                    @Override
                    public void onNext(String data) {
                        // Closes the dialog opened at the start before the toast, then close
                        // finishes the activity.
                        view.showLoading();
                        ToastUtil.showToast("绑定成功");
                        view.close();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Lets BaseResourceObserver run its shared error handling first, then the
                        // dialog is closed so the screen does not stay busy.
                        super.onError(t);
                        view.showLoading();
                    }
                };
        // subscribeWith returns the same observer it subscribes, so the next line can register
        // that observer as the request's Disposable.
        RetrofitManager.getApiService().bindSalesman(SpUtil.getToken(),params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // The view keeps the observer in its CompositeDisposable, and onDestroy disposes it, so
        // callbacks stop once the activity is destroyed.
        view.addDisposable(observer);
    }

    @Override
    public void bindSalesmanByInvite(long salesmanId) {
        // Same flow as bindSalesman, but against the bindSalesmanByInvite endpoint;
        // InviteUserInfoView calls this when type is 2.
        view.hideLoading();
        JsonObject params = new JsonObject();
        params.addProperty("salesmanId",salesmanId);
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>(){
                    @Override
                    public void onNext(String data) {
                        view.showLoading();
                        ToastUtil.showToast("绑定成功");
                        view.close();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showLoading();
                    }
                };
        RetrofitManager.getApiService().bindSalesmanByInvite(SpUtil.getToken(),params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);

    }

    @Override
    public void bindDriverUser(long userId) {
        // Same flow again; InviteUserInfoView calls this when type is 3 and userRole is 1.
        view.hideLoading();
        JsonObject params = new JsonObject();
        // Sent under the key userId to the bindDriverUser endpoint.
        params.addProperty("userId",userId);
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>(){
                    @Override
                    public void onNext(String data) {
                        view.showLoading();
                        ToastUtil.showToast("绑定成功");
                        view.close();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showLoading();
                    }
                };
        RetrofitManager.getApiService().bindDriverUser(SpUtil.getToken(),params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);

    }

    @Override
    public void bindOwnerUser(long ownerId) {
        // Same flow; InviteUserInfoView calls this when type is 3 and userRole is 2.
        view.hideLoading();
        JsonObject params = new JsonObject();
        // Sent under the key ownerId, but the request goes to the bindCarOwner endpoint.
        params.addProperty("ownerId",ownerId);
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>(){
                    @Override
                    public void onNext(String data) {
                        view.showLoading();
                        ToastUtil.showToast("绑定成功");
                        view.close();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showLoading();
                    }
                };
        RetrofitManager.getApiService().bindCarOwner(SpUtil.getToken(),params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);
    }
}
