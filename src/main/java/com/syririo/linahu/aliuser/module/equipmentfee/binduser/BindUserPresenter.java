/*
 * Fetches the bound user, optionally showing the loading state first.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.binduser;

import com.syririo.linahu.aliuser.base.BasePresenter;

public interface BindUserPresenter extends BasePresenter<BindUserContract> {

    void loadBindUser(boolean showLoading);
}
