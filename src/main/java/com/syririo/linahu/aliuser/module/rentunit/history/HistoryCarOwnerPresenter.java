/*
 * Screen actions: fetch one page of owners, or bind an owner by id.
 */
package com.syririo.linahu.aliuser.module.rentunit.history;

import com.syririo.linahu.aliuser.base.BasePresenter;

public interface HistoryCarOwnerPresenter extends BasePresenter<HistoryCarOwnerContract> {
    void loadOwners(boolean showLoading, int page, int pageSize);

    void bindCarOwner(long ownerId);
}
