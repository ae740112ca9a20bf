/*
 * Loads one page of appeals filtered by owner name and state, and reports the result to the
 * attached view.
 */
package com.syririo.linahu.aliuser.module.order.appealed;

import com.syririo.linahu.aliuser.base.BasePresenter;

public interface BeAppealedPresenter extends BasePresenter<BeAppealedContract> {


    /**
     * 请求申诉列表
     */
    public void loadAppeals(boolean showLoading, int pageNum, int pageSize, String ownerName, int appealState);
}
