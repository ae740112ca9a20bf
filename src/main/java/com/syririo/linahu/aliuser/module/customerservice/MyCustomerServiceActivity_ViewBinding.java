/*
 * Looks up the online-service row in the given root view and assigns it to the activity's
 * llOnlineService field. unbind does nothing.
 */
package com.syririo.linahu.aliuser.module.customerservice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class MyCustomerServiceActivity_ViewBinding implements Unbinder {
  @UiThread
  public MyCustomerServiceActivity_ViewBinding(MyCustomerServiceActivity target, View source) {
    // Throws if the layout has no ll_online_service view or if that view is not a LinearLayout, so
    // a renamed id fails at bind time.
    target.llOnlineService = Utils.findRequiredViewAsType(source, R.id.ll_online_service, "field 'llOnlineService'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
