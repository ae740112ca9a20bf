/*
 * Looks up the three views the list screen needs by id in source and assigns each to its
 * SendProjectWithHomeView field, cast to the declared type. findRequiredViewAsType throws if an id
 * is missing or has the wrong type, so the layout must contain all three ids.
 */
package com.syririo.linahu.aliuser.module.project.fragment.send.home;

import com.syririo.linahu.aliuser.R;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SendProjectWithHomeView_ViewBinding implements Unbinder {

    @UiThread
    public SendProjectWithHomeView_ViewBinding(SendProjectWithHomeView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source,
                R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source,
                R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_project = Utils.findRequiredViewAsType(source,
                R.id.rcv_project, "field 'rcv_project'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
