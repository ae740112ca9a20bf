/*
 * Builds the rent screen entirely from RentCarView, which the base activity gets through
 * createView; createPresenter returns null, so no presenter is attached.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.BasePresenter;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

/**
 * 租车：汽车吊、履带吊、挖掘机、塔吊四个分类（各分类页面自行请求数据，宿主没有 Presenter）
 */
public class RentCarActivity extends BaseActivity<RentCarView, BasePresenter<RentCarView>> {

    @Override
    protected ActivityPresenter<RentCarView> createView() {
        return new RentCarView(this);
    }

    @Override
    protected BasePresenter<RentCarView> createPresenter() {
        return null;
    }
}
