/*
 * Submits a red-packet transfer to the API and reports the outcome to the attached view. transfer
 * shows loading and sends the saved token and params through the result and scheduler
 * transformers. On success it posts a "transferSuccess" event and calls onTransferSuccess; on
 * failure it hides loading and closes the password dialog. The observer is handed to the view, so
 * the request is disposed along with the screen.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.transfer.next;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.event.MessageEvent;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class TransferRedPacketNextPresenterImpl implements TransferRedPacketNextPresenter {
    private TransferRedPacketNextContractView view;

    @Override
    public void attachView(TransferRedPacketNextContractView view) {
        this.view = view;
    }


    @Override
    public void transfer(JsonObject params) {
        // view must already be set by attachView, because it is dereferenced here before anything
        // else runs.
        view.showLoading();
        Observable<String> resourceObservable = RetrofitManager.getApiService().transferRedPacket(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver baseResourceObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                ToastUtil.showToast("转发成功");
                EventBus.getDefault().post(new MessageEvent("transferSuccess"));

                // onTransferSuccess posts a second event, dismisses the dialog and finishes the
                // activity, so nothing after this line should touch the view.
                view.onTransferSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's own error handling runs before the view is updated.
                super.onError(e);
                view.hideLoading();
                view.dismissPasswordDialog();
            }
        };

        resourceObservable.subscribeWith(baseResourceObserver);
        view.addDisposable(baseResourceObserver);
    }
}
