/*
 * Hosts the monthly work-time page: createPresenter supplies a WorkTimeInfoPresenterImpl, and
 * createView builds a WorkTimeInfoWithMonthView that is handed the presenter from getPresenter().
 */
package com.syririo.linahu.aliuser.module.order.worktime;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class WorkTimeInfoWithMonthActivity extends BaseActivity<WorkTimeInfoView,WorkTimeInfoPresenter>{


    @Override
    protected ActivityPresenter<WorkTimeInfoView> createView() {
        return new WorkTimeInfoWithMonthView(this,getPresenter());
    }

    @Override
    protected WorkTimeInfoPresenter createPresenter() {
        return new WorkTimeInfoPresenterImpl();
    }
}
