/*
 * Activity for the make-up order screen that wires a MakeUpOrderView to a new
 * MakeUpOrderPresenterImpl through the base activity's two factory methods.
 */
package com.syririo.linahu.aliuser.module.order.makeup;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class MakeUpOrderActivity extends BaseActivity<MakeUpOrderViewContract, MakeUpOrderPresenter> {

    @Override
    protected ActivityPresenter<MakeUpOrderViewContract> createView() {
        return new MakeUpOrderView(this, getPresenter());
    }

    @Override
    protected MakeUpOrderPresenter createPresenter() {
        return new MakeUpOrderPresenterImpl();
    }
}
