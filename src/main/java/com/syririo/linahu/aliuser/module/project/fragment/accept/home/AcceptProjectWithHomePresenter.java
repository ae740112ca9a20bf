/*
 * Declares the one request the list view drives: fetch a page of a given size, optionally showing
 * the loading state first.
 */
package com.syririo.linahu.aliuser.module.project.fragment.accept.home;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface AcceptProjectWithHomePresenter extends BasePresenter<AcceptProjectWithHomeViewContract> {
    void requestData(boolean showLoading,int page,int pageSize);
}
