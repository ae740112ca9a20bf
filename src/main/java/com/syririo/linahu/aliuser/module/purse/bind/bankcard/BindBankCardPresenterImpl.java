/*
 * Sends the bank-card bind request from the view to the API along with the stored token, then
 * reports the result back through the attached view.
 */
package com.syririo.linahu.aliuser.module.purse.bind.bankcard;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

public class BindBankCardPresenterImpl implements BindBankCardPresenter {
    /**
     * Set by attachView and used by bindBankCard and both of its callbacks, so attachView must run
     * before any request is made.
     */
    BindBankCardIView view;

    @Override
    public void attachView(BindBankCardIView view) {
        this.view = view;
    }

    @Override
    public void bindBankCard(JsonObject jsonObject) {
        // The subscription goes to the view's composite disposable. The response passes through
        // ResponseTransformer.handleResult and then the shared schedulers before it reaches the
        // observer.
        view.addDisposable(RetrofitManager.getApiService().bindBankCard(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first. The loading dialog opened by
                        // submit is then closed, so it does not stay up after a failure.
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
