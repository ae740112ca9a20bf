/*
 * Requests one page of the list by number and size, optionally with a loading screen.
 */
package com.syririo.linahu.aliuser.module.breakfaithuser;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface BreakFaithUserPresenter extends BasePresenter<BreakFaithUserContract> {

    void requestList(boolean isShowProgress, int pageNum, int pageSize);
}
