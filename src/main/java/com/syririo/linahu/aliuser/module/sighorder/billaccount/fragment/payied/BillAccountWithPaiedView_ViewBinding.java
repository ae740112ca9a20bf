/*
 * Finds the six required views of the paid-list layout inside the given root and assigns them to
 * BillAccountWithPaiedView's package-private fields. onViewsBound and the listeners then use those
 * fields without null checks. Each lookup throws, naming the field, if its id is missing or has
 * another view type. unbind releases nothing, so the fields keep their views.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.payied;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillAccountWithPaiedView_ViewBinding implements Unbinder {

    @UiThread
    public BillAccountWithPaiedView_ViewBinding(
            BillAccountWithPaiedView target, View source) {
        // The quoted field names are used only in the failure message.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view,
                "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field " +
                "'refresh_layout'", SmartRefreshLayout.class);
        target.rcvBillAccount = Utils.findRequiredViewAsType(source, R.id.rcv_bill_account, "field " +
                "'rcvBillAccount'", RecyclerView.class);
        target.llPaymentDate = Utils.findRequiredViewAsType(source, R.id.ll_payment_date, "field " +
                "'llPaymentDate'", LinearLayout.class);
        target.tvPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_payment_date, "field 'tvPaymentDate'", TextView.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }

}
