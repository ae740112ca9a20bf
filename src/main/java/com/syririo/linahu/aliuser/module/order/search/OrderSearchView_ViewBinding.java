/*
 * Binds OrderSearchView's layout views: the constructor looks up seven views in source by id and
 * assigns each to the matching package-private field of target, checked against the expected
 * class. findRequiredViewAsType throws when an id is missing or the view has another type, and the
 * field description string appears in that error. The binding must happen before onViewsBound,
 * whose setup and setListeners dereference these fields.
 */
package com.syririo.linahu.aliuser.module.order.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderSearchView_ViewBinding implements Unbinder {
    @UiThread
    public OrderSearchView_ViewBinding(com.syririo.linahu.aliuser.module.order.search.OrderSearchView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source,R.id.refresh_layout,"field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_order = Utils.findRequiredViewAsType(source,R.id.rcv_order,"field 'rcv_order'", RecyclerView.class);
        target.rcv_order_child = Utils.findRequiredViewAsType(source,R.id.rcv_order_child,"field 'rcv_order_child'", RecyclerView.class);
        target.etOrderNumber = Utils.findRequiredViewAsType(source,R.id.et_order_number,"field 'etOrderNumber'",EditText.class);
        target.ivBack = Utils.findRequiredViewAsType(source,R.id.iv_back,"field 'ivBack'",ImageView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source,R.id.tv_search,"field 'tvSearch'",TextView.class);
    }


    @Override
    public void unbind() {

    }
}
