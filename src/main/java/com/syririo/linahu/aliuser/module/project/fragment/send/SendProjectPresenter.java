/*
 * Presenter contract for the sent-project list: loading pages of results and deleting one project
 * by id.
 */
package com.syririo.linahu.aliuser.module.project.fragment.send;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface SendProjectPresenter extends BasePresenter<SendProjectMvpView> {
    void loadList(boolean showDialog, int page, int pageSize);
    void deleteProject(int id);
}
