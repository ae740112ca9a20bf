/*
 * Fills the activity's two tab labels and its pager by looking each id up under the given root
 * view. findRequiredViewAsType throws if a view is absent or has another type, and uses the quoted
 * field description in its message.
 */
package com.syririo.linahu.aliuser.module.project;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class MyProjectActivity_ViewBinding implements Unbinder {
  @UiThread
  public MyProjectActivity_ViewBinding(MyProjectActivity target, View source) {
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
