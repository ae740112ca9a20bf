/*
 * Screen showing the user's own QR code. It pairs a MineQRCodeView with a new QRCodePresenterImpl,
 * and createView hands the view whatever getPresenter() returns.
 */
package com.syririo.linahu.aliuser.module.qrcode;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class MineQRCodeActivity extends BaseActivity<QRCodeView2, QRCodePresenter> {
    @Override
    protected ActivityPresenter<QRCodeView2> createView() {
        return new MineQRCodeView(this, getPresenter());
    }

    @Override
    protected QRCodePresenter createPresenter() {
        return new QRCodePresenterImpl();
    }
}
