package com.syririo.linahu.aliuser.module.qrcode;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.QRCode;

import f.a.m.b_2;

/**
 * Display states and subscription hand-off the QR code presenter drives.
 */
public interface QRCodeView2 extends BaseView {
    void showLoading();

    void showQRCode(QRCode qrCode);

    void addDisposable(b_2 subscription);

    void showError();

    void showNoNetwork();

    void showContent();
}
