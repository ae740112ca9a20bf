/*
 * Activity for the job-wanted list: its two factory methods give BaseActivity a new
 * JobWantedPresenterImpl and a MyJobWantedView. Building the view relies on getPresenter() already
 * returning that presenter.
 */
package com.syririo.linahu.aliuser.module.employ.jobwanted;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class MyJobWantedActivity extends BaseActivity<JobWantedView,JobWantedPresenter> {


    @Override
    protected ActivityPresenter<JobWantedView> createView() {
        return new MyJobWantedView(this,getPresenter());
    }

    @Override
    protected JobWantedPresenter createPresenter() {
        return new JobWantedPresenterImpl();
    }
}
