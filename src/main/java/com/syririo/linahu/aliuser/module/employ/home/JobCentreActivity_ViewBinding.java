/*
 * Binds the two tab text views and the view pager of JobCentreActivity by id from the given root
 * view, failing if any is missing or has another type; unbind leaves them assigned.
 */
package com.syririo.linahu.aliuser.module.employ.home;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class JobCentreActivity_ViewBinding implements Unbinder {
  @UiThread
  public JobCentreActivity_ViewBinding(JobCentreActivity target, View source) {
    target.tvEmploy = Utils.findRequiredViewAsType(source, R.id.tv_employ, "field 'tvEmploy'", TextView.class);
    target.tvJobWanted = Utils.findRequiredViewAsType(source, R.id.tv_jobWanted, "field 'tvJobWanted'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
