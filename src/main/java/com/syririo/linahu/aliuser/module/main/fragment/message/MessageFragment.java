/*
 * Connects the message screen to the shared MVP fragment base. createPresenter returns a
 * MessagePresenterImpl, and createView builds a MessageView around the presenter obtained from
 * getPresenter.
 */
package com.syririo.linahu.aliuser.module.main.fragment.message;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class MessageFragment extends BaseMvpFragment<MessageViewContract, MessagePresenter> {
    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenterImpl();
    }

    @Override
    protected FragmentPresenter<MessageViewContract> createView(Context context) {
        return new MessageView(context, getPresenter());
    }


}
