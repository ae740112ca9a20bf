/*
 * Fragment that wires up the sent-project screen: createPresenter makes the presenter, and
 * createView builds SendProjectView around the instance that getPresenter returns.
 */
package com.syririo.linahu.aliuser.module.project.fragment.send;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class SendProjectMvpDelegate extends BaseMvpFragment<SendProjectMvpView, SendProjectPresenter> {

    @Override
    protected FragmentPresenter<SendProjectMvpView> createView(Context context) {
        return new SendProjectView(context, getPresenter());
    }

    @Override
    protected SendProjectPresenter createPresenter() {
        return new SendProjectPresenterImpl();
    }

}
