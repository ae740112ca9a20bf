/*
 * Binds the dialog's rcv_leader field to the RecyclerView with id rcv_leader inside source, and
 * throws if that view is absent or of another class; unbind leaves the field set.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class MoreLeaderDialog_ViewBinding implements Unbinder {
  @UiThread
  public MoreLeaderDialog_ViewBinding(MoreLeaderDialog target, View source) {
    target.rcv_leader = Utils.findRequiredViewAsType(source, R.id.rcv_leader, "field 'rcv_leader'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
