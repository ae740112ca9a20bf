/*
 * Copies the two tab views and the ViewPager from the inflated layout into
 * BillAccountWithUnPayFatherFragment's fields by resource id, casting each to its field type. A
 * missing or mistyped id fails at once with an exception naming the field. unbind leaves the
 * fields set.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class BillAccountWithUnPayFatherFragment_ViewBinding implements Unbinder {
    @UiThread

    public BillAccountWithUnPayFatherFragment_ViewBinding(BillAccountWithUnPayFatherFragment target, View source) {
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

  @Override
  public void unbind() {
  }
}
