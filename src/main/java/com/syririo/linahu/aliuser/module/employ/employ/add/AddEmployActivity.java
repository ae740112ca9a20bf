/*
 * Activity for the employment posting form: createPresenter supplies an AddEmployPresenterImpl,
 * and createView builds the AddEmployView around the presenter obtained from getPresenter().
 */
package com.syririo.linahu.aliuser.module.employ.employ.add;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class AddEmployActivity extends BaseActivity<AddEmployMvpView, AddEmployPresenter> {
    @Override
    protected ActivityPresenter<AddEmployMvpView> createView() {
        return new AddEmployView(this, getPresenter());
    }

    @Override
    protected AddEmployPresenter createPresenter() {
        return new AddEmployPresenterImpl();
    }
}
