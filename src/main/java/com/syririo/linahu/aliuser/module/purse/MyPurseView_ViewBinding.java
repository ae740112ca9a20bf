/*
 * Looks up the twelve wallet-screen views in the inflated layout and assigns each to the
 * same-named MyPurseView field. findRequiredViewAsType throws an exception quoting the field name
 * when an id is missing or holds a view of another type, so the layout must contain every one of
 * these ids.
 */
package com.syririo.linahu.aliuser.module.purse;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPurseView_ViewBinding implements Unbinder {
  @UiThread
  public MyPurseView_ViewBinding(MyPurseView target, View source) {
    // refresh_layout must be a SmartRefreshLayout, and the five row ids (clPayQRCode,
    // clResetPayPwd, cl_bankcard, cl_alipay, clUnFreeze) must be ConstraintLayouts; the rest only
    // need to be TextViews or subclasses of it.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    target.clPayQRCode = Utils.findRequiredViewAsType(source, R.id.clPayQRCode, "field 'clPayQRCode'", ConstraintLayout.class);
    target.clResetPayPwd = Utils.findRequiredViewAsType(source, R.id.clResetPayPwd, "field 'clResetPayPwd'", ConstraintLayout.class);
    target.tvResetPassword = Utils.findRequiredViewAsType(source, R.id.tv_reset_password, "field 'tvResetPassword'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.cl_bankcard = Utils.findRequiredViewAsType(source, R.id.cl_bankcard, "field 'cl_bankcard'", ConstraintLayout.class);
    target.cl_alipay = Utils.findRequiredViewAsType(source, R.id.cl_alipay, "field 'cl_alipay'", ConstraintLayout.class);
    target.clUnFreeze = Utils.findRequiredViewAsType(source, R.id.clUnFreeze, "field 'clUnFreeze'", ConstraintLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
