/*
 * Supplies BaseActivity with its two collaborators: a RentCartPresenterImpl as the presenter, and
 * a RentCartView built from this activity and getPresenter().
 */
package com.syririo.linahu.aliuser.module.rent.rentcart;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class RentCartActivity extends BaseActivity<IRentCartView, RentCartPresenter>{
    @Override
    protected ActivityPresenter<IRentCartView> createView() {
        return new RentCartView(this,getPresenter());
    }

    @Override
    protected RentCartPresenter createPresenter() {
        return new RentCartPresenterImpl();
    }
}
