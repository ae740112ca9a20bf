/*
 * Assigns the six view fields of PriceDetailDialog by looking up each id inside a given root view
 * and casting the result to TextView. All lookups run in the constructor in field order, so
 * creating this object is what binds the dialog.
 */
package com.syririo.linahu.aliuser.module.rent.rentcart.dialog;

import com.syririo.linahu.aliuser.R;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PriceDetailDialog_ViewBinding implements Unbinder {
  @UiThread
  public PriceDetailDialog_ViewBinding(PriceDetailDialog target, View source) {
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, and the quoted field name goes into that error message.
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tv_actual_money = Utils.findRequiredViewAsType(source, R.id.tv_actual_money, "field 'tv_actual_money'", TextView.class);
    target.tv_commander_money = Utils.findRequiredViewAsType(source, R.id.tv_commander_money, "field 'tv_commander_money'", TextView.class);
    target.tv_superlift_money = Utils.findRequiredViewAsType(source, R.id.tv_superlift_money, "field 'tv_superlift_money'", TextView.class);
    target.tv_takuang_money = Utils.findRequiredViewAsType(source, R.id.tv_takuang_money, "field 'tv_takuang_money'", TextView.class);
    target.tv_entry_exit_money = Utils.findRequiredViewAsType(source, R.id.tv_entry_exit_money, "field 'tv_entry_exit_money'", TextView.class);
  }

  /**
   * Clears nothing, so the dialog keeps its view references after unbind().
   */
  @Override
  public void unbind() {
  }
}
