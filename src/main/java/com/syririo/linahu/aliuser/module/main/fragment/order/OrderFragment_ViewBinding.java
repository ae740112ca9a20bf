/*
 * Binds OrderFragment's five view fields from an inflated view tree. The constructor looks up each
 * id under source with Utils.findRequiredViewAsType and writes the result straight into the
 * matching field of target. Every lookup is required and typed, so a missing id or a wrong widget
 * class throws during construction, and the message names the field.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Annotated for the UI thread; source must already contain all five ids.
   */
  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    target.tvImmediatelyOrder = Utils.findRequiredViewAsType(source, R.id.tv_immediately_order, "field 'tvImmediatelyOrder'", TextView.class);
    target.tvSignOrder = Utils.findRequiredViewAsType(source, R.id.tv_sign_order, "field 'tvSignOrder'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
