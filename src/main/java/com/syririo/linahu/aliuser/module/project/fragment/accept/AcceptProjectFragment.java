/*
 * Fragment for the accept-project list: it pairs an AcceptProjectView, which gets the presenter
 * through its constructor, with a new AcceptProjectPresenterImpl.
 */
package com.syririo.linahu.aliuser.module.project.fragment.accept;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class AcceptProjectFragment extends BaseMvpFragment<AcceptProjectListView, AcceptProjectPresenter> {

    @Override
    protected FragmentPresenter<AcceptProjectListView> createView(Context context) {
        return new AcceptProjectView(context, getPresenter());
    }

    @Override
    protected AcceptProjectPresenter createPresenter() {
        return new AcceptProjectPresenterImpl();
    }
}
