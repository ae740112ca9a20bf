/*
 * Finds the five views that UnfreezeView declares with @BindView in the given root and assigns
 * them to its fields. findRequiredViewAsType throws if an id is absent or a view has another type.
 * A layout change that drops one of these views therefore fails at binding, not later.
 */
package com.syririo.linahu.aliuser.module.purse.unfreeze;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.view.MyGridView;

public class UnfreezeView_ViewBinding implements Unbinder {
  @UiThread
  public UnfreezeView_ViewBinding(UnfreezeView target, View source) {
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.gv_image = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gv_image'", MyGridView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.llRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuse_reason, "field 'llRefuseReason'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  /**
   * unbind is empty, so UnfreezeView keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
