/*
 * Binds the View's four annotated fields to views found by id in the inflated layout.
 * findRequiredViewAsType fails if an id is missing or holds a different view type, and the quoted
 * field name is used in that failure message.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.publicpayment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.flyco.tablayout.CommonTabLayout;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillAccountWithPublicPaymentView_ViewBinding implements Unbinder {


  @UiThread
  public BillAccountWithPublicPaymentView_ViewBinding(BillAccountWithPublicPaymentView target, View source) {

    target.multiple_status_view=Utils.findRequiredViewAsType(source,R.id.multiple_status_view,"field 'multiple_status_view'",MultipleStatusView.class);
    target.refresh_layout=Utils.findRequiredViewAsType(source,R.id.refresh_layout,"field 'refresh_layout'",SmartRefreshLayout.class);
    target.tabLayout=Utils.findRequiredViewAsType(source,R.id.tabLayout,"field 'tabLayout'",CommonTabLayout.class);
    target.rcvRecord= Utils.findRequiredViewAsType(source,R.id.rcv_record,"field 'rcvRecord'",RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {

  }
}
