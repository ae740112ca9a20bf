/*
 * Finds RentCarView's tab row and pager by id in the given root and stores them in its fields.
 * findRequiredViewAsType throws when an id is missing or the view has another type.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class RentCarView_ViewBinding implements Unbinder {
  @UiThread
  public RentCarView_ViewBinding(RentCarView target, View source) {
    target.llTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'llTabs'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  /**
   * Nothing is cleared here, so the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
