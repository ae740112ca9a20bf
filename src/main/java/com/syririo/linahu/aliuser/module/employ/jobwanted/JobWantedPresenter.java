/*
 * Presenter contract for loading the user's job-wanted entries one page at a time and deleting one
 * entry by id.
 */
package com.syririo.linahu.aliuser.module.employ.jobwanted;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface JobWantedPresenter extends BasePresenter<JobWantedView>{
    void loadJobWanted(boolean showLoadingView,int page, int rows);
    void deleteJobWanted(int id);
}
