/*
 * Looks up the two choice rows by id in the activity's view and assigns them to its fields. A
 * missing id or a wrong view type makes the lookup throw.
 */
package com.syririo.linahu.aliuser.module.purse.transfer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class SelectAccountTypeActivity_ViewBinding implements Unbinder {
  @UiThread
  public SelectAccountTypeActivity_ViewBinding(SelectAccountTypeActivity target, View source) {
    target.llPlatformAccount = Utils.findRequiredViewAsType(source, R.id.ll_platform_account, "field 'llPlatformAccount'", LinearLayout.class);
    target.llOtherAccount = Utils.findRequiredViewAsType(source, R.id.ll_other_account, "field 'llOtherAccount'", LinearLayout.class);
  }

  /**
   * Unbinding leaves the fields set.
   */
  @Override
  public void unbind() {
  }
}
