/*
 * Fills the three annotated widget fields of a PaymentOrderListView from the inflated layout,
 * failing if a required view is missing or has the wrong type. unbind clears those fields and the
 * target so the view holds no widget references afterwards.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentorderlist;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaymentOrderListView_ViewBinding implements Unbinder {
    private PaymentOrderListView target;

    @UiThread
    public PaymentOrderListView_ViewBinding(PaymentOrderListView paymentOrderListView, View view) {
        this.target = paymentOrderListView;
        paymentOrderListView.multiple_status_view = (MultipleStatusView) Utils.findRequiredViewAsType(view, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        paymentOrderListView.refresh_layout = (SmartRefreshLayout) Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        paymentOrderListView.rcvPaymentOrderList = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rcv_payment_order_list, "field 'rcvPaymentOrderList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A second unbind call finds target null and returns without doing anything.
        if (target == null) {
            return;
        }
        target.multiple_status_view = null;
        target.refresh_layout = null;
        target.rcvPaymentOrderList = null;
        target = null;
    }
}
