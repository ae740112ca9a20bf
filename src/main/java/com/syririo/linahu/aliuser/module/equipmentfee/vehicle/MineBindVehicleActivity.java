/*
 * Wires the bound-vehicle screen: BaseActivity takes a BindVehiclePresenterImpl from
 * createPresenter and a MineBindVehicleView from createView, and that view is built around the
 * same presenter.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.vehicle;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class MineBindVehicleActivity extends BaseActivity<BindVehicleListView,BindVehiclePresenter> {
    @Override
    protected ActivityPresenter<BindVehicleListView> createView() {
        return new MineBindVehicleView(this,getPresenter());
    }

    @Override
    protected BindVehiclePresenter createPresenter() {
        return new BindVehiclePresenterImpl();
    }
}
