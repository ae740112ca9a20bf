/*
 * Wires the job-wanted screen into the base MVP fragment: createPresenter supplies a
 * JobWantedPresenterImpl, and createView builds a JobWantedView that is handed whatever
 * getPresenter returns.
 */
package com.syririo.linahu.aliuser.module.employ.home.fragment.jobwanted;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class JobWantedFragment extends BaseMvpFragment<JobWantedListView, JobWantedPresenter> {


    @Override
    protected FragmentPresenter<JobWantedListView> createView(Context context) {
        return new JobWantedView(context, getPresenter());

    }

    @Override
    protected JobWantedPresenter createPresenter() {
        return new JobWantedPresenterImpl();
    }


}
