/*
 * Finds the activity's five required views inside the given root view and assigns them to its
 * package-private fields, the same fields BillAccountActivity reads after ButterKnife.bind
 * returns.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class BillAccountActivity_ViewBinding implements Unbinder {

    @UiThread
    public BillAccountActivity_ViewBinding(BillAccountActivity target, View source) {
        // Each lookup throws an exception naming the field when the id is absent or its view has
        // another type, so a layout mismatch fails at bind time.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvUnPay = Utils.findRequiredViewAsType(source, R.id.tv_unpay, "field 'tvUnPay'", TextView.class);
        target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tvPaid'", TextView.class);
        target.tvPublicPayment=Utils.findRequiredViewAsType(source,R.id.tv_public_payment,"field 'tvPublicPayment'",TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }

}
