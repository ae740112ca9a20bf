/*
 * Assigns the dialog's list and close icon by id from the source view; findRequiredViewAsType
 * throws if either is missing or of another type, and unbind leaves both fields set.
 */
package com.syririo.linahu.aliuser.module.purse.recharge.dialog;

import com.syririo.linahu.aliuser.R;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectPayWayDialog_ViewBinding implements Unbinder {
    @UiThread
    public SelectPayWayDialog_ViewBinding(SelectPayWayDialog target, View source) {
        target.rcv_payway = Utils.findRequiredViewAsType(source, R.id.rcv_payway, "field 'rcv_payway'", RecyclerView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

  @Override
  public void unbind() {
  }
}
