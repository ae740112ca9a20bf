/*
 * Seller information screen: createPresenter supplies a SellerInfoPresenterImpl, and createView
 * builds a SellerInfoView around whatever getPresenter returns.
 */
package com.syririo.linahu.aliuser.module.salecarnew.home.seller;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

/**
 * desc   :卖家信息
 */

public class SellerInfoActivity extends BaseActivity<SellerInfoViewContract, SellerInfoPresenterContract> {


    @Override
    protected ActivityPresenter<SellerInfoViewContract> createView() {
        return new SellerInfoView(this,getPresenter());
    }

    @Override
    protected SellerInfoPresenterContract createPresenter() {
        return new SellerInfoPresenterImpl();
    }
}
