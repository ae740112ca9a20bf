/*
 * Assigns the activity's view fields by looking up each id in the given root view and checking its
 * type; findRequiredViewAsType throws, naming the quoted field, when a view is missing or of
 * another type, which leaves the remaining fields unset.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.manager;

import com.syririo.linahu.aliuser.R;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BillManagerActivity_ViewBinding implements Unbinder {
    @UiThread
    public BillManagerActivity_ViewBinding(BillManagerActivity activity, View view) {
        activity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        activity.ivRecord = Utils.findRequiredViewAsType(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
        activity.tvAdvanceBill = Utils.findRequiredViewAsType(view, R.id.tv_advance_bill, "field 'tvAdvanceBill'", TextView.class);
        activity.tvPaidBill = Utils.findRequiredViewAsType(view, R.id.tv_paid_bill, "field 'tvPaidBill'", TextView.class);
        activity.mViewPager = Utils.findRequiredViewAsType(view, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    }

  /**
   * Does nothing, so the fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
