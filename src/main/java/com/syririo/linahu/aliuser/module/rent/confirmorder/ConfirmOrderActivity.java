/*
 * Ties the confirm-order screen together: createView builds the screen's view over the activity
 * and its presenter, and createPresenter supplies the network-backed presenter implementation.
 */
package com.syririo.linahu.aliuser.module.rent.confirmorder;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderUi, ConfirmOrderPresenter> {

    @Override
    protected ActivityPresenter<ConfirmOrderUi> createView() {
        return new ConfirmOrderView(this, getPresenter());
    }

    @Override
    protected ConfirmOrderPresenter createPresenter() {
        return new ConfirmOrderPresenterImpl();
    }

}
