/*
 * Two loaders for the same record type; when the flag is true, the view switches to its busy
 * layout first.
 */
package com.syririo.linahu.aliuser.module.recommender;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface MineRecommenderPresenter extends BasePresenter<MineRecommenderUi> {


    void loadSalesman(boolean isFirstLoad);

    void loadDriver(boolean isFirst);
}
