/*
 * Looks up the row's one weight text view and assigns it to the holder's tvWeight field; a missing
 * id makes the lookup throw, and unbind clears nothing.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class SelectWeightAdapter$SelectWeightAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SelectWeightAdapter$SelectWeightAdapterViewHolder_ViewBinding(SelectWeightAdapter.SelectWeightAdapterViewHolder target,
      View source) {
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
