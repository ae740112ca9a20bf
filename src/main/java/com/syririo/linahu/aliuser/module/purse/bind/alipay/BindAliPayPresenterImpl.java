/*
 * Sends the bind request from the view to the API along with the stored token, then reports the
 * result back through the attached view.
 */
package com.syririo.linahu.aliuser.module.purse.bind.alipay;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

public class BindAliPayPresenterImpl implements BindAliPayPresenter {
    /**
     * Set by attachView and dereferenced by bindAliPay and both of its callbacks, so attachView
     * must run before any request is made.
     */
    BindAliPayIView view;

    @Override
    public void attachView(BindAliPayIView view) {
        this.view = view;
    }

    @Override
    public void bindAliPay(JsonObject jsonObject) {
        // The subscription is passed to the view so that its composite disposable tracks it. The
        // response passes through ResponseTransformer.handleResult and then the shared schedulers
        // before it reaches the observer.
        view.addDisposable(RetrofitManager.getApiService().bindAliPay(SpUtil.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first. The dialog that the view's
                        // submit opened is then closed, so a failed request does not leave it
                        // showing.
                        super.onError(e);
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        // On success the dialog is closed, a confirmation toast is shown, and the
                        // page is finished through the view.
                        view.hideLoading();
                        ToastUtil.showToast("绑定成功");
                        view.finishPage();
                    }
                }));
    }
}
