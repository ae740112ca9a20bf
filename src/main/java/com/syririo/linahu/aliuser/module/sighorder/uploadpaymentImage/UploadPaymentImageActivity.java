/*
 * Wires the payment-receipt upload screen: the base activity gets a presenter implementation from
 * createPresenter and a view from createView, and the view is given whatever getPresenter()
 * returns.
 */
package com.syririo.linahu.aliuser.module.sighorder.uploadpaymentImage;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

/**
 * Describe:上传付款凭证界面
 */
public class UploadPaymentImageActivity extends BaseActivity<UploadPaymentImageContract, UploadPaymentImagePresenter> {

    @Override
    protected ActivityPresenter<UploadPaymentImageContract> createView() {
        return new UploadPaymentImageView(this, getPresenter());
    }

    @Override
    protected UploadPaymentImagePresenter createPresenter() {
        return new UploadPaymentImagePresenterImpl();
    }
}
