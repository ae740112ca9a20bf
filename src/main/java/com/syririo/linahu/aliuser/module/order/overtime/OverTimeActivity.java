package com.syririo.linahu.aliuser.module.order.overtime;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

/**
 * Screen whose view and presenter are built by the base activity through the two factory methods
 * below.
 */
public class OverTimeActivity extends BaseActivity<IOverTimeView,IOverTimePresenter>{

    @Override
    protected ActivityPresenter<IOverTimeView> createView() {
        // The view is built with this activity and the result of getPresenter().
        return new OverTimeView(this,getPresenter());
    }

    @Override
    protected IOverTimePresenter createPresenter() {
        return new OverTimePresenter();
    }
}
