/*
 * Activity that hosts the recommender details screen: createPresenter supplies a
 * MineRecommenderPresenterImpl, and createView passes getPresenter() to a new MineRecommenderView
 * bound to this activity.
 */
package com.syririo.linahu.aliuser.module.recommender;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class MineRecommenderActivity extends BaseActivity<MineRecommenderUi
        ,MineRecommenderPresenter> {
    @Override
    protected ActivityPresenter<MineRecommenderUi> createView() {
        return new MineRecommenderView(this,getPresenter());
    }

    @Override
    protected MineRecommenderPresenter createPresenter() {
        return new MineRecommenderPresenterImpl();
    }
}
