/*
 * Fills the bound view fields of a TransferOrderListView by looking up each one in the given root
 * view by id. findRequiredViewAsType fails with the quoted field name when a view is missing or
 * has another type.
 */
package com.syririo.linahu.aliuser.module.order.transferorder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransferOrderListView_ViewBinding implements Unbinder {

    @UiThread
    public TransferOrderListView_ViewBinding(TransferOrderListView target, View source) {

        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_order = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcv_order'", RecyclerView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvUnHandle = Utils.findRequiredViewAsType(source, R.id.tv_un_handle, "field 'tvUnHandle'", TextView.class);
        target.tvHandle = Utils.findRequiredViewAsType(source, R.id.tv_handle, "field 'tvHandle'", TextView.class);
        target.tvUnHandleCount = Utils.findRequiredViewAsType(source, R.id.tv_un_handle_count, "field 'tvUnHandleCount'", TextView.class);


    }

    public void unbind() {

    }
}
