/*
 * Assigns MessageView's list, refresh layout and status container from the inflated layout by id.
 * It uses ButterKnife's required lookup, which throws, naming the quoted field, if an id is absent
 * or its view has another type. MessageView's listeners and status calls all rely on these three
 * fields being set.
 */
package com.syririo.linahu.aliuser.module.main.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageView_ViewBinding implements Unbinder {


    @UiThread
    public MessageView_ViewBinding(MessageView target, View source) {
        target.rcvMessage = Utils.findRequiredViewAsType(source, R.id.rcvMessage, "field 'rcvMessage'", RecyclerView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
