/*
 * Wires the refund detail screen. BaseActivity receives a RefundDetailView, which is given the
 * presenter from getPresenter, and a RefundDetailPresenterImpl that loads the refund by id.
 */
package com.syririo.linahu.aliuser.module.order.refund;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

/**
 * 退款详情页
 */
public class RefundDetailActivity extends BaseActivity<RefundDetailContractView, RefundDetailPresenter> {
    @Override
    protected ActivityPresenter<RefundDetailContractView> createView() {
        return new RefundDetailView(this, getPresenter());
    }

    @Override
    protected RefundDetailPresenter createPresenter() {
        return new RefundDetailPresenterImpl();
    }
}
