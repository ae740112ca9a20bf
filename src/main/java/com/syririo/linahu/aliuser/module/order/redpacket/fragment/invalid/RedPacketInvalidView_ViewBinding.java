/*
 * Finds the seven views of the invalid red packet page in the given root and assigns them to the
 * target's fields. Each lookup fails if its id is absent or the view found has another type, and
 * the quoted field name goes into that failure's message. unbind does nothing, so the fields keep
 * their views afterwards.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.fragment.invalid;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

public class RedPacketInvalidView_ViewBinding implements Unbinder {
  @UiThread
  public RedPacketInvalidView_ViewBinding(RedPacketInvalidView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_red_packet = Utils.findRequiredViewAsType(source, R.id.rcv_red_packet, "field 'rcv_red_packet'", RecyclerView.class);
    target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", ConstraintLayout.class);
    target.llCheckAll = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheckAll'", LinearLayout.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.check_box_all, "field 'cbCheckAll'", CheckBox.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
