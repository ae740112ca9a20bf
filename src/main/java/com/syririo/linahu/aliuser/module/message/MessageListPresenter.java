/*
 * Requests the message list view can make: paged loading by type, clearing a whole type, and two
 * deletions that send message ids.
 */
package com.syririo.linahu.aliuser.module.message;

import com.google.gson.JsonArray;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface MessageListPresenter extends BasePresenter<MessageView> {

    void loadMessages(boolean loading, int page, int pageSize, int type);

    void clearMessages(int type);

    /**
     * 删除选中消息
     */
    void deleteSelectedMessages(JsonArray ids);

    void deleteMessages(JsonArray ids);

}
