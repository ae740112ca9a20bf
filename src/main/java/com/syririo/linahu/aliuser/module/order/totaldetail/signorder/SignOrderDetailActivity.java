/*
 * Builds the sign-order detail screen from two parts: SignOrderPresenterImpl as the presenter, and
 * a SignOrderDetailView that is handed this activity plus whatever getPresenter() returns when
 * createView runs.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail.signorder;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class SignOrderDetailActivity extends BaseActivity<SignOrderDetailViewContract, SignOrderDetailPresenter> {
    @Override
    protected ActivityPresenter<SignOrderDetailViewContract> createView() {
        return new SignOrderDetailView(this, getPresenter());
    }

    @Override
    protected SignOrderDetailPresenter createPresenter() {
        return new SignOrderPresenterImpl();
    }
}
