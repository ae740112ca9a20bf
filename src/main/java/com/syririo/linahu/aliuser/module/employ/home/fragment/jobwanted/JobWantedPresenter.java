/*
 * Requests the view makes: one page of job-wanted entries, optionally filtered by region, and the
 * area list.
 */
package com.syririo.linahu.aliuser.module.employ.home.fragment.jobwanted;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface JobWantedPresenter extends BasePresenter<JobWantedListView> {
    void loadJobs(boolean isRefresh, int pageNum, int pageSize, String province, String city, String Area);

    void loadAreas();
}
