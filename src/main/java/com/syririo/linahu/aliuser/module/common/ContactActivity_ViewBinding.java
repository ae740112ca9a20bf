/*
 * Finds the multiple-status view, the RecyclerView and the SideBar by id inside the given root
 * view and assigns them to ContactActivity's matching fields. Each lookup requires the view to
 * exist with the stated type, and the quoted string names the field in the failure message. unbind
 * does nothing.
 */
package com.syririo.linahu.aliuser.module.common;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allenliu.sidebar.SideBar;
import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class ContactActivity_ViewBinding implements Unbinder {
  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.rcvContact = Utils.findRequiredViewAsType(source, R.id.rcv_contact, "field 'rcvContact'", RecyclerView.class);
    target.side_bar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'side_bar'", SideBar.class);
  }

  @Override
  public void unbind() {
  }
}
