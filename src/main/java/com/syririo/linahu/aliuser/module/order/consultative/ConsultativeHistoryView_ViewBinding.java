/*
 * Connects the history screen's status view, refresh layout and list to the fields of a
 * ConsultativeHistoryView by resource id.
 */
package com.syririo.linahu.aliuser.module.order.consultative;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsultativeHistoryView_ViewBinding implements Unbinder {


    /**
     * Each lookup throws IllegalStateException, naming the field, when the view is missing or of
     * the wrong class, so the layout must contain all three views with these types.
     */
    @UiThread
    public ConsultativeHistoryView_ViewBinding(ConsultativeHistoryView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_ch = Utils.findRequiredViewAsType(source, R.id.rcv_ch, "field 'rcv_ch'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
