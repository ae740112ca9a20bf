/*
 * Presenter contract: one call that fetches a page of complaints.
 */
package com.syririo.linahu.aliuser.module.complain.list.fragment.send;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface SendComplainPresenter extends BasePresenter<SendComplainContractView> {
    void requestComplains(boolean showLoading, int currentPage, int pageSize, int i);
}
