/*
 * Hosts the driver comment screen by giving the base activity a CommentDriverView and a new
 * CommentPresenterImpl.
 */
package com.syririo.linahu.aliuser.module.order.comment;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class CommentDriverActivity extends BaseActivity<CommentView,CommentPresenter> {
    @Override
    protected ActivityPresenter<CommentView> createView() {
        return new CommentDriverView(this,getPresenter());
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenterImpl();
    }
}
