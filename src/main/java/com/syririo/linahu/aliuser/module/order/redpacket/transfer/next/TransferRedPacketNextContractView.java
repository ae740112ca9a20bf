/*
 * Callbacks the transfer presenter drives on the screen: the loading indicator, registering the
 * request's Disposable for later disposal, success handling and closing the password dialog.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.transfer.next;

import com.syririo.linahu.aliuser.base.BaseView;

import io.reactivex.disposables.Disposable;

public interface TransferRedPacketNextContractView extends BaseView {
    void showLoading();

    void addDisposable(Disposable disposable);

    void hideLoading();

    void onTransferSuccess();

    void dismissPasswordDialog();
}
