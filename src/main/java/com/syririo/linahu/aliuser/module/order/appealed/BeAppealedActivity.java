/*
 * Wires the appeal list screen: the activity creates a BeAppealedPresenterImpl and hands it to a
 * BeAppealedView, which shows the list and sends its requests to that presenter.
 */
package com.syririo.linahu.aliuser.module.order.appealed;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class BeAppealedActivity extends BaseActivity<BeAppealedContract,BeAppealedPresenter> {

    @Override
    protected ActivityPresenter<BeAppealedContract> createView() {
        return new BeAppealedView(this,getPresenter());
    }

    @Override
    protected BeAppealedPresenter createPresenter() {
        return new BeAppealedPresenterImpl();
    }
}
