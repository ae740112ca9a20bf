/*
 * Contract for fetching one page of complaints, optionally showing the loading state first.
 */
package com.syririo.linahu.aliuser.module.complain.list.fragment.accept;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface AcceptComplainPresenter extends BasePresenter<AcceptComplainMvpView> {

    void requestComplains(boolean isLoadingShowing,int currentPage,int pageSize,int types);

}
