package com.syririo.linahu.aliuser.module.main;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class MainActivity extends BaseActivity<MainViewContract, MainPresenter> {
    @Override
    protected ActivityPresenter<MainViewContract> createView() {
        return new MainView(this, getPresenter());
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenterImpl();
    }


}
