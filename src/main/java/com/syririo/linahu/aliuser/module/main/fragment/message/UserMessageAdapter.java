/*
 * Displays each UserMessage as an item_message row, filling in its title, unread count, latest
 * message text, creation time and icon.
 */
package com.syririo.linahu.aliuser.module.main.fragment.message;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.UserMessage;

public class UserMessageAdapter extends BaseQuickAdapter<UserMessage, BaseViewHolder> {
     public UserMessageAdapter() {
         super(R.layout.item_message);
     }

     /**
      * When a category has no latest message, the content and time fields show empty strings.
      * setGone shows the count only when it is above zero, so a count of 0 hides that view.
      */
     @Override
     protected void convert(@NonNull BaseViewHolder helper, UserMessage item) {
         ((BaseViewHolder)helper.setText(R.id.tv_title, item.getTitle())
                 .setText(R.id.tv_message_count, item.getCount() + "")
                 .setText(R.id.tv_content, item.getMessage() != null ? item.getMessage().getContent() : "")
                 .setText(R.id.tv_created_on, item.getMessage() != null ? item.getMessage().getCreate_time() : "")
                 .setGone(R.id.tv_message_count, item.getCount() > 0)).setImageResource(R.id.ivIcon, item.getImageResource());
     }
}
