/*
 * Pairs the message list screen with its presenter: createPresenter supplies
 * MessageListPresenterImpl, and createView builds MessageListView around getPresenter().
 */
package com.syririo.linahu.aliuser.module.message;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class MessageListActivity extends BaseActivity<MessageView, MessageListPresenter> {
    @Override
    protected ActivityPresenter<MessageView> createView() {
        return new MessageListView(this, getPresenter());
    }

    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenterImpl();
    }
}
