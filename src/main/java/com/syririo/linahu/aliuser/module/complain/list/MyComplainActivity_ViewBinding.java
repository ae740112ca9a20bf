/*
 * Finds MyComplainActivity's two tab TextViews and its ViewPager in source by id and assigns them
 * to the target. The lookup throws if a view is missing or of another class. unbind is empty.
 */
package com.syririo.linahu.aliuser.module.complain.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class MyComplainActivity_ViewBinding implements Unbinder {
  @UiThread
  public MyComplainActivity_ViewBinding(MyComplainActivity target, View source) {
    target.tvToMe = Utils.findRequiredViewAsType(source, R.id.tv_toMe, "field 'tvToMe'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  @UiThread
  public void unbind() {
  }
}
