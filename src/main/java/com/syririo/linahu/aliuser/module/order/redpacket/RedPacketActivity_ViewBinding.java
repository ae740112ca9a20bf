/*
 * Looks up the activity's three tab TextViews and its ViewPager in the given root view and assigns
 * them to the target's fields. It fails if an id is missing or has another view type. unbind does
 * nothing, so the fields keep their views.
 */
package com.syririo.linahu.aliuser.module.order.redpacket;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class RedPacketActivity_ViewBinding implements Unbinder {
  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target, View source) {
    target.tvUnReceive = Utils.findRequiredViewAsType(source, R.id.tv_un_receive, "field 'tvUnReceive'", TextView.class);
    target.tvReceived = Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'tvReceived'", TextView.class);
    target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
