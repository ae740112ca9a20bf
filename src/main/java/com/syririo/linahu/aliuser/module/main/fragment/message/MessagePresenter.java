/*
 * Declares a single operation that fetches the user's message summary. Its boolean argument tells
 * the implementation whether to show the loading state first.
 */
package com.syririo.linahu.aliuser.module.main.fragment.message;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface MessagePresenter extends BasePresenter<MessageViewContract> {

    void loadMessages(boolean refresh);


}
