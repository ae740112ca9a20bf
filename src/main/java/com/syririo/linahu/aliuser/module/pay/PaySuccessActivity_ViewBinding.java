/*
 * Looks up the three text views of PaySuccessActivity in a source view and assigns each one to the
 * activity's matching field.
 */
package com.syririo.linahu.aliuser.module.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    /**
     * Throws if any id is missing or its view is of another type. Unbind releases nothing.
     */
    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
        target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tv_createdOn, "field 'tvCreatedOn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
