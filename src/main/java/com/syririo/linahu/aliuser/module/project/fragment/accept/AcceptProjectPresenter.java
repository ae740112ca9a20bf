/*
 * Presenter contract for the accept-project list: paged loading, and deleting one project by id.
 */
package com.syririo.linahu.aliuser.module.project.fragment.accept;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface AcceptProjectPresenter extends BasePresenter<AcceptProjectListView> {
    void loadList(boolean isRefresh,int page, int num);

    void deleteProject(int id);
}
