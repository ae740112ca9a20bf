/*
 * Contract for the QR-code presenter: attach a view, then load the code.
 */
package com.syririo.linahu.aliuser.module.qrcode;

import com.syririo.linahu.aliuser.base.BasePresenter;

public interface QRCodePresenter extends BasePresenter<QRCodeView2> {
    void loadQRCode();
}
