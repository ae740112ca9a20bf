/*
 * Supplies the job-wanted form screen to the shared activity base: a view built around the
 * activity's presenter, and a fresh presenter implementation.
 */
package com.syririo.linahu.aliuser.module.employ.jobwanted.add;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class AddJobWantedActivity extends BaseActivity<AddJobWantedContract, AddJobWantedPresenter> {

    @Override
    protected ActivityPresenter<AddJobWantedContract> createView() {
        return new AddJobWantedView(this ,getPresenter());
    }

    @Override
    protected AddJobWantedPresenter createPresenter() {
        return new AddJobWantedPresenterImpl();
    }
}
