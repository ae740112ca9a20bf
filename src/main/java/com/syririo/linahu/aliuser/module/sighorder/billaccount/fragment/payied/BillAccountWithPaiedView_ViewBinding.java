package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.payied;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills this view's fields from the inflated fragment layout by view id; each description string
 * names the field the view is assigned to.
 */
public class BillAccountWithPaiedView_ViewBinding implements Unbinder {

    @UiThread
    public BillAccountWithPaiedView_ViewBinding(
            BillAccountWithPaiedView target, View source) {
        target.multiple_status_view = a_2.b(source, R.id.multiple_status_view,
                "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = a_2.b(source, R.id.refresh_layout, "field " +
                "'refresh_layout'", SmartRefreshLayout.class);
        target.rcvBillAccount = a_2.b(source, R.id.rcv_bill_account, "field " +
                "'rcvBillAccount'", RecyclerView.class);
        target.llPaymentDate = a_2.b(source, R.id.ll_payment_date, "field " +
                "'llPaymentDate'", LinearLayout.class);
        target.tvPaymentDate = a_2.b(source, R.id.tv_payment_date, "field 'tvPaymentDate'", TextView.class);
        target.tvReset = a_2.b(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    }

    /**
     * Nothing is held that needs releasing on unbind.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }

}
