package com.syririo.linahu.aliuser.module.map.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.a.Utils;

import com.syririo.linahu.aliuser.R;

/**
 * Binds the three option rows by id; they must exist in dialog_select_map as LinearLayouts.
 */
public class SelectMapDialog_ViewBinding implements Unbinder {
  @UiThread
  public SelectMapDialog_ViewBinding(SelectMapDialog target, View source) {
    target.llGaoDe = Utils.b(source, R.id.llGaoDe, "field 'llGaoDe'", LinearLayout.class);
    target.llBaiDu = Utils.b(source, R.id.llBaiDu, "field 'llBaiDu'", LinearLayout.class);
    target.llTencent = Utils.b(source, R.id.llTencent, "field 'llTencent'", LinearLayout.class);
  }
}
