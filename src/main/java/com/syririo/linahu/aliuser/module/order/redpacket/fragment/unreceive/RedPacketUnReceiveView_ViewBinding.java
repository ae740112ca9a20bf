/*
 * Butter Knife binding for RedPacketUnReceiveView. The constructor finds eight annotated views by
 * id in the inflated source: the status view, refresh layout, list, check-all row and box,
 * transfer and claim text views, and total label. It assigns each to the target's package-private
 * field. findRequiredViewAsType throws when an id is absent or its view has another type, so the
 * layout must contain all eight. unbind leaves the fields set.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.fragment.unreceive;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedPacketUnReceiveView_ViewBinding implements Unbinder {
  @UiThread
  public RedPacketUnReceiveView_ViewBinding(RedPacketUnReceiveView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_red_packet = Utils.findRequiredViewAsType(source, R.id.rcv_red_packet, "field 'rcv_red_packet'", RecyclerView.class);
    target.llCheckAll = Utils.findRequiredViewAsType(source, R.id.llCheckAll, "field 'llCheckAll'", LinearLayout.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cbCheckAll, "field 'cbCheckAll'", CheckBox.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tvTransfer, "field 'tvTransfer'", TextView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tvReceive, "field 'tvReceive'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
