/*
 * Looks up the status view and the address list by id and assigns them to the activity's fields,
 * throwing if an id is missing or has the wrong type.
 */
package com.syririo.linahu.aliuser.module.rent.historyaddress;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class HistoryAddressActivity_ViewBinding implements Unbinder {
  @UiThread
  public HistoryAddressActivity_ViewBinding(HistoryAddressActivity target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.rcvAddress = Utils.findRequiredViewAsType(source, R.id.rcv_address, "field 'rcvAddress'", RecyclerView.class);
  }

  /**
   * Unbinding releases nothing, so the fields stay set.
   */
  @Override
  public void unbind() {
  }
}
