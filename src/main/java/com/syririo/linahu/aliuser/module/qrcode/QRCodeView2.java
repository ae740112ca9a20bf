/*
 * Screen callbacks used by the QR presenter: the loading, content, error and no-network states,
 * showing a fetched code, and accepting subscriptions for later disposal.
 */
package com.syririo.linahu.aliuser.module.qrcode;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.QRCode;

import io.reactivex.disposables.Disposable;

public interface QRCodeView2 extends BaseView {
    void showLoading();

    void showQRCode(QRCode qrCode);

    void addDisposable(Disposable subscription);

    void showError();

    void showNoNetwork();

    void showContent();
}
