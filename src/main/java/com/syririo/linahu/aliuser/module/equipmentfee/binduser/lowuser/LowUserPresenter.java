/*
 * Presenter contract for the lower user list: the view asks for one numbered page at a time.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.binduser.lowuser;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface LowUserPresenter extends BasePresenter<LowUserView> {

    void requestData(boolean clear, int page, int pageSize);
}
