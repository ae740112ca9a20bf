/*
 * Copies the three views that PaymentImageView reads from the inflated layout into its
 * package-private fields, looking each up by id. findRequiredViewAsType fails when an id is
 * missing or has another type, and it names the quoted field in its message. The field names must
 * match those declared in PaymentImageView.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentimage;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaymentImageView_ViewBinding implements Unbinder {
    @UiThread
    public PaymentImageView_ViewBinding(PaymentImageView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcvPaymentImage = Utils.findRequiredViewAsType(source, R.id.rcv_payment_image, "field 'rcvPaymentImage'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
