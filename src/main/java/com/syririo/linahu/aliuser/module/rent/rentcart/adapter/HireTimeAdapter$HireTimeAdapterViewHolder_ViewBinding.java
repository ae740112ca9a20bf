/*
 * Binds the three text views of a hire-time list row to the holder's fields by id, failing at
 * construction if the row layout lacks any of them; unbind leaves the fields set.
 */
package com.syririo.linahu.aliuser.module.rent.rentcart.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class HireTimeAdapter$HireTimeAdapterViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public HireTimeAdapter$HireTimeAdapterViewHolder_ViewBinding(HireTimeAdapter.HireTimeAdapterViewHolder target, View source) {
        target.tvDayDate = Utils.findRequiredViewAsType(source, R.id.tv_day_date, "field 'tvDayDate'",
                TextView.class);
        // Field tvAmTime maps to id tv_time_am, with the word order swapped; the pm field does the
        // same.
        target.tvAmTime = Utils.findRequiredViewAsType(source, R.id.tv_time_am, "field 'tvAmTime'",
                TextView.class);
        target.tvPmTime = Utils.findRequiredViewAsType(source, R.id.tv_time_pm, "field 'tvPmTime'",
                TextView.class);
    }

  @Override
  public void unbind() {
  }
}
