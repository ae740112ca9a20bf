/*
 * getList requests one page of items and can show the loading state first.
 */
package com.syririo.linahu.aliuser.module.project.fragment.send.home;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface SendProjectWithHomePresenter extends BasePresenter<SendProjectWithHomeContract> {
    void getList(boolean showDialog, int page, int pageSize);
}
