/*
 * Fills each @BindView field of a MessageListView from the given root view. It looks up each id
 * and checks its type through ButterKnife's findRequiredViewAsType, which throws if a view is
 * missing or has another type, and the quoted field name is used in that error text. The ids here
 * must stay in step with the @BindView annotations and the layout.
 */
package com.syririo.linahu.aliuser.module.message;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageListView_ViewBinding implements Unbinder {
    @UiThread
    public MessageListView_ViewBinding(MessageListView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_message = Utils.findRequiredViewAsType(source, R.id.rcv_message, "field 'rcv_message'", RecyclerView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        target.llCheckAll = Utils.findRequiredViewAsType(source, R.id.llCheckAll, "field 'llCheckAll'", LinearLayout.class);
        target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cbCheckAll, "field 'cbCheckAll'", CheckBox.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    /**
     * Leaves the bound fields in place; nothing is cleared on unbind.
     */
    @Override
    public void unbind() {
    }
}
