/*
 * Looks up the three map-choice rows in the given root view and assigns them to the
 * SelectMapDialog fields. findRequiredViewAsType fails if an id is missing or its view is not a
 * LinearLayout; unbind leaves the fields set.
 */
package com.syririo.linahu.aliuser.module.map.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class SelectMapDialog_ViewBinding implements Unbinder {
  @UiThread
  public SelectMapDialog_ViewBinding(SelectMapDialog target, View source) {
    target.llGaoDe = Utils.findRequiredViewAsType(source, R.id.llGaoDe, "field 'llGaoDe'", LinearLayout.class);
    target.llBaiDu = Utils.findRequiredViewAsType(source, R.id.llBaiDu, "field 'llBaiDu'", LinearLayout.class);
    target.llTencent = Utils.findRequiredViewAsType(source, R.id.llTencent, "field 'llTencent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
