/*
 * Builds the posted-jobs screen by pairing a MyEmploymentView with a new EmploymentPresenterImpl
 * through BaseActivity's factory methods.
 */
package com.syririo.linahu.aliuser.module.employ.employ;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

/**
 * 我的招聘：列出自己发布的招聘，可删除、编辑、发布
 */
public class MyEmploymentActivity extends BaseActivity<EmploymentView, EmploymentPresenter> {

    @Override
    protected ActivityPresenter<EmploymentView> createView() {
        // Passes getPresenter() in, and MyEmploymentView keeps that reference for all its list and
        // delete requests.
        return new MyEmploymentView(this, getPresenter());
    }

    @Override
    protected EmploymentPresenter createPresenter() {
        return new EmploymentPresenterImpl();
    }
}
